/*
 * Concrete binding for remark_view that connects five clickable views to the bound click listener
 * and pushes the title-bar listener into an included title_bar binding. Construction maps the
 * inflated tree into a 13-slot array, stores the views, creates one click callback per clickable
 * view, and calls invalidateAll to schedule the first pass. Setters and child changes OR bits into
 * mDirtyFlags under the object lock. executeBindings snapshots and clears those bits, updates only
 * the views whose bits are set, and then runs the included binding's own pass.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback Listener so that each OnClickListener created in the constructor can
 * route its click back here with a source id.
 */
public class RemarkViewBindingImpl extends RemarkViewBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root, 1 to 5 the views bound by expressions, 6 the
        // included title bar and 7 to 12 the views found only by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The root layout includes title_bar, and that included binding is placed at slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {6},
            new int[] {com.app.shanjiang.R.layout.title_bar});
        // Views that carry an id but no binding expression are mapped by id to slots 7 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.shanjiang.R.id.remark_et, 7);
        sViewsWithIds.put(com.app.shanjiang.R.id.need_iv, 8);
        sViewsWithIds.put(com.app.shanjiang.R.id.no_need_iv, 9);
        sViewsWithIds.put(com.app.shanjiang.R.id.invoice_layout, 10);
        sViewsWithIds.put(com.app.shanjiang.R.id.invoice_title_et, 11);
        sViewsWithIds.put(com.app.shanjiang.R.id.invoice_code_et, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView6;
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
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RemarkViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and fills a 13-element array with the tagged views, the
        // included binding and the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RemarkViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included title-bar binding is observed as local
        // field 0, which onFieldChange handles. The slots are passed in the parent constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[5]
            );
        // Slot 6 holds the included binding object, not a view.
        this.mboundView6 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tags on the root and the five expression-bound views, which were used
        // only to locate them, so the views' tags are free again.
        this.mboundView0.setTag(null);
        this.needLayout.setTag(null);
        this.noNeedLayout.setTag(null);
        this.personalTv.setTag(null);
        this.companyTv.setTag(null);
        this.submitBtn.setTag(null);
        // Registers the title-bar binding as a child so that it is tracked together with this one.
        setContainedBinding(this.mboundView6);
        // Tags the root with this binding so that a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 5 select the case in _internalCallbackOnClick. Following
        // executeBindings, id 1 goes to needLayout, 2 to noNeedLayout, 3 to personalTv, 4 to
        // companyTv and 5 to submitBtn.
        mCallback401 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback402 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback403 = new com.app.shanjiang.generated.callback.OnClickListener(this, 4);
        mCallback404 = new com.app.shanjiang.generated.callback.OnClickListener(this, 5);
        // Runs last so that the first binding pass sees every field above already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, keeping only bit 0x10. Both blocks in executeBindings
                // test that bit, so one pass reattaches the click callbacks and pushes the
                // title-bar listener.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding as well, since its state is not covered by these flags.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 sets the listener, 44 the title bar and 47 the view model; any other id
        // returns false, which tells the caller the variable is not declared here.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (44 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.goods.viewmodel.RemarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches neither block in executeBindings, so this rebind changes no view.
            // The new listener still takes effect because the click callbacks read mListener when
            // a click happens.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 21 changed before the rebind is requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x4 is part of the 0x14 mask, so the next pass hands titleBar to the included
            // binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.goods.viewmodel.RemarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same owner, so its observers follow the same lifecycle.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title-bar binding; no other field is observed, so every
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView6((com.app.shanjiang.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView6(com.app.shanjiang.databinding.TitleBarBinding MboundView6, int fieldId) {
        // Only a change of all its properties sets bit 0x1 and returns true; a single-property
        // change returns false and triggers nothing here.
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
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.goods.viewmodel.RemarkViewModel viewModel = mViewModel;

        // Entered only after invalidateAll sets 0x10. The callbacks are created once in the
        // constructor and forward to the current listener, so they never need reassigning when the
        // listener changes.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.needLayout.setOnClickListener(mCallback400);
            this.noNeedLayout.setOnClickListener(mCallback401);
            this.personalTv.setOnClickListener(mCallback402);
            this.companyTv.setOnClickListener(mCallback403);
            this.submitBtn.setOnClickListener(mCallback404);
        }
        // The 0x14 mask is true after setTitleBar (0x4) or invalidateAll (0x10). For example,
        // after setListener alone the flags are 0x2, 0x2 & 0x14 is 0, and the title bar is left
        // untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView6.setTitleBar(titleBar);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // title-bar listener.
        executeBindingsOn(mboundView6);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases behave the same: each reads mListener at click time, not at bind time,
        // and does nothing when it is null, so clicks made before setListener are dropped.
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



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
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView6
        flag 1 (0x2L): listener
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
