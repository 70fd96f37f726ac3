/*
 * Implements the phone-code login binding by tracking changes as bits in mDirtyFlags and applying
 * only the affected parts. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and tests them against masks.
 * One shared OnClickListenerImpl forwards clicks from protocolNameTv and the three login images to
 * the ViewOnClickListener. The title bar listener is passed into the included title bar binding,
 * whose own bindings run at the end of each pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Phone login screen: the sms or password login fragment, the service protocol check and the third-party login buttons.
 */
public class ActivityPhoneCodeLoginBindingImpl extends ActivityPhoneCodeLoginBinding  {

    /**
     * Eight binding slots: slot 0, the root, includes the title_bar layout, and that layout's
     * binding goes into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // These two views are found by id rather than by binding tag: login_content goes into slot
        // 6 and service_protocol_cb into slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_content, 6);
        sViewsWithIds.put(R.id.service_protocol_cb, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPhoneCodeLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an eight-element array using the two
        // static tables; the private constructor then takes the views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneCodeLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves a single observed slot, which onFieldChange treats as
        // the title bar binding. Array positions: 1 titleLayout, 2 protocolNameTv, 3 qqLogin, 4
        // weixinLogin, 5 weiboLogin, 6 loginContent, 7 serviceProtocolCb.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the views; loginContent and
        // serviceProtocolCb were mapped by id and are left untouched.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        this.protocolNameTv.setTag(null);
        this.qqLogin.setTag(null);
        this.weixinLogin.setTag(null);
        this.weiboLogin.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x10, and every mask tested in executeBindings contains it, so a
                // full invalidation re-applies everything: 0x10 & 0x14 and 0x10 & 0x18 are both
                // non-zero.
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the title bar binding still
        // has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter: 47 goes to setViewModel, 21 to setListener and 44 to
        // setTitleBar. Any other id changes nothing and returns false, and a value of the wrong
        // type fails the cast.
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.PhoneLoginViewModel) variable);
        }
        else if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.PhoneLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records the view model change; observers of this binding are notified before
            // the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x14, so the next pass re-applies the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only a change of all fields (BR._all) sets bit 0x1 and returns true; any single field id
        // returns false.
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
        // Takes the bits and resets them under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.PhoneLoginViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.view.View.OnClickListener listenerOnClick = null;

        // Mask 0x14 matches listener (0x4) or full invalidation (0x10). With a listener, the
        // shared OnClickListenerImpl is reused and pointed at it. Without one, listenerOnClick
        // stays null and the views below lose their click handlers.
        if ((dirtyFlags & 0x14L) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        // Mask 0x18 matches titleBar (0x8) or full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setTitleBar(titleBar);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.protocolNameTv.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.qqLogin.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.weixinLogin.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.weiboLogin.setOnClickListener(listenerOnClick);
        }
        // Runs the included binding's pending work after titleBar has been handed to it in this
        // pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Adapts View.OnClickListener to ViewOnClickListener. One instance is shared by every
     * clickable view, so pointing it at a new value changes all of them at once.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear click listeners rather than
            // install an adapter with nothing behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): titleBar
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
