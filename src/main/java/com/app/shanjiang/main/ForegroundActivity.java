/*
 * Hosts a ForegroundFragment under a title bar, driven by two intent extras: "title" sets the
 * title text, and "tag" is passed to the fragment and reported as content_id in the page code.
 * initView must run before the fragment is built, because it is what reads tag.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;

public class ForegroundActivity extends SwipeBackBaseActivity {
    
    private ForegroundFragment foreFragment;
    private String tag;
    
    private String titleName;
    
    private void initView() {
        tag = getIntent().getStringExtra("tag");
        titleName = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.btn_title)).setText(titleName);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share button stays hidden but keeps its space.
        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
    }
    
    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page", "08000000000");
        params.put("content_id", tag);
        String ret = params.formJsonString();
        params.clear();
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf_special_view);
        super.setNestingFragment(true);
        initView();
        // Receives the tag read in initView, which is null when the extra is absent.
        foreFragment = ForegroundFragment.newInstance(tag);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, foreFragment).commit();
    }

}
