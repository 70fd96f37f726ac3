/*
 * Declares typed handles for the dialog_retail_pop_input layout: two RoundButtons, an EditText, a
 * divider and a title TextView, plus a bindable click listener and maximum input length. Callers
 * get an instance through the static inflate or bind methods, which call ViewDataBinding and cast
 * the result. They then push data through setListener and setMaxLength, which the concrete
 * subclass turns into dirty bits and applies to the views on the next rebind.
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
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.view.drawable.RoundButton;

public abstract class DialogRetailPopInputBinding extends ViewDataBinding {
    @NonNull
    public final RoundButton commonPopDialogCancelBtn;
    @NonNull
    public final EditText commonPopDialogContent;
    @NonNull
    public final RoundButton commonPopDialogSureBtn;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the last listener passed to setListener; the buttons receive it only after the next
     * rebind runs.
     */
    @Bindable
    public ViewOnClickListener mListener;
    /**
     * Stays 0 until setMaxLength is called.
     */
    @Bindable
    public int mMaxLength;

    public DialogRetailPopInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundButton commonPopDialogCancelBtn, EditText commonPopDialogContent, RoundButton commonPopDialogSureBtn
        , View dividerLine, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
        this.commonPopDialogContent = commonPopDialogContent;
        this.commonPopDialogSureBtn = commonPopDialogSureBtn;
        this.dividerLine = dividerLine;
        this.tvTitle = tvTitle;
    }
    public abstract void setListener(@Nullable ViewOnClickListener listener);
    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setMaxLength(int maxLength);
    public int getMaxLength() {
        return mMaxLength;
    }

    @NonNull
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads pick the app-wide default binding component and forward to the
        // deprecated overloads that take one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogRetailPopInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the data binding mapper builds the binding class registered for
        // this layout id; with attachToRoot true the inflated root is added to root.
        return (DialogRetailPopInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_retail_pop_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static DialogRetailPopInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's XML layout parameters are not resolved against any container
        // and the view comes back unattached.
        return (DialogRetailPopInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_retail_pop_input, null, false, bindingComponent);
    }
    @Deprecated
    public static DialogRetailPopInputBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (DialogRetailPopInputBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_retail_pop_input);
    }
}
