package com.app.shanjiang.listener;

/** Supplies the title shown by the title_bar layout. */
public interface TitleBarListener {
    String getTitleName();
}
