/*
 * Base screen that builds its content from getLayoutId, through data binding when the layout
 * supports it and plain inflation otherwise, and then hands control to initView. The binding gets
 * the view model, and this screen as the title-bar and click listener, so the layouts can call
 * back into it.
 */
package com.app.shanjiang.main;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.viewmodel.BaseViewModel;

public abstract class BindingBaseActivity<T extends ViewDataBinding> extends SwipeBackBaseActivity implements TitleBarListener, ViewOnClickListener{

    private ViewDataBinding binding;
    private View mainVeiw;
    private BaseViewModel viewModel;
    public boolean isNestingFragment = false;
    public abstract int getLayoutId();
    public abstract BaseViewModel getViewModel();
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    private void initBinding() {
        int layoutId = getLayoutId();
        // A layout id of 0 sets no content view, and initView still runs afterwards.
        if (layoutId == 0) {
            return;
        }
        try {
            binding = DataBindingUtil.setContentView(this, layoutId);
            if (binding != null) {
                mainVeiw = binding.getRoot();
                viewModel = getViewModel();
                // 数据绑定变量 id：视图模型、标题栏监听、点击监听
                binding.setVariable(47, viewModel);
                binding.setVariable(44, this);
                binding.setVariable(21, this);
                binding.executePendingBindings();
            } else {
                View view = LayoutInflater.from(this).inflate(layoutId, null);
                setContentView(view);
                this.mainVeiw = view;
            }
        } catch (NoClassDefFoundError e) {
            View view1 = LayoutInflater.from(this).inflate(layoutId, null);
            setContentView(view1);
            this.mainVeiw = view1;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built before initView, so a subclass can use getBinding there.
        initBinding();
        initView(savedInstanceState);
    }

    @Override
    public String getTitleName() {
        return "";
    }

    public T getBinding() {
        return (T) binding;
    }
}
