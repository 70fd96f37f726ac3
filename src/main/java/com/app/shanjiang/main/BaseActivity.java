/*
 * Base screen that registers each instance in the app's activity list while it lives, reports page
 * start, page end, pause and resume to analytics, and wires a common title bar. Subclasses call
 * initHeadViews after setting their layout and then setHeadTitle; back clicks from the bar finish
 * the screen.
 */
package com.app.shanjiang.main;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovel.statistics.activity.AnalysisActivity;
import com.app.shanjiang.R;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.util.UseTimeUtils;
import com.umeng.analytics.MobclickAgent;

public class  BaseActivity extends AnalysisActivity implements View.OnClickListener {

    public ImageView backIv; //返回按钮
    public TextView centreTv; //标题
    public TextView rightTextTv;
    public ImageView submitIv; //提交按钮
    public NotificationManager notificationManager;
    private String mCurrentPageCode;


    public void back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the list holds only screens that have not yet
        // been destroyed.
        MainApp.getAppInstance().allActivitys.add(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApp.getAppInstance().allActivitys.remove(this);
        // Requests that JsonRequest tracks for this activity are cancelled, then clearData lets a
        // subclass drop its references.
        JsonRequest.cancelRequest(BaseActivity.this);
        clearData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the class's simple name, the same one used in onResume, so page start
        // and page end pair up for each screen.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UseTimeUtils.newInstance(this).submitUserTime();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * 该方法清除数据  如对数据的引用
     */
    public void clearData() {

    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 初始头部view
     */
    public void initHeadViews() {
        // The layout must hold btn_back, because the back view is given the click listener
        // straight away. The other views may be null when the layout lacks them.
        backIv = (ImageView) findViewById(R.id.btn_back);
        centreTv = (TextView) findViewById(R.id.title_tv);
        rightTextTv = (TextView) findViewById(R.id.right_tv);
        submitIv = (ImageView) findViewById(R.id.img_submit);

        setOnClick(backIv);
    }

    @Override
    public void onClick(View v) {
        // Both back ids close the screen; any other id, such as the right text, does nothing
        // unless a subclass overrides this method.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 批量设置监听
     *
     * @param Ids
     */
    public void setOnClick(int... Ids) {
        // Every id must exist in the current layout, or findViewById returns null and the call
        // fails.
        for (int id : Ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 批量设置监听
     *
     * @param views
     */
    public void setOnClick(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);
        }
    }

    /**
     * 设置头部标题
     *
     * @param title       标题
     * @param deleteVisible 是否隐藏提交按钮
     */
    public void setHeadTitle(String title, boolean deleteVisible) {
        // Needs initHeadViews first, so that the title view is set. Passing true hides the submit
        // button; false leaves it as it is.
        centreTv.setText(title);
        if (submitIv != null && deleteVisible) {
            submitIv.setVisibility(View.GONE);
        }
    }
    /**
     * 设置头部标题
     *
     * @param title       标题
     * @param rightText 右侧文字
     */
    public void setHeadTitle(String title, String rightText) {
        centreTv.setText(title);
        if (submitIv != null) {
            submitIv.setVisibility(View.GONE);
        }
        if (rightTextTv != null) {
            rightTextTv.setVisibility(View.VISIBLE);
            rightTextTv.setOnClickListener(this);
            rightTextTv.setText(rightText);
        }
    }
}
