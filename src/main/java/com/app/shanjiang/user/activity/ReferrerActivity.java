/*
 * Screen for entering a referrer: a MeFragment starts it for a result with startForResult, the
 * view model is built from the binding, and the confirm tap asks it to check the referrer phone.
 */
package com.app.shanjiang.user.activity;

import android.content.Intent;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityReferrerBinding;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.user.viewmodel.ReferrerViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * 邀请码
 */
public class ReferrerActivity extends BindingBaseActivity<ActivityReferrerBinding> {

    /**
     * The fragment's onActivityResult receives the given requestCode when this screen finishes.
     */
    public static void startForResult(MeFragment fragment,int requestCode){
        Intent intent = new Intent(fragment.getContext(), ReferrerActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public String getTitleName() {
        return getString(R.string.sdjj_referrer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_referrer;
    }

    @Override
    public BaseViewModel getViewModel() {
        return new ReferrerViewModel(getBinding());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.confir_add_tv:
                // Only this id is handled after super.onClick; other ids do nothing here.
                getBinding().getViewModel().checkReferrerPhone();
                break;

        }
    }
}
