package com.app.shanjiang.main;

import android.os.Bundle;

import com.galnovel.statistics.activity.AnalysisActivity;

/** Base of the screens that host fragments; tracked in the app's activity list like BaseActivity. */
public class BaseFragmentActivity extends AnalysisActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.getAppInstance().allActivitys.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApp.getAppInstance().allActivitys.remove(this);
    }
}
