/*
 * Hosts a two-tab screen: a ViewPager holds a LikeBrandFragment, configured from the likeBrand
 * Intent extra, and a MyLikeBrandActivity fragment, under two tab labels with an underline that
 * slides between the screen halves. Tab clicks move the pager, and page changes update the label
 * selection and animate the underline through moveTabBg. Switching to the second page closes the
 * first page's dropdowns. For a logged-out user, it also starts login with MY_LIKE, and a
 * successful result makes onActivityResult reload that page.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.MyPagerAdapter;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;

import java.util.ArrayList;
import java.util.List;

public class JuZanFragment extends SwipeBackBaseActivity {

    private Activity mActivity;

    /**
     * Request code passed to the login screen and matched again in onActivityResult.
     */
    public final static int MY_LIKE = 0x1001;
    private ViewPager mViewPager = null;
    private MyPagerAdapter adapter = null;

    private LinearLayout indicator = null;

    private View pressLine;
    private TextView juZanTv;
    private TextView myJuZanTv;

    /**
     * Last page reported by the pager; onActivityResult reloads the fragment at this index.
     */
    private int selectPosition;

    /**
     * Underline x offsets for the first and second tab: 0 and half the screen width.
     */
    private int leftTo;
    private int rigthTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ju_zan);
        setNestingFragment(true);
        mActivity = this;
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.juzan_pager);
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        Fragment likeBrandFragment = new LikeBrandFragment();
        Bundle bundle = new Bundle();
        // The extra is forwarded unchanged as the first page's likeBrand argument, defaulting to
        // false.
        boolean isLikeBrand = getIntent().getBooleanExtra("likeBrand", false);
        bundle.putBoolean("likeBrand", isLikeBrand);
        likeBrandFragment.setArguments(bundle);
        fragmentList.add(likeBrandFragment);
        fragmentList.add(new MyLikeBrandActivity());
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);

        indicator = (LinearLayout) findViewById(R.id.indicator);
        juZanTv = (TextView) indicator.findViewById(R.id.ju_zan_tv);
        myJuZanTv = (TextView) indicator.findViewById(R.id.my_ju_zan_tv);
        pressLine = findViewById(R.id.press_line);
        // The first tab starts selected to match the pager's initial page 0.
        juZanTv.setSelected(true);
        juZanTv.setOnClickListener(mTabClickListener);
        myJuZanTv.setOnClickListener(mTabClickListener);

        mViewPager.setOnPageChangeListener(new TabPageChangeListener());

        // The underline is half the screen wide, and the second tab's offset equals that width;
        // e.g. 1080 px gives a 540 px line moving between x 0 and 540.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pressLine.getLayoutParams();
        lp.width = widthPixels / 2;
        rigthTo = lp.width;
        pressLine.setLayoutParams(lp);
        rigthTo = widthPixels / 2;
        leftTo = 0;
        // A zero-length animation with fill-after parks the underline at the first tab before any
        // page change.
        TranslateAnimation tam = new TranslateAnimation(0F, leftTo, 0F, 0F);
        tam.setDuration(0);
        tam.setFillAfter(true);
        pressLine.startAnimation(tam);



    }

    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // Each tab label's tag holds its page index as text; a missing or non-numeric tag,
                // or a view that is not a TextView, is caught and only logged.
                int positon = Integer.parseInt(((TextView) v).getTag().toString());
                mViewPager.setCurrentItem(positon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void startLoginActivity() {
        LoginHolder.newInstance(this).startLoginActivity(MY_LIKE);
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        public void onPageSelected(int positon) {
            selectPosition = positon;
            switch (positon) {
                case 0:
                    juZanTv.setSelected(true);
                    myJuZanTv.setSelected(false);
                    moveTabBg(pressLine, rigthTo, leftTo, 0, 0);
                    break;
                case 1:
                    // Leaving the first page closes any dropdown its filter bar has open.
                    LikeBrandFragment fragment = (LikeBrandFragment) adapter.getItem(0);
                    fragment.closePupWindows();
                    juZanTv.setSelected(false);
                    myJuZanTv.setSelected(true);
                    moveTabBg(pressLine, leftTo, rigthTo, 0, 0);

                    // When not logged in, the second page is put in its no-login state and login
                    // is opened; the result comes back through onActivityResult.
                    if (!Util.getLoginStatus(mActivity)) {
                        MyLikeBrandActivity myLikeFragment = (MyLikeBrandActivity) adapter.getItem(1);
                        myLikeFragment.setNoLogin();
                        startLoginActivity();
                    }
                    break;


            }
        }
    }

    /**
     * Slides the view over 200 ms; fill-after keeps it at the end offset, since a
     * TranslateAnimation moves only the drawing, not the layout.
     */
    public void moveTabBg(View v, int mLeftfrom, int mLeftTo, int mTopFrom, int mTopTo) {
        TranslateAnimation tam = new TranslateAnimation(mLeftfrom, mLeftTo, mTopFrom, mTopTo);
        tam.setDuration(200);
        tam.setFillAfter(true);
        v.startAnimation(tam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful MY_LIKE login triggers loadData(true) on the fragment at
        // selectPosition, which is the second page after a login started from onPageSelected.
        if (resultCode == Activity.RESULT_OK && requestCode == MY_LIKE) {
            MyLikeBrandActivity likeFragment = (MyLikeBrandActivity) adapter.getItem(selectPosition);
            likeFragment.loadData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
