/*
 * Declares the view references and the single view model variable for the message center layout,
 * along with static factories that inflate or bind it. The subclass constructor fills the final
 * view fields from mapped slots, and the subclass setter writes the protected view model that the
 * getter reads back. The overloads without a component delegate to the ones taking the default
 * binding component.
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

/**
 * Binding for R.layout.activity_message_center.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final android.support.v7.widget.RecyclerView messageTypeRecylerview;
    /**
     * This is a binding object for the included title bar, not a view.
     */
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleBarLayoutIc;
    // variables
    @Bindable
    protected com.app.shanjiang.user.viewmodel.MessageCenterViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base class. The view arguments must follow this order,
     * because the subclass passes its slots in it.
     */
    public ActivityMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout content
        , android.support.v7.widget.RecyclerView messageTypeRecylerview
        , com.app.shanjiang.databinding.TitleBarBinding titleBarLayoutIc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.messageTypeRecylerview = messageTypeRecylerview;
        this.titleBarLayoutIc = titleBarLayoutIc;
    }

    /**
     * Abstract so the subclass can raise its dirty flag and schedule a rebind when the view model
     * changes.
     */
    public abstract void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.MessageCenterViewModel ViewModel);
    /**
     * Returns the last view model set, or null before any is set.
     */
    @Nullable
    public com.app.shanjiang.user.viewmodel.MessageCenterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. The parent supplies layout params, and the view is attached only
     * if attachToRoot is true.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, root, attachToRoot, component);
    }
    /**
     * Inflates detached with no parent; the caller adds the root view itself.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageCenterBinding>inflateInternal(inflater, R.layout.activity_message_center, null, false, component);
    }
    /**
     * Wraps an already inflated root of this layout using the default component.
     */
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of this layout.
        return (ActivityMessageCenterBinding)bind(component, view, R.layout.activity_message_center);
    }
}
