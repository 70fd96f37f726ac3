/*
 * Shows a shop info page under a translucent status bar, with a title bar that shows its title and
 * turns yellow once the content scrolls past the bar height plus the status bar. onCreate sets the
 * translucent flag, registers with EventBus, offsets the header and title bar by the status bar
 * height, then installs the scroll listener, and both of the last two add to mBarHeight. The view
 * model built in getViewModel loads shop data, and an EventBus event with one specific code asks
 * it to reload. The permission callback dials the customer phone once CALL_PHONE is held.
 */
package com.app.shanjiang.retail.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailUsrInfoBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.main.BindingBaseActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.viewmodel.RetailInfoViewModel;
import com.app.shanjiang.util.StatusBarUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.netease.neliveplayer.util.sys.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Field;

import pub.devrel.easypermissions.EasyPermissions;

public class UserRetailInfoActivity extends BindingBaseActivity<ActivityRetailUsrInfoBinding> {

    public static final int RC_CALL_PHONE = 0x2001;


    @Override
    public BaseViewModel getViewModel() {
        return new RetailInfoViewModel(getBinding(), this);
    }

    /**
     * Scroll threshold in pixels, the status bar height plus 45dp; e.g. a 72px status bar at
     * density 3 gives 72 + 135 = 207.
     */
    private int mBarHeight=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        EventBus.getDefault().register(this);
        setStatusTitleBarHeight(getBinding().liner);
        initView();
    }

    private void initView() {
        // Adds 45dp to the status bar height that setStatusTitleBarHeight, run earlier in
        // onCreate, already added.
        mBarHeight = mBarHeight +ScreenUtil.dip2px(45);
        getBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Strictly above the threshold the title and yellow bar show; at or below it the
                // title hides and the bar is transparent.
                if(scrollY>mBarHeight){
                    getBinding().tvTitle.setVisibility(View.VISIBLE);
                    getBinding().titleBar.setBackgroundColor(Color.parseColor("#FED11F"));
                }else{
                    getBinding().tvTitle.setVisibility(View.GONE);
                    getBinding().titleBar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
    }

    private void setStatusTitleBarHeight(View rootView) {
        // Below KitKat the status bar is not made translucent, so no offset is applied and the
        // threshold stays at 45dp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            return;
        }
        // top_1 and title_bar must sit in RelativeLayout parents, or the LayoutParams casts below
        // throw ClassCastException.
        View top = rootView.findViewById(R.id.scroll_view).findViewById(R.id.sv_content).findViewById(R.id.top_1);

        //获取状态栏高度
        int statusbarHeight = getStatusBarHeight();
        //动态修改view的高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin + statusbarHeight, params.rightMargin, params.bottomMargin);
        top.setLayoutParams(params);

        View topPadding = rootView.findViewById(R.id.title_bar);
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) topPadding.getLayoutParams();
        titleBarParams.height += statusbarHeight;
        // The title bar grows by the status bar height and pads its top by the same amount, so its
        // contents keep their size below the status bar.
        topPadding.setPadding(0, statusbarHeight, 0, 0);
        topPadding.setLayoutParams(titleBarParams);

        mBarHeight = mBarHeight+statusbarHeight;

        // 设置状态栏黑色字体
        StatusBarUtils.statusBarLightMode(this);
    }

    /**
     * Reads the platform's internal status_bar_height dimension id by reflection and resolves it
     * to pixels; any failure is printed and returns 0, which leaves the layout unshifted.
     */
    public int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retail_usr_info;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code. If CALL_PHONE is held it dials the customer phone directly;
        // otherwise it asks again with RC_CALL_PHONE only when that request was interrupted (empty
        // result), so a denial ends here.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // The number comes from the app start data held by MainApp.
            String url = "tel:" + MainApp.getAppInstance().getStartData().getCustomerPhone();
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else if (requestCode == RC_CALL_PHONE && grantResults.length == 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, RC_CALL_PHONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshShopInfo(Event event) {
        // Only this event code triggers a reload, and all other events are ignored.
        if (65569 == event.getEventCode()) {
            getBinding().getViewModel().getShopInfo();
        }
    }
}
