/*
 * Shared base for data-binding view models. The constructor takes the context and inflater from
 * the binding's root view, then calls the bindViews and initData hooks, in that order, for
 * subclasses to override. The remaining methods are helpers built on that context for resources,
 * screen size, toasts, fragment access and login checks. With a null binding, none of binding,
 * mContext or mInflater is set.
 */
package com.app.shanjiang.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.model.LoadState;
import com.app.shanjiang.util.ToastUtils;

public class BaseViewModel<E extends ViewDataBinding> {

  private static final float SCALE_VALUE = 0.5f;

  private LayoutInflater mInflater;
  public Context mContext;

  public E binding;

  public E getBinding() {
    return binding;
  }

  public BaseViewModel(E binding) {
    if (binding != null) {
      this.binding = binding;
      View rootView = binding.getRoot();
      mContext = rootView.getContext();
      mInflater = LayoutInflater.from(mContext);
    }
    // These hooks run inside the constructor, before any subclass fields are initialized.
    bindViews();
    initData(LoadState.FIRST_LOAD);
  }

  public int dip2px(int dpValue) {
    return Util.dip2px(getContext(), dpValue);
  }

  public int getColor(@ColorRes int colorRes) {
    return ContextCompat.getColor(getContext(), colorRes);
  }

  public Context getContext() {
    return mContext;
  }

  public Drawable getDrawable(@DrawableRes int drawable) {
    return ContextCompat.getDrawable(getContext(), drawable);
  }

  public FragmentManager getFragmentManager() {
    // Only an AppCompatActivity context has a support fragment manager; any other context, null
    // included, throws.
    if (getContext() instanceof AppCompatActivity) {
      return ((AppCompatActivity) getContext()).getSupportFragmentManager();
    } else {
      throw new ClassCastException("context instance must be BaseActivity");
    }
  }

  public LayoutInflater getLayoutInflater() {
    return mInflater;
  }

  public int getScreenHeight() {
    DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
    return dm.heightPixels;
  }

  public int getScreenWidth() {
    DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
    return dm.widthPixels;
  }

  public void initData(LoadState loadState) {
  }

  public boolean isLogin() {
    // A non-Activity context returns false without starting login. An Activity that is not logged
    // in starts the login screen and also returns false.
    if (mContext instanceof Activity) {
      if (Util.getLoginStatus(mContext)) {
        return true;
      } else {
        LoginHolder.newInstance((Activity) mContext).startLoginActivity();
        return false;
      }
    }
    return false;
  }
  public boolean isLogin(int requestCode,final LoginHolder.LoginCallBackListener listener) {
    if (mContext instanceof Activity) {
      if (Util.getLoginStatus(mContext)) {
        return true;
      } else {
        // Same check as above, except the login flow also gets a request code and a callback
        // listener.
        LoginHolder.newInstance((Activity) mContext, listener).startLoginActivity(requestCode);
        return false;
      }
    }
    return false;
  }

  public void showToast(String content) {
    ToastUtils.showToast(content);
  }

  public void showToast(@StringRes int resId) {
    ToastUtils.showToast(resId);
  }

  public void bindViews() {
  }

  public int dp2px(Context context, float dipValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds to the nearest pixel: 10.3 dp at density 2.0 gives
    // 20.6 + 0.5 = 21.1, which becomes 21.
    return (int) (dipValue * scale + SCALE_VALUE);
  }
}
