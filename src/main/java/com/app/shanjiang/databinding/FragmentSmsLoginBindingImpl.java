/*
 * Binds the SMS login layout to a ViewOnClickListener. The listener is wrapped in one reusable
 * OnClickListenerImpl and set on the password-login text, the reset-code text and the login
 * button. setListener sets a dirty bit and requests a rebind, and executeBindings applies the
 * wrapper when the listener bit or the invalidate-all bit is set. setViewModel stores the view
 * model, but it drives no binding here; no observable fields are registered, so onFieldChange
 * reports nothing.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.user.viewmodel.LoginSmsViewModel;

public class FragmentSmsLoginBindingImpl extends FragmentSmsLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound expressions; each number is that view's slot in the
        // ten-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_tv, 4);
        sViewsWithIds.put(R.id.space_view, 5);
        sViewsWithIds.put(R.id.sms_code_tv, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.request_code_tv, 8);
        sViewsWithIds.put(R.id.line3, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClick;

    public FragmentSmsLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSmsLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; bindings[2], [1] and [3] are the password-login text,
        // reset-code text and login button, the three views that get the click listener.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.app.shanjiang.ui.SearchTextView) bindings[4]
            , (com.app.shanjiang.ui.SearchTextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.app.shanjiang.ui.SearchTextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLoginTv.setTag(null);
        this.resetCodeTv.setTag(null);
        this.smsLoginBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the 0x5 mask in executeBindings includes it, so the
                // click listeners are reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 routes to setListener and 47 to setViewModel; any other id returns false.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((LoginSmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginSmsViewModel ViewModel) {
        // Only stores the model: no dirty bit, no notification and no rebind follow, so no view is
        // touched.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClick = null;
        // 0x5 is the listener bit or invalidate-all. With a null listener, listenerOnClick stays
        // null and all three views have their click listeners cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (listener != null) {
                // The wrapper is created once and reused; later listeners only replace its value.
                if (mListenerOnClick == null) {
                    mListenerOnClick = new OnClickListenerImpl();
                }
                listenerOnClick = mListenerOnClick.setValue(listener);
            }
            this.passwordLoginTv.setOnClickListener(listenerOnClick);
            this.resetCodeTv.setOnClickListener(listenerOnClick);
            this.smsLoginBtn.setOnClickListener(listenerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so the caller installs no listener rather than a wrapper
         * with nothing inside.
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the current ViewOnClickListener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listener
        0x4L: invalidate all
    */
}
