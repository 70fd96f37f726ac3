/*
 * Binds the history-search header layout and routes clicks on its image view to a listener. The
 * constructor locates seven views, keeps the root and the view at slot 1 as private fields, and
 * creates one click callback with id 1. setListener and setViewModel store their value, raise a
 * dirty bit and request a rebind; executeBindings later takes and clears the bits under the lock.
 * Only the full-refresh bit 0x4 attaches the callback, so the image view is wired after
 * construction or invalidateAll, and each click reads mListener at that moment, so a new listener
 * takes effect without rewiring.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class HeadHistorySearchBindingImpl extends HeadHistorySearchBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no bound attribute are reached by their slot in the bindings
        // array; slots 0 and 1 are the tagged root and image view, so the id entries start at slot
        // 2.
        sViewsWithIds.put(com.app.shanjiang.R.id.history_layout, 2);
        sViewsWithIds.put(com.app.shanjiang.R.id.keyword_flowlayout, 3);
        sViewsWithIds.put(com.app.shanjiang.R.id.hot_history_layout, 4);
        sViewsWithIds.put(com.app.shanjiang.R.id.hot_keyword_flowlayout, 5);
        sViewsWithIds.put(com.app.shanjiang.R.id.show_hide_iv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HeadHistorySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the highest slot used (6) plus one; mapBindings walks the view tree and fills
        // an array of that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeadHistorySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange returns
        // false; the slot order passed here must match the order of the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once the view has been located, so it is not found again when
        // the tree is scanned later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending 0x1 or 0x2 bit is dropped, because 0x4
                // alone triggers every view update this class performs.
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
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type for a known id fails at the cast.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings does not test 0x1, because the click callback reads mListener when
            // the click happens rather than when binding runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them under the lock means a setter that runs during
        // binding raises fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.mall.viewmodel.MallHistorySearchViewModel viewModel = mViewModel;

        // Only the full-refresh bit is tested here, so setListener or setViewModel alone never
        // reattach the callback.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback400);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // A null listener turns the click into a no-op rather than a NullPointerException.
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
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
