/*
 * Binds the password-login layout's views to one click listener. The constructor maps the inflated
 * view tree into a 13-slot array, passes the typed views to the superclass and marks the whole
 * binding dirty. setListener sets dirty bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the dirty flags under a lock on this object and attaches one shared click adapter to
 * four views. The view model is only stored: it sets no flag and executeBindings never reads it.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.viewmodel.LoginPasswordViewModel;

public class FragmentPasswordLoginBindingImpl extends FragmentPasswordLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 12 hold views that have ids but no bound expressions; slots 0 to 4 are the
        // tagged views that mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_ev, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.layout_hide, 7);
        sViewsWithIds.put(R.id.password_ev, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.request_code_tv, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.layout_pass, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public FragmentPasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, so indexes 0 to 12 cover every view passed to the superclass
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[12]
            , (View) bindings[6]
            , (View) bindings[9]
            , (View) bindings[11]
            , (SearchTextView) bindings[8]
            , (Button) bindings[4]
            , (SearchTextView) bindings[5]
            , (SearchTextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so later lookups do not see
        // them.
        this.codeLoginTv.setTag(null);
        this.findByPasswordTv.setTag(null);
        this.imgHide.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordLoginBtn.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass sets the click listeners
        // even if no listener has been given yet (they are then cleared to null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is included in the 0x5 mask checked in
                // executeBindings, so a full rebind reapplies the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 goes to the listener and id 47 to the view model; any other id returns false and
        // nothing changes.
        if (21 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (47 == variableId) {
            setViewModel((LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginPasswordViewModel ViewModel) {
        // Unlike setListener, this sets no dirty bit and sends no notification, so setting only
        // the view model schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter called during binding
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        View.OnClickListener androidViewViewOnClickListener = null;

        // Runs when the listener bit 0x1 or the full-rebind bit 0x4 is set; for example, after
        // setListener the flags are 0x1 and 0x1 & 0x5 is nonzero.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null listener the adapter stays null, so the four views below have their
                // click listeners removed.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.codeLoginTv.setOnClickListener(androidViewViewOnClickListener);
            this.findByPasswordTv.setOnClickListener(androidViewViewOnClickListener);
            this.imgHide.setOnClickListener(androidViewViewOnClickListener);
            this.passwordLoginBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returns null for a null value, so the caller never installs an adapter whose onClick
         * would call through a null reference.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on unchanged, so the one listener can tell the four views
            // apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
