/*
 * Declares the views and model slot of the home_type_item2 layout, plus the static factories that
 * inflate or bind it. The overloads without a component pass DataBindingUtil's default component
 * on to the deprecated overloads. Those hand layout home_type_item2 to the library and cast the
 * result to this type. Besides four GIF images, it exposes a countdown area, a text view and a
 * ViewStub wrapped in a proxy, and the concrete subclass implements setModel.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel;

public abstract class HomeTypeItem2Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout countDownLayout;
    @NonNull
    public final android.widget.TextView seckillTv;
    /**
     * A ViewStub proxy rather than a view: the stub's layout is inflated only on demand, and its
     * binding, if any, exists only afterwards.
     */
    @NonNull
    public final android.databinding.ViewStubProxy timeLayout;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg1;
    @NonNull
    public final android.widget.FrameLayout typeImg1Layout;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg2;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg3;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView typeImg4;
    /**
     * Holds what setModel last stored, which is null until then.
     */
    @Bindable
    public BaseBinddingViewTypeModel mModel;

    /**
     * The parameters arrive in the order of the fields, not of the binding slots, so the subclass
     * picks each slot to match.
     */
    public HomeTypeItem2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout countDownLayout
        , android.widget.TextView seckillTv
        , android.databinding.ViewStubProxy timeLayout
        , pl.droidsonroids.gif.GifImageView typeImg1
        , android.widget.FrameLayout typeImg1Layout
        , pl.droidsonroids.gif.GifImageView typeImg2
        , pl.droidsonroids.gif.GifImageView typeImg3
        , pl.droidsonroids.gif.GifImageView typeImg4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownLayout = countDownLayout;
        this.seckillTv = seckillTv;
        this.timeLayout = timeLayout;
        this.typeImg1 = typeImg1;
        this.typeImg1Layout = typeImg1Layout;
        this.typeImg2 = typeImg2;
        this.typeImg3 = typeImg3;
        this.typeImg4 = typeImg4;
    }
    public abstract void setModel(@Nullable BaseBinddingViewTypeModel Model);
    @Nullable
    public BaseBinddingViewTypeModel getModel() {
        return mModel;
    }
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching.
        return (HomeTypeItem2Binding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.home_type_item2, null, false, bindingComponent);
    }
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeTypeItem2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here. root supplies layout parameters and, when attachToRoot
        // is true, also becomes the parent.
        return (HomeTypeItem2Binding)ViewDataBinding.inflateInternal(inflater, com.app.shanjiang.R.layout.home_type_item2, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that is already inflated instead of creating one.
     */
    public static HomeTypeItem2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeTypeItem2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (HomeTypeItem2Binding)bind(bindingComponent, view, com.app.shanjiang.R.layout.home_type_item2);
    }
}
