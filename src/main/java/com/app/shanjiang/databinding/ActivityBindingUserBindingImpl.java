/*
 * Implements the bind-phone binding: it maps the layout's views, keeps a bit set of dirty flags,
 * and on each rebind copies the phone, code and referrer strings from the view model's user model
 * into three EditTexts while text watchers push edits back. Setters and observable callbacks only
 * set bits and request a rebind; executeBindings later snapshots the bits and updates just the
 * views whose masks match. One click wrapper is shared by five clickable views, and the title-bar
 * listener is forwarded to the included title bar, which is executed at the end of each pass.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * Bind-phone screen: phone, code and referrer inputs are two-way bound to the view model's BindingUserModel.
 */
public class ActivityBindingUserBindingImpl extends ActivityBindingUserBinding  {

    /**
     * Tells mapBindings that slot 1 is the title_bar include placed inside the root at slot 0, out
     * of 11 slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // Only the password field is located by resource id, at slot 10; it carries no binding
        // expression here, while the other bound views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password, 10);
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
    private android.databinding.InverseBindingListener editPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUserModel().getPhone().get(), android:text
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editPhone);
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // Writes the typed text only when a view model and its phone field exist; otherwise
            // the edit stays in the view alone. The set() fires the field's callback, which marks
            // flag 0x2 and rebinds, and the text adapter's setText skips identical text so the
            // caret is not reset.
            if (viewModel != null && viewModel.getUserModel().getPhone() != null) {
                viewModel.getUserModel().getPhone().set(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener editCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUserModel().getVCode().get(), android:text
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editCode);
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // Same path as the phone listener, for the code field; its callback marks flag 0x4.
            if (viewModel != null && viewModel.getUserModel().getVCode() != null) {
                viewModel.getUserModel().getVCode().set(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener editRecommendPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUserModel().getRecommendPhone().get(), android:text
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editRecommendPhone);
            com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
            // Same path again for the referrer field, whose callback marks flag 0x8.
            if (viewModel != null && viewModel.getUserModel().getRecommendPhone() != null) {
                viewModel.getUserModel().getRecommendPhone().set(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the root once and returns an array of 11 views or included bindings,
     * indexed as sIncludes and sViewsWithIds describe.
     */
    public ActivityBindingUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindingUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observed slots 0 to 3: the title bar include and the
        // three string fields, matching the cases in onFieldChange. The array indices are layout
        // slots, so editPhone is slot 2 and the title bar slot 1.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.app.shanjiang.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were needed only to locate the views; clearing them leaves getTag()
        // free for app code.
        this.mboundView0.setTag(null);
        // Marks the include as contained in this binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleLayout);
        this.editPhone.setTag(null);
        this.deleteIv.setTag(null);
        this.editCode.setTag(null);
        this.getCodeTv.setTag(null);
        this.hideIv.setTag(null);
        this.editRecommendPhone.setTag(null);
        this.bindingBtn.setTag(null);
        this.protocolNameTv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x80 is set only here, and every mask in
                // executeBindings includes 0x80, so the next pass refreshes every view and also
                // installs the text watchers.
                mDirtyFlags = 0x80L;
        }
        // Also invalidates the title bar so its views refresh in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then the include's, so pending work anywhere
            // in the tree counts.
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
        // Ids 47, 21 and 44 match the ids each setter passes to notifyPropertyChanged. An object
        // of the wrong type throws ClassCastException at the cast, and an unknown id returns false
        // without changing anything.
        if (47 == variableId) {
            setViewModel((com.app.shanjiang.user.viewmodel.BindingUserViewModel) variable);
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

    public void setViewModel(@Nullable com.app.shanjiang.user.viewmodel.BindingUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is part of masks 0x92, 0x94 and 0x98, so a new view model re-reads all
            // three user-model fields and moves the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x20 drives only the 0xa0 blocks: the click wrapper is refreshed and reattached
            // to the five clickable views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Flag 0x40 matches mask 0xc0, which forwards this listener to the title bar include
            // on the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is a separate binding, so it needs the lifecycle owner passed on as well.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot the object was registered in; an unknown slot returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserModelVCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserModelRecommendPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.shanjiang.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only a whole-object notification counts as a change; a callback for a specific field id
        // returns false and schedules nothing. ObservableField.set() notifies with BR._all, so
        // edits to the string fields always land in the branches below.
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelUserModelPhone, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserModelVCode(android.databinding.ObservableField<java.lang.String> ViewModelUserModelVCode, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserModelRecommendPhone(android.databinding.ObservableField<java.lang.String> ViewModelUserModelRecommendPhone, int fieldId) {
        if (fieldId == com.app.shanjiang.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.user.viewmodel.BindingUserViewModel viewModel = mViewModel;
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelPhone = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelVCode = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserModelRecommendPhone = null;
        android.view.View.OnClickListener listenerOnClick = null;

        // Example: a new view model sets 0x10, and 0x10 & 0x92 is non-zero, so this reads the
        // phone field. A phone-only change sets 0x2, which also matches and re-reads the same
        // field.
        if ((dirtyFlags & 0x92L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserModel.getPhone
                    viewModelUserModelPhone = viewModel.getUserModel().getPhone();
                }
                // Moves observed slot 1 to the field just read and drops the previous one; with no
                // view model it passes null and only unregisters.
                updateRegistration(1, viewModelUserModelPhone);
        }

        if ((dirtyFlags & 0x94L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserModel.getVCode
                    viewModelUserModelVCode = viewModel.getUserModel().getVCode();
                }
                updateRegistration(2, viewModelUserModelVCode);
        }

        if ((dirtyFlags & 0x98L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUserModel.getRecommendPhone
                    viewModelUserModelRecommendPhone = viewModel.getUserModel().getRecommendPhone();
                }
                updateRegistration(3, viewModelUserModelRecommendPhone);
        }

        // The single wrapper is created lazily and reused. setValue returns null for a null
        // listener, so the views below have their click listener cleared.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Runs when the title-bar variable changes or on a full pass; the include applies it
            // during executeBindingsOn at the end.
            this.titleLayout.setTitleBar(titleBar);
        }

        if ((dirtyFlags & 0x92L) != 0) {
            // A missing field or view model puts null text into the EditText, which shows as
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, viewModelUserModelPhone != null ? viewModelUserModelPhone.get() : null);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Watchers are installed only on a full pass, since the inverse listener objects never
            // change; setTextWatcher replaces the watcher it installed before instead of stacking
            // another.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editPhoneandroidTextAttrChanged);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // The same wrapper goes to deleteIv, getCodeTv, hideIv, bindingBtn and protocolNameTv,
            // so ViewOnClickListener receives the clicked view and has to branch on it.
            this.deleteIv.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x94L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editCode, viewModelUserModelVCode != null ? viewModelUserModelVCode.get() : null);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editCodeandroidTextAttrChanged);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.getCodeTv.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.hideIv.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x98L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editRecommendPhone, viewModelUserModelRecommendPhone != null ? viewModelUserModelRecommendPhone.get() : null);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editRecommendPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editRecommendPhoneandroidTextAttrChanged);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.bindingBtn.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            this.protocolNameTv.setOnClickListener(listenerOnClick);
        }
        // Runs the include's pending bindings last, after its variable was set above, so it
        // updates in this same pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Adapts ViewOnClickListener to View.OnClickListener; keeping the target in a mutable field
     * lets one instance serve every rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue hands out this instance only with a non-null target, and a null target
            // makes the same pass set the views' listener to null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewModelUserModelPhone
        flag 2 (0x4L): viewModelUserModelVCode
        flag 3 (0x8L): viewModelUserModelRecommendPhone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): listener
        flag 6 (0x40L): titleBar
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
