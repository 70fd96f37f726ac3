/*
 * Replacement of the data-binding runtime's DataBinderMapper (android.databinding), written for this
 * build because the 3.x runtime is not served. The app's generated DataBinderMapperImpl extends it and
 * maps each binding layout to its binding class.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag "layout/NAME_0", or 0 when it is no binding layout of the app. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);
}
