/*
 * Binds a root LinearLayout, a TextView and an ImageView, and wires up one behavior: a click on
 * the TextView is passed to whichever listener was set last. The constructor maps the three views,
 * creates a single click callback with source id 1, and calls invalidateAll, so the first
 * executeBindings pass attaches that callback. Later setListener calls only replace mListener and
 * set a dirty bit. The callback reads mListener when the click happens, so a new listener works
 * without the callback being reattached. mDirtyFlags is shared state and is only read or written
 * while holding the lock on this binding.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FavoriteEmptyLayoutBindingImpl extends FavoriteEmptyLayoutBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ImageView has an id but no binding expression, so it goes into slot 2 of the array
        // that mapBindings fills. Slots 0 and 1 hold the tagged root and the TextView.
        sViewsWithIds.put(com.app.shanjiang.R.id.empty_image, 2);
    }
    // views
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback400;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FavoriteEmptyLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FavoriteEmptyLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyLayout.setTag(null);
        this.lookGoodsTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback400 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of the dirty flags with 0x2. That is the
        // full-refresh bit, and it is the only bit executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 21 is the only variable this layout accepts. Any other id returns false, which tells
        // the caller the variable was not applied.
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;

        // Setting only the listener leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0. So the click
        // callback is attached once per full refresh, not on every listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.lookGoodsTv.setOnClickListener(mCallback400);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;



                // With a null listener the click does nothing instead of throwing.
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
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
