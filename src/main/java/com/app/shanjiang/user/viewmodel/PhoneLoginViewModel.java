/*
 * Hosts the phone login screen: it swaps the SMS-code and password login fragments into
 * R.id.login_content and holds the service-agreement checkbox. Both fragments are created lazily
 * and reused, and each switch goes on the back stack. Child screens call serviceProtocolIsChoose
 * before they log in.
 */
package com.app.shanjiang.user.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityPhoneCodeLoginBinding;
import com.app.shanjiang.user.fragment.LoginPasswordFragment;
import com.app.shanjiang.user.fragment.LoginSmsFragment;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.orhanobut.logger.Logger;

public class PhoneLoginViewModel extends BaseViewModel<ActivityPhoneCodeLoginBinding> {

    private Context mContext;
    private Fragment currentFragment;
    private ActivityPhoneCodeLoginBinding loginBinding;

    private LoginPasswordFragment passwordFragment;
    private LoginSmsFragment smsFragment;


    /**
     * The SMS fragment is created and shown at once, so the screen always opens on SMS login; the
     * intent is not used.
     */
    public PhoneLoginViewModel(ActivityPhoneCodeLoginBinding binding, Intent intent) {
        super(binding);
        this.loginBinding = binding;
        mContext = binding.getRoot().getContext();
        smsFragment = new LoginSmsFragment();
        changeFragment(smsFragment);

    }

    /**
     * Each switch replaces the content with a right-in, left-out animation under one tag and adds
     * a back-stack entry, so Back returns to the previous fragment.
     */
    public void changeFragment(Fragment to) {
        currentFragment = smsFragment;
        FragmentTransaction mTransaction = getFragmentManager().beginTransaction();
        mTransaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        mTransaction.replace(R.id.login_content, to, "loginFragmentTag");
        mTransaction.addToBackStack(null);
        mTransaction.commitAllowingStateLoss();
    }

    public void changePasswordFragment() {
        if (passwordFragment == null) {
            passwordFragment = new LoginPasswordFragment();
        }
        changeFragment(passwordFragment);
    }

    public void changeSmsFragment() {
        if (smsFragment == null) {
            smsFragment = new LoginSmsFragment();
        }
        changeFragment(smsFragment);
    }

    /**
     * Drops the context and binding references when the screen ends; later calls that use them
     * will fail.
     */
    public void destory() {
        try {
            mContext = null;
            loginBinding = null;
        } catch (Exception e) {
            Logger.e("PhoneLoginViewModel destory", e);
        }
    }

    /**
     * Returns false and shows the agreement hint when the checkbox is unchecked.
     */
    public boolean serviceProtocolIsChoose(){
        if (!getBinding().serviceProtocolCb.isChecked()){
            ToastUtils.showToast(R.string.service_protocol_hint);
            return false;
        }
        return true;
    }
}
