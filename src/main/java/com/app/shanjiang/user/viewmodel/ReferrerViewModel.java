/*
 * Lets the user submit a referrer's phone number. checkReferrerPhone reads the input field and
 * shows a toast for an empty or malformed number. For a valid number it opens a confirmation
 * dialog that quotes the number. Confirming calls addReferrer, which sends "phone_no" and, on
 * success, sets RESULT_OK and finishes the activity. The dialog is built once and reused for later
 * checks.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityReferrerBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class ReferrerViewModel extends BaseViewModel<ActivityReferrerBinding> {

    private ActivityReferrerBinding mBinding;
    private Activity       mActivity;
    private Dialog mReferrerPhoneDialog;

    public ReferrerViewModel(ActivityReferrerBinding binding) {
        super(binding);
        this.mBinding = binding;
        // The cast requires the binding's root context to be an Activity. setResult, finish and
        // the dialog all depend on it.
        mActivity = (Activity)binding.getRoot().getContext();
    }

    public void addReferrer(String phoneNo){
        Map<String, String> map = new HashMap<>();
        map.put("phone_no", phoneNo);

        RxHttpUtils.createApi( ApiService.class)
                .referrerMobile(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mActivity) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The server message is toasted whether or not the call succeeded. On
                        // success, the toast is shown after finish has been requested. A null bean
                        // shows nothing.
                        if(bean != null){
                            if(bean.success()){
                                // RESULT_OK with an empty Intent lets the calling screen know a
                                // referrer was added.
                                mActivity.setResult(Activity.RESULT_OK, new Intent());
                                mActivity.finish();
                            }
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }

    public void checkReferrerPhone(){
        final String phone = mBinding.referrerEt.getText().toString();
        // The checks run in order: empty input first, then StringUtils.isPhoneNum. Anything else
        // gets the input hint toast.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity.getString(R.string.not_empty_phone));
        } else if (StringUtils.isPhoneNum(phone)) {
            // The dialog is created on the first valid number. The cancel listener is set only
            // then, because it does not depend on the number.
            if (mReferrerPhoneDialog == null) {
                mReferrerPhoneDialog = new CustomDialog(mActivity, R.style.dialog);
                mReferrerPhoneDialog.setContentView(R.layout.custom_dialog);
                mReferrerPhoneDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mReferrerPhoneDialog.dismiss();
                    }
                });
            }
            TextView content = (TextView) mReferrerPhoneDialog.findViewById(R.id.txt_content);
            content.setText(String.format(mActivity.getString(R.string.add_recommend_people_hint), phone));
            // The confirm listener is replaced on every call so that it captures the current
            // phone. If it were set once, confirming would always submit the first number entered.
            mReferrerPhoneDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request is sent and the dialog closes immediately, without waiting for
                    // the response.
                    addReferrer(phone);
                    mReferrerPhoneDialog.dismiss();
                }
            });
            mReferrerPhoneDialog.show();
        } else {
            ToastUtils.showToast(mActivity.getString(R.string.input_phonenum_hint));
        }
    }
}
