/*
 * Declares the binding for the item_brand_snece layout. It holds a single bindable SceneModel and
 * exposes no view fields. Static inflate and bind factories return an instance for that layout,
 * and setModel is left for a subclass to implement along with the view updates it triggers.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.SceneModel;

public abstract class ItemBrandSneceBinding extends ViewDataBinding {
    /**
     * Writing this field directly instead of through setModel records no change, so the layout is
     * not refreshed.
     */
    @Bindable
    public SceneModel mModel;

    public ItemBrandSneceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount is the number of observable slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable SceneModel Model);

    @Nullable
    public SceneModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent; the caller must add the returned root view itself.
        return ViewDataBinding.<ItemBrandSneceBinding>inflateInternal(inflater, R.layout.item_brand_snece, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemBrandSneceBinding>inflateInternal(inflater, R.layout.item_brand_snece, root, attachToRoot, bindingComponent);
    }
    public static ItemBrandSneceBinding bind(@NonNull View view) {
        // Binds an existing view using the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBrandSneceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of item_brand_snece, the layout id passed here.
        return (ItemBrandSneceBinding)bind(bindingComponent, view, R.layout.item_brand_snece);
    }
}
