/*
 * Sets up a title bar whose back button finishes the screen and whose share and brand buttons are
 * hidden. It then places a ClassifyFragment built with the category id in the fragment container,
 * and getUrl builds the first-page query from that same id.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;

/**
 * Specials of one category (extras "ClassifyActivity_cartId" and "ClassifyActivity_title"),
 * listed by a ClassifyFragment whose first page is this category's.
 */
public class ClassifyActivity extends SwipeBackBaseActivity {

    public String cartId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_special_view);
        cartId = getIntent().getStringExtra("ClassifyActivity_cartId");
        // A missing extra becomes an empty id, so getUrl yields "cat_id=&nowpage=1" rather than
        // "cat_id=null&nowpage=1".
        if (cartId == null) {
            cartId = "";
        }
        ((TextView) findViewById(R.id.btn_title)).setText(getIntent().getStringExtra("ClassifyActivity_title"));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE keeps the buttons' space, so the title keeps its place in the
        // layout.
        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
        findViewById(R.id.btn_like_brand).setVisibility(View.INVISIBLE);
        // On recreation the fragment manager restores the existing fragment, so adding one here as
        // well would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, ClassifyFragment.newInstance(null, true, "classify", cartId)).commit();
        }
    }

    /** Query of the first page of this category's specials. */
    public CharSequence getUrl() {
        return "cat_id=" + cartId + "&nowpage=1";
    }
}
