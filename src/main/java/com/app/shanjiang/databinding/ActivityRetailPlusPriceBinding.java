/*
 * Declares the binding for the retail plus-price layout. It exposes the btnOk TextView, the
 * etInput field and its llInput container, two RadioGroups, five RadioButtons, three further
 * TextViews and an included title bar as fixed fields. It also holds a show string, a title-bar
 * listener and a PlusPriceViewModel as bindable variables. Subclasses supply the setters, the
 * getters return the stored fields, and the static inflate and bind methods build or attach the
 * binding for R.layout.activity_retail_plus_price through ViewDataBinding.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.retail.viewmodel.PlusPriceViewModel;

public abstract class ActivityRetailPlusPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final RadioButton rbPercent;
    @NonNull
    public final RadioButton rbPlus10;
    @NonNull
    public final RadioButton rbPlus20;
    @NonNull
    public final RadioButton rbPlusOther;
    @NonNull
    public final RadioButton rbPrice;
    @NonNull
    public final RadioGroup rgType1;
    @NonNull
    public final RadioGroup rgType2;
    @NonNull
    public final com.app.shanjiang.databinding.TitleBarBinding titleBarInclude;
    @NonNull
    public final TextView tvPriceKey;
    @NonNull
    public final TextView tvPricePercent;
    @NonNull
    public final TextView tvPrompt;
    // variables
    @Bindable
    public String mShow;
    @Bindable
    public TitleBarListener mTitleBar;
    @Bindable
    public PlusPriceViewModel mViewMode;

    /**
     * Receives the views in the order the implementation lists them from its mapped array; each
     * parameter goes to the field with the same name.
     */
    public ActivityRetailPlusPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOk
        , EditText etInput
        , LinearLayout llInput
        , RadioButton rbPercent
        , RadioButton rbPlus10
        , RadioButton rbPlus20
        , RadioButton rbPlusOther
        , RadioButton rbPrice
        , RadioGroup rgType1
        , RadioGroup rgType2
        , com.app.shanjiang.databinding.TitleBarBinding titleBarInclude
        , TextView tvPriceKey
        , TextView tvPricePercent
        , TextView tvPrompt
    ) {
        // _localFieldCount tells ViewDataBinding how many child objects the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etInput = etInput;
        this.llInput = llInput;
        this.rbPercent = rbPercent;
        this.rbPlus10 = rbPlus10;
        this.rbPlus20 = rbPlus20;
        this.rbPlusOther = rbPlusOther;
        this.rbPrice = rbPrice;
        this.rgType1 = rgType1;
        this.rgType2 = rgType2;
        this.titleBarInclude = titleBarInclude;
        this.tvPriceKey = tvPriceKey;
        this.tvPricePercent = tvPricePercent;
        this.tvPrompt = tvPrompt;
    }
    /**
     * Abstract: the subclass decides whether storing the value also marks a dirty bit and requests
     * a rebind.
     */
    public abstract void setShow(@Nullable String Show);
    @Nullable
    public String getShow() {
        return mShow;
    }

    public abstract void setTitleBar(@Nullable TitleBarListener TitleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    public abstract void setViewMode(@Nullable PlusPriceViewModel ViewMode);
    @Nullable
    public PlusPriceViewModel getViewMode() {
        return mViewMode;
    }

    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot mean what they mean for
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // activity_retail_plus_price.
        return (ActivityRetailPlusPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_retail_plus_price, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ActivityRetailPlusPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_retail_plus_price, null, false, component);
    }
    public static ActivityRetailPlusPriceBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRetailPlusPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // Takes an explicit component; the cast assumes the view was inflated from
        // activity_retail_plus_price.
        return (ActivityRetailPlusPriceBinding)bind(component, view, R.layout.activity_retail_plus_price);
    }
}
