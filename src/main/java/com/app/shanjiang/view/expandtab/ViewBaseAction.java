package com.app.shanjiang.view.expandtab;

/**
 * A drop-down of the ExpandTabView, told when it is shown and hidden.
 */
public interface ViewBaseAction {
    void show();

    void hide();
}
