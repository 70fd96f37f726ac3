package com.app.shanjiang.listener;

import android.view.View;

/** Click handler bound into layouts. */
public interface ViewOnClickListener {
    void onClick(View view);
}
