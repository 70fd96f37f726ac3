/*
 * Provides the typed handle for the collocation goods layout. It holds the layout's text, image
 * and container views as public final fields, along with seven bindable inputs: two goods norms
 * models, a choose bean, a price model, the view model and two listeners. A concrete subclass
 * looks up the views, passes them to the constructor and implements the abstract setters, which
 * decide when views are refreshed. Callers create the binding through inflate or bind, set the
 * inputs, and read the views through the fields. Each getter returns the value last stored by its
 * setter, or null if none has been stored.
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
 * Binding for R.layout.activity_collocation_goods: the main goods and the matched goods with their specs, prices and the buy button.
 */
public abstract class ActivityCollocationGoodsBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is never reassigned, so a reference
     * read from a field stays valid for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView buyTv;
    @NonNull
    public final android.widget.ImageView chooseOption;
    @NonNull
    public final android.widget.TextView chooseSpecTv;
    @NonNull
    public final android.widget.TextView colloColorTv;
    @NonNull
    public final android.widget.TextView colloGoodsNameTv;
    @NonNull
    public final android.widget.TextView colloNumberTv;
    @NonNull
    public final android.widget.LinearLayout colloPriceLayout;
    @NonNull
    public final android.widget.TextView colloPriceTv;
    @NonNull
    public final android.widget.TextView colloSizeTv;
    @NonNull
    public final android.widget.RelativeLayout colloSpecLayout;
    @NonNull
    public final android.widget.TextView colorTv;
    @NonNull
    public final android.widget.ImageView editCollonSpecIv;
    @NonNull
    public final android.widget.ImageView editSpecIv;
    @NonNull
    public final android.widget.TextView goodsNameTv;
    @NonNull
    public final android.widget.LinearLayout mainGoodsLayout;
    @NonNull
    public final android.widget.TextView markupPriceTv;
    @NonNull
    public final android.widget.TextView numberTv;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.TextView sizeTv;
    @NonNull
    public final android.widget.RelativeLayout specLayout;
    @NonNull
    public final android.widget.TextView totalPriceTv;
    // variables
    @Bindable
    protected com.app.shanjiang.data.DataGoodsNorms mModel;
    /**
     * These protected fields hold the inputs. Only the subclass's setters write them, and the
     * binding pass reads them to fill the views.
     */
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean mChooseBean;
    @Bindable
    protected com.app.shanjiang.goods.model.CollocationPriceBean mPriceModel;
    @Bindable
    protected com.app.shanjiang.data.DataGoodsNorms mCollcation;
    @Bindable
    protected com.app.shanjiang.goods.viewmodel.CollocationViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed objects. The views must be passed
     * in the declared field order, because each argument is stored positionally into its field.
     */
    public ActivityCollocationGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyTv
        , android.widget.ImageView chooseOption
        , android.widget.TextView chooseSpecTv
        , android.widget.TextView colloColorTv
        , android.widget.TextView colloGoodsNameTv
        , android.widget.TextView colloNumberTv
        , android.widget.LinearLayout colloPriceLayout
        , android.widget.TextView colloPriceTv
        , android.widget.TextView colloSizeTv
        , android.widget.RelativeLayout colloSpecLayout
        , android.widget.TextView colorTv
        , android.widget.ImageView editCollonSpecIv
        , android.widget.ImageView editSpecIv
        , android.widget.TextView goodsNameTv
        , android.widget.LinearLayout mainGoodsLayout
        , android.widget.TextView markupPriceTv
        , android.widget.TextView numberTv
        , android.widget.LinearLayout priceLayout
        , android.widget.TextView priceTv
        , android.widget.TextView sizeTv
        , android.widget.RelativeLayout specLayout
        , android.widget.TextView totalPriceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyTv = buyTv;
        this.chooseOption = chooseOption;
        this.chooseSpecTv = chooseSpecTv;
        this.colloColorTv = colloColorTv;
        this.colloGoodsNameTv = colloGoodsNameTv;
        this.colloNumberTv = colloNumberTv;
        this.colloPriceLayout = colloPriceLayout;
        this.colloPriceTv = colloPriceTv;
        this.colloSizeTv = colloSizeTv;
        this.colloSpecLayout = colloSpecLayout;
        this.colorTv = colorTv;
        this.editCollonSpecIv = editCollonSpecIv;
        this.editSpecIv = editSpecIv;
        this.goodsNameTv = goodsNameTv;
        this.mainGoodsLayout = mainGoodsLayout;
        this.markupPriceTv = markupPriceTv;
        this.numberTv = numberTv;
        this.priceLayout = priceLayout;
        this.priceTv = priceTv;
        this.sizeTv = sizeTv;
        this.specLayout = specLayout;
        this.totalPriceTv = totalPriceTv;
    }

    /**
     * Setters are abstract: each implementation stores the value and arranges the rebind. The
     * getter never triggers any binding work.
     */
    public abstract void setModel(@Nullable com.app.shanjiang.data.DataGoodsNorms Model);
    @Nullable
    public com.app.shanjiang.data.DataGoodsNorms getModel() {
        return mModel;
    }

    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }

    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }

    /**
     * The choose bean and the price model each have their own setter, so they can be replaced
     * independently of the two goods norms models.
     */
    public abstract void setChooseBean(@Nullable com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean ChooseBean);
    @Nullable
    public com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean getChooseBean() {
        return mChooseBean;
    }

    public abstract void setPriceModel(@Nullable com.app.shanjiang.goods.model.CollocationPriceBean PriceModel);
    @Nullable
    public com.app.shanjiang.goods.model.CollocationPriceBean getPriceModel() {
        return mPriceModel;
    }

    /**
     * This second DataGoodsNorms input is separate from model. The two are stored in different
     * fields and can differ.
     */
    public abstract void setCollcation(@Nullable com.app.shanjiang.data.DataGoodsNorms Collcation);
    @Nullable
    public com.app.shanjiang.data.DataGoodsNorms getCollcation() {
        return mCollcation;
    }

    public abstract void setViewModel(@Nullable com.app.shanjiang.goods.viewmodel.CollocationViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.goods.viewmodel.CollocationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_collocation_goods under root and returns its binding. The view is
        // attached only when attachToRoot is true.
        return ViewDataBinding.<ActivityCollocationGoodsBinding>inflateInternal(inflater, R.layout.activity_collocation_goods, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the caller must place getRoot() into
        // the hierarchy.
        return ViewDataBinding.<ActivityCollocationGoodsBinding>inflateInternal(inflater, R.layout.activity_collocation_goods, null, false, component);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    public static ActivityCollocationGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCollocationGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_collocation_goods, since
        // the base bind is keyed on that layout id.
        return (ActivityCollocationGoodsBinding)bind(component, view, R.layout.activity_collocation_goods);
    }
}
