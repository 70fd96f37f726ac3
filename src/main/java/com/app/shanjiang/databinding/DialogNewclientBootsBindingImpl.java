/*
 * Concrete binding for dialog_newclient_boots that routes clicks on the close image and the
 * save-account text to a ViewOnClickListener. The constructor maps three slots, clears their tags
 * and calls invalidateAll. setListener, setModel and setVariable each store a value, set a dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the object lock. When
 * the listener bit or the full-pass bit is set, it installs one shared click wrapper on both
 * views, or removes their listeners when the listener is null.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.app.shanjiang.R;

/**
 * New client red packet dialog: the close button and the save-to-my-account button.
 */
public class DialogNewclientBootsBindingImpl extends DialogNewclientBootsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no views located by id alone, so
        // the three slots come only from the views whose tags the constructor later clears.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogNewclientBootsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are used: 0 for the RelativeLayout root, 1 for the close image and 2 for the
        // save text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogNewclientBootsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeIv.setTag(null);
        this.saveMyAccountTv.setTag(null);
        // setRootTag ties this binding to the root view after the three tags have been cleared.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x4 is the full-pass bit. executeBindings tests 0x5, and 0x4 & 0x5 = 4, so the first pass
     * and any later invalidation re-apply both click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 21 goes to setListener and id 25 to setModel, matching the ids each setter passes to
     * notifyPropertyChanged. Any other id returns false with no effect, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (25 == variableId) {
            setModel((com.app.shanjiang.user.model.SystemBoostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so a pass that clears that bit already reads the
     * new listener.
     */
    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2, but executeBindings only acts on 0x5. Since 0x2 & 0x5 = 0, a model-only change
     * schedules a pass that leaves both click listeners as they are.
     */
    public void setModel(@Nullable com.app.shanjiang.user.model.SystemBoostModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed inside the lock, so bits set by a concurrent setter carry over
     * to the next pass. For example, after setListener alone the flags are 0x1, and 0x1 & 0x5 = 1,
     * so both views get the wrapper, or null if the listener is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.user.model.SystemBoostModel model = mModel;
        android.view.View.OnClickListener listenerOnClick = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // The wrapper is created once and reused. Each pass only repoints it at the current
            // listener, so the close image and save text share one object.
            if (listener != null) {
                // listener::onClick
                listenerOnClick = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.closeIv.setOnClickListener(listenerOnClick);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.saveMyAccountTv.setOnClickListener(listenerOnClick);
        }
    }
    /**
     * Forwards each click, with the clicked view, to the stored ViewOnClickListener. setValue
     * returns null for a null target, which lets the caller pass its result straight to
     * setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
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
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
