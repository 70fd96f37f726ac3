/*
 * Binds the login screen: six clickable views (three images, two buttons and the protocol name
 * text) and an included title bar. Each clickable view gets its own OnClickListener carrying an id
 * from 1 to 6, and all of them feed _internalCallbackOnClick. That method forwards the click to
 * whichever ViewOnClickListener is current at click time. The click handlers are attached on a
 * full invalidate, and setting the title bar listener pushes it into the included binding on the
 * next pass.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 the root, 1 to 6 the clickable views, 7 the title bar include, 8 to 13
        // views looked up by id; the constructor casts rely on this order.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views need only a reference and are found by id into slots 8 to 13 for the base
        // class fields.
        sViewsWithIds.put(com.app.shanjiang.R.id.login_mobile_tv, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.text_view3, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.line4, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.layout3rd, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.service_protocol_cb, 12);
        sViewsWithIds.put(com.app.shanjiang.R.id.protocol_name_prefix_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    @Nullable
    private final android.view.View.OnClickListener mCallback401;
    @Nullable
    private final android.view.View.OnClickListener mCallback402;
    @Nullable
    private final android.view.View.OnClickListener mCallback403;
    @Nullable
    private final android.view.View.OnClickListener mCallback404;
    @Nullable
    private final android.view.View.OnClickListener mCallback405;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the title bar binding is observed, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // The title bar include is held only in the private mboundView7 field.
        this.mboundView7 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onkeyLoginBtn.setTag(null);
        this.mobileLoginBtn.setTag(null);
        this.qqLogin.setTag(null);
        this.weixinLogin.setTag(null);
        this.weiboLogin.setTag(null);
        this.protocolNameTv.setTag(null);
        // Makes the title bar binding a child, so its rebinds run from this binding's pass.
        setContainedBinding(this.mboundView7);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Ids 1 to 6 match the cases in _internalCallbackOnClick; the wrappers are created once
        // and reused on every rebind.
        mCallback401 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback402 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback403 = new com.app.shanjiang.generated.callback.OnClickListener(this, 4);
        mCallback404 = new com.app.shanjiang.generated.callback.OnClickListener(this, 5);
        mCallback405 = new com.app.shanjiang.generated.callback.OnClickListener(this, 6);
        // Comes after the wrappers exist, because the full-invalidate flag is what attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and both masks in executeBindings contain it, so the click
                // handlers and the title bar listener are all reapplied.
                mDirtyFlags = 0x10L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 sets the title bar, 47 the view model and 21 the click listener; any other id
        // returns false.
        if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.UserLoginViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // 0x2 lies in mask 0x12, so the next pass pushes the listener into the included title
            // bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.UserLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        // The click wrappers read mListener on each click, so a new listener takes effect for
        // clicks even before any rebind runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner as this one.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView7((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView7(com.app.shanjiang.databinding.TitleBarBinding MboundView7, int fieldId) {
        // Only BR._all from the title bar sets flag 0x1.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.user.viewmodel.UserLoginViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;

        // Example: construction sets the flags to 0x10, so the first pass attaches all six
        // handlers; a later setTitleBar alone gives 0x2, which fails this test and leaves the
        // handlers as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.qqLogin.setOnClickListener(mCallback400);
            this.weixinLogin.setOnClickListener(mCallback401);
            this.weiboLogin.setOnClickListener(mCallback402);
            this.onkeyLoginBtn.setOnClickListener(mCallback403);
            this.mobileLoginBtn.setOnClickListener(mCallback404);
            this.protocolNameTv.setOnClickListener(mCallback405);
        }
        // Also runs on a full invalidate, since 0x12 contains 0x10; a null titleBar is passed on
        // as is.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.mboundView7.setTitleBar(titleBar);
        }
        // Executes the title bar's pending bindings after its listener has been set above.
        executeBindingsOn(mboundView7);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper that fired: 1 qqLogin, 2 weixinLogin, 3 weiboLogin, 4
        // onkeyLoginBtn, 5 mobileLoginBtn, 6 protocolNameTv.
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // Clicks that arrive while no listener is set, or after it is set to null, are
                // dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // The clicked view is passed on, so one listener serving all six sources can
                    // tell them apart by view.
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView7
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
