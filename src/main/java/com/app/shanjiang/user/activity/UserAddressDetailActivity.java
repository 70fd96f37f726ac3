/*
 * Edits or adds a user address. The title depends on the boolean "add_address" extra. onCreate
 * builds a UserAddressDetailViewModel from the binding and the launching intent, registers this
 * activity as title bar and click listener, and turns the title's action text into a save button.
 * onClick routes the region picker, the delivery-time picker and save to the view model. A
 * completed save returns the view model's intent as the result. onPause and onDestroy pass
 * lifecycle events on to the view model.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityUserAddressDetailBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.user.viewmodel.UserAddressDetailViewModel;

public class UserAddressDetailActivity extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserAddressDetailActivity.class);
        context.startActivity(intent);
    }

    private ActivityUserAddressDetailBinding binding;

    @Override
    public String getTitleName() {
        // The default is false, so start(), which adds no extras, shows the edit title.
        if (getIntent().getBooleanExtra("add_address", false)) {
            return getResources().getString(R.string.add_user_address_title);
        } else {
            return getResources().getString(R.string.user_address_title);
        }
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "06100000000");
        String currentPage = params.formJsonString();
        params.clear();
        return currentPage;
    }

    @Override
    @ClickTrace
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.region_choose_tv) {
            binding.getViewModel().openChooseAreaDialog();
        } else if (id == R.id.delivery_time_view_tv) {
            binding.getViewModel().showBestTimeDialog();
        } else if (id == R.id.text_action) {
            // The activity closes only when the view model invokes this callback. The intent it
            // passes becomes the result data with RESULT_OK for a caller that used
            // startActivityForResult.
            binding.getViewModel().saveAddressDetail(new UserAddressDetailViewModel.SaveAddressDetailCallback() {
                @Override
                public void callback(Intent intent) {
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any progress dialog the view model shows once the screen leaves the
        // foreground.
        binding.getViewModel().progressDialogDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_address_detail);
        // The view model is stored on the binding. Every later call reads it back with
        // getViewModel instead of keeping a field.
        binding.setViewModel(new UserAddressDetailViewModel(binding, getIntent()));
        binding.executePendingBindings();
        binding.setTitleBar(this);
        binding.setListener(this);
        // Makes the shared title layout's action text visible as a 14sp save label. Its id,
        // text_action, is what onClick maps to saving.
        binding.titleLayout.textAction.setVisibility(View.VISIBLE);
        binding.titleLayout.textAction.setTextSize(14.0f);
        binding.titleLayout.textAction.setText(getResources().getString(R.string.imgs_save));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the view model can release what it holds.
        binding.getViewModel().onDestroy();
    }
}
