/*
 * Hosts ProvinceFragment under the title "选择省份" (choose a province), with a back button that
 * finishes the activity and the share button hidden.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.app.shanjiang.R;

public class ProvinceActivity extends SwipeBackBaseActivity {
    public Context context;
    public ProvinceFragment provinceFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_special_view);
        super.setNestingFragment(true);
        context = this;
        ((TextView) findViewById(R.id.btn_title)).setText("选择省份");
        findViewById(R.id.btn_back).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);

        provinceFragment = new ProvinceFragment();
        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // its own instance, so the new provinceFragment field is not the one on screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, provinceFragment)
                    .commit();
        }
    }
}
