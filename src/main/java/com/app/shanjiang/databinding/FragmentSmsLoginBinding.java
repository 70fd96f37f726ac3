/*
 * Declares the binding for the fragment_sms_login layout. Public final fields give direct access
 * to its text fields, button and divider views, and two bindable fields hold the click listener
 * and the LoginSmsViewModel. Subclasses implement setListener and setViewModel; the getters just
 * return the stored fields. The static inflate and bind helpers resolve
 * R.layout.fragment_sms_login and use DataBindingUtil's default component when none is given.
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
import android.widget.Button;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.viewmodel.LoginSmsViewModel;

public abstract class FragmentSmsLoginBinding extends ViewDataBinding {
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView passwordLoginTv;

  @NonNull
  public final SearchTextView phoneTv;

  @NonNull
  public final SearchTextView requestCodeTv;

  @NonNull
  public final TextView resetCodeTv;

  @NonNull
  public final SearchTextView smsCodeTv;

  @NonNull
  public final Button smsLoginBtn;

  @NonNull
  public final View spaceView;

  @Bindable
  public ViewOnClickListener mListener;

  @Bindable
  public LoginSmsViewModel mViewModel;

  /**
   * Views are stored in the order the subclass passes them; the fields are final, so they cannot
   * be swapped after construction.
   */
  public FragmentSmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line2, View line3, TextView passwordLoginTv, SearchTextView phoneTv,
      SearchTextView requestCodeTv, TextView resetCodeTv, SearchTextView smsCodeTv,
      Button smsLoginBtn, View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line2 = line2;
    this.line3 = line3;
    this.passwordLoginTv = passwordLoginTv;
    this.phoneTv = phoneTv;
    this.requestCodeTv = requestCodeTv;
    this.resetCodeTv = resetCodeTv;
    this.smsCodeTv = smsCodeTv;
    this.smsLoginBtn = smsLoginBtn;
    this.spaceView = spaceView;
  }

  /**
   * Implementations decide which views receive the listener and when it is applied.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * How the model is used is left to the implementation; getViewModel returns the last stored
   * value.
   */
  public abstract void setViewModel(@Nullable LoginSmsViewModel viewModel);

  @Nullable
  public LoginSmsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSmsLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given; the two-argument overload below always passes a null
    // parent and false.
    return ViewDataBinding.<FragmentSmsLoginBinding>inflateInternal(inflater, R.layout.fragment_sms_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsLoginBinding>inflateInternal(inflater, R.layout.fragment_sms_login, null, false, component);
  }

  @Deprecated
  public static FragmentSmsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sms_login.
    return (FragmentSmsLoginBinding)bind(component, view, R.layout.fragment_sms_login);
  }
}
