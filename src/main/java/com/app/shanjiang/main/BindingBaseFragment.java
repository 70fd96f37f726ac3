/*
 * Base fragment that builds its view once from getLayoutId. It uses data binding, with the view
 * model and this fragment as the title-bar and click listener, or plain inflation if the binding
 * classes are missing. Later onCreateView calls return the same view and skip initView.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.viewmodel.BaseViewModel;

public abstract class BindingBaseFragment<T extends ViewDataBinding> extends BaseFragment implements TitleBarListener, ViewOnClickListener {
    private ViewDataBinding binding;
    public View mainLayout;
    private BaseViewModel viewModel;
    public Context mContext;

    public abstract int getLayoutId();
    public abstract BaseViewModel getViewModel();
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept from onAttach, so subclasses have one before the view exists.
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layoutId = getLayoutId();
        if (mainLayout == null) {
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
                mainLayout = binding.getRoot();
                viewModel = getViewModel();
                // 数据绑定变量 id：视图模型、标题栏监听、点击监听
                binding.setVariable(47, viewModel);
                binding.setVariable(44, this);
                binding.setVariable(21, this);
                binding.executePendingBindings();
            } catch (NoClassDefFoundError e) {
                // On this plain view getBinding returns null and no view model is set.
                mainLayout = inflater.inflate(layoutId, container, false);
            }
            if (mainLayout != null) {
                // A clickable root consumes touches, so they do not pass through to views lying
                // beneath this fragment.
                mainLayout.setClickable(true);
            }
            // Runs only on the first build, after binding, so a subclass can use getBinding there.
            initView(savedInstanceState);
        }
        return mainLayout;
    }

    public T getBinding() {
        return (T) binding;
    }

}
