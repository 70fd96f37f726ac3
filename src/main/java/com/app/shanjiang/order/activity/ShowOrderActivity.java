/*
 * Shows a two-tab pager of ShowOrderFragment instances for one goods id, with a button that opens
 * ReleaseSingleActivity. onCreate reads the goods id and isBask from the intent and finishes at
 * once when the id is empty, so init and initListener run only when there is a goods id. The
 * release button needs a login. When the user is logged out it goes through LoginHolder. Each path
 * then checks the stored flag loginHasShowOrder to choose between opening the release screen and
 * showing a toast. The public ischange flag is cleared by the page listener when tab 0 or 1 is
 * selected.
 */
package com.app.shanjiang.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.main.BaseFragmentActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.order.fragment.ShowOrderFragment;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.PageIndicator;
import com.app.shanjiang.user.common.LoginHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 晒单界面
 *
 */
public class ShowOrderActivity extends BaseFragmentActivity{
    private String gsId;
    private PageIndicator indicator = null;
    private ViewPager pager = null;
    /**
     * Holds the two fragments in tab order; the adapter built from it is returned by getAdapter.
     */
    private List<Fragment> fgs = null;

    /**
     * 适配器
     */
    private MyPagerAdapter adapter;

    /**
     * 是否有数据变化。
     */
    public boolean ischange = false;
    //滑动改变切换
    public ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Tabs 0 and 1 both only reset ischange when it is set; any other position leaves it
            // as it is.
            switch (position) {
                case 0:
                    if (ischange) {
                        setIschange(false);
                    }
                    break;
                case 1:
                    if (ischange) {
                        setIschange(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float v, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };
    /**
     * Set from the intent in onCreate and forwarded to ReleaseSingleActivity; only the value 1
     * opens the pager on the second tab.
     */
    public int isBask;//0：当前；大于0为某个合单的评论

    // 初始化
    private void initListener() {
        // 返回
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishes first, then asks MainApp to return to home with false.
                finish();
                MainApp.getAppInstance().returnToHome(ShowOrderActivity.this,false);
            }
        });

        // 晒单
        findViewById(R.id.relativeLayout1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 判断是否登录
                if (!Util.getLoginStatus(ShowOrderActivity.this)) {
                    // After a successful login the flag is checked in the callback;
                    // startLoginActivity is given 110, the same request code onActivityResult
                    // matches.
                    LoginHolder.newInstance(ShowOrderActivity.this, new LoginHolder.LoginCallBackListener() {
                        public void onLoginSuccess() {
                            boolean hasShowOrder = MainApp.mShard.getBoolean("loginHasShowOrder", false);
                            if (hasShowOrder) {
                                start();
                            } else {
                                Toast.makeText(ShowOrderActivity.this, getString(R.string.no_deliver_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).startLoginActivity(110);
                } else {
                    // Already logged in: the same flag check, so the release screen opens only
                    // once loginHasShowOrder has been stored as true.
                    boolean hasShowOrder = MainApp.mShard.getBoolean("loginHasShowOrder", false);
                    if (hasShowOrder) {
                        start();
                    } else {
                        Toast.makeText(ShowOrderActivity.this, getString(R.string.no_deliver_data), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    public MyPagerAdapter getAdapter() {
        return adapter;
    }

    public void init() {
        pager = (ViewPager) findViewById(R.id.pager);

        fgs = new ArrayList<Fragment>();
        // Both fragments share the goods id but get types 1 and 2; their order here fixes which
        // tab the titles and the isBask jump refer to.
        fgs.add(new ShowOrderFragment(this, 1, gsId));
        fgs.add(new ShowOrderFragment(this, 2, gsId));

        adapter = new MyPagerAdapter(getSupportFragmentManager(), fgs);
        pager.setAdapter(adapter);

        indicator = (PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(changeListener);
        indicator.setTitleText(getString(R.string.current_show_goods), 0);// 设置标题下面tab标签
        indicator.setTitleText(getString(R.string.hot_sale_show_order), 1);// 设置标题下面tab标签

        // Runs after setAdapter so that index 1 exists; an isBask of 0 or above 1 stays on tab 0.
        if (isBask == 1) {
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        // For request 110 with RESULT_OK, the flag is checked again in startReleaseSingleActivity,
        // and when it is false no_buy_goods is shown instead of no_deliver_data.
        if(requestCode == 110) {
            if(resultCode == Activity.RESULT_OK){
                startReleaseSingleActivity();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接gsId
        Intent i = this.getIntent();
        gsId = i.getStringExtra("ShowOrderActivity_gsId");
        //0：当前；大于0为某个合单的评论
        isBask = i.getIntExtra("ShowOrderActivity_isBask", 0);

        // An empty or missing goods id ends the activity before setContentView, so no layout,
        // pager or listener is set up.
        if (TextUtils.isEmpty(gsId)) {
            finish();
            return;
        }

        setContentView(R.layout.show_order);
        init();
        initListener();
    }

    public void setIschange(boolean arg0) {
        ischange = arg0;
    }

    public void start() {
        Intent intent = new Intent(this,ReleaseSingleActivity.class);
        // isBask is forwarded as-is under the key "isBask".
        intent.putExtra("isBask",isBask);
        startActivity(intent);
    }

    public void startReleaseSingleActivity(){
        // Reads the same shared-preference flag as the login paths, with false as its default.
        boolean hasShowOrder = MainApp.mShard.getBoolean("loginHasShowOrder", false);
        if(!hasShowOrder){
            Toast.makeText(this, getString(R.string.no_buy_goods), Toast.LENGTH_LONG).show();
        }else{
            start();
        }
    }


    public void setIndicatorNum(int single2, int i) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
