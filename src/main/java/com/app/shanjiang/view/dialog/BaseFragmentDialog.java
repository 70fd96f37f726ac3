/*
 * Provides a bottom-anchored dialog base: subclasses supply a layout and may override small hook
 * methods for size, gravity, dim, animation, margin and cancel behaviour. onCreateView inflates
 * the layout once through data binding, binds this object and getViewModel() into it, then calls
 * bindView, while onStart writes the hook values into the window attributes. Showing goes through
 * show(FragmentManager), which stores the manager that dismiss also needs. The dismiss listener is
 * reached either from onDismiss or directly from dismiss.
 */
package com.app.shanjiang.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.viewmodel.BaseViewModel;

public abstract class BaseFragmentDialog<T extends ViewDataBinding> extends DialogFragment implements ViewOnClickListener {

    public T mBinding;
    public View mRootView;
    public Context mContext;
    /**
     * Defaults to the runtime class name, so by default one manager shows at most one instance per
     * subclass through showDialog; setTag changes it.
     */
    private String mTag;
    private FragmentManager mFragmentManager;
    public OnDismissListener mDismissListener;

    public BaseFragmentDialog() {
        this.mTag = getClass().getName();
    }

    public abstract @LayoutRes
    int getLayoutRes();

    public boolean getCancelable() {
        return true;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int getHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /**
     * Values of 0 or less, including this default -1, leave the window animations unchanged in
     * onStart.
     */
    public int getAnim(){return -1;}

    public float getVerticalMargin() {return 0;}

    public void bindView() {}

    public BaseViewModel<T> getViewModel() { return null;}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for subclasses that need a Context in hooks such as getWidth, which onStart calls
        // after attach.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is built, because DialogFragment applies the style when it
        // creates the dialog.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once per instance; when the view is recreated, the cached
        // mRootView is returned again and bindView is not repeated.
        if (getDialog().getWindow() != null && mRootView == null) {
            int id = getLayoutRes();
            try {
                // Window features have to be requested before any content is set, so this comes
                // before inflation.
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mBinding = DataBindingUtil.inflate(inflater, id, container, false);
                mRootView = mBinding.getRoot();
                // generated binding variable ids for the click handler and the view model
                mBinding.setVariable(21, this);
                mBinding.setVariable(47, getViewModel());
                mBinding.executePendingBindings();
            } catch (Exception e) {
                // Any exception from the binding steps falls back to a plain inflation, which
                // carries no bound variables.
                mRootView = inflater.inflate(id, container, false);
            }
            bindView();
        }
        // A reused root view may still be attached to its former container, and adding a view that
        // already has a parent throws, so it is detached first.
        final ViewGroup parent = (ViewGroup) mRootView.getParent();
        if(parent!=null){
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismissListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCancelable(getCancelable());
            getDialog().setCanceledOnTouchOutside(getCancelOutside());

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = getDimAmount();
            // Only positive sizes are used as given; the default getHeight returns MATCH_PARENT
            // (-1), so a subclass that keeps it gets WRAP_CONTENT height, while a width of 0 or
            // less falls back to MATCH_PARENT.
            if(getHeight()>0) {
                attributes.height = getHeight();
            }else {
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            if(getWidth()>0) {
                attributes.width = getWidth();
            }else{
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;

            }
            attributes.gravity = getGravity();
            if(getAnim()>0)window.setWindowAnimations(getAnim());
            // verticalMargin is a fraction of the container height and is written only when
            // positive.
            if(getVerticalMargin() > 0)attributes.verticalMargin = getVerticalMargin();
            window.setAttributes(attributes);
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void show(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        showDialog();
    }

    private void showDialog() {
        if (mFragmentManager == null) return;
        // These checks stop repeated calls from adding the same dialog twice under one tag;
        // showNow commits at once, and any exception it throws, such as after the host saved its
        // state, is printed instead of propagated.
        if (!isAdded() && mFragmentManager.findFragmentByTag(mTag) == null) {
            try {
                showNow(mFragmentManager, mTag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {
        // Returns without dismissing if no manager was stored through show or setFragmentManager.
        if (mFragmentManager == null) return;
        // With no showing dialog, onDismiss will not report this dismissal, so the listener is
        // called here; a showing dialog reaches the listener through onDismiss instead.
        if (mDismissListener != null && (getDialog() == null || !getDialog().isShowing())) {
            mDismissListener.onDismissListener();
        }
        dismissAllowingStateLoss();
    }

    public FragmentManager getBaseFragmentManager() {
        return mFragmentManager;
    }

    public T getBinding() {
        return mBinding;
    }

    public interface OnDismissListener {
        void onDismissListener();
    }

    private static final float DEFAULT_DIM = 0.5f;

    /**
     * Empty default; because the binding receives this object as a variable, subclasses override
     * this to handle clicks from their layouts.
     */
    @Override
    public void onClick(View v) {

    }
}
