/*
 * Shows one retail order's details through OrderDetailViewModel and also serves the layout as its
 * title bar and click listener. The order is fetched on every onStart, so returning to the screen
 * reloads it, and the view model's countdown is stopped on destroy. Permission results are used to
 * call the customer-service number from the app's start data directly.
 */
package com.app.shanjiang.retail.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailOrderDetailBinding;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.viewmodel.OrderDetailViewModel;
import com.app.shanjiang.viewmodel.BaseViewModel;

import pub.devrel.easypermissions.EasyPermissions;

public class RetailOrderDetailActivity extends BindingBaseActivity<ActivityRetailOrderDetailBinding> implements ViewOnClickListener, TitleBarListener {
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult uses it only to
     * decide whether to ask again.
     */
    public static final int RC_CALL_PHONE = 0x2001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_order_detail;
    }

    @Override
    public String getTitleName() {
        return "订单详情";
    }

    @Override
    public BaseViewModel getViewModel() {
        return new OrderDetailViewModel(getBinding(), this, getIntent());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate refreshes the details each time the screen
        // becomes visible again.
        getBinding().getViewModel().getOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().getViewModel().shutCountDown();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current grant instead of grantResults, so any permission result arriving
        // while CALL_PHONE is held places the call, whatever the request code; ACTION_CALL dials
        // at once without showing the dialer.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + MainApp.getAppInstance().getStartData().getCustomerPhone()));
            startActivity(intent);
        } else if (requestCode == RC_CALL_PHONE && grantResults.length == 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, RC_CALL_PHONE);
        }
    }
}
