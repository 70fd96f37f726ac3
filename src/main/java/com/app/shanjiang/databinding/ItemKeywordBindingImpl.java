/*
 * Shows a KeywordBean's name in keywordTv as styled text. setModel sets flag 0 and requests a
 * rebind. executeBindings snapshots and clears the flags, reads the name, and passes either
 * Html.fromHtml of it or null to TextViewBindingAdapter.setText. The constructor's invalidateAll
 * makes a first pass run before any model exists.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.mall.model.KeywordBean;

/**
 * The suggestion's name may carry HTML (the view model strips tags from it for the search), so it
 * is shown through Html.fromHtml; a null name clears the text.
 */
public class ItemKeywordBindingImpl extends ItemKeywordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ItemKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root at 0 and keywordTv at 1, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.keywordTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the refresh flag, so the 0x3 mask in executeBindings
                // lets the next pass run whatever the model.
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
        if (25 == variableId) {
            setModel((KeywordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable KeywordBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending refresh bit; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the model is observed, so a later change to the name shows only after
        // setModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this point by another thread survive for the next pass.
            mDirtyFlags = 0;
        }
        KeywordBean model = mModel;
        String modelName = null;
        boolean modelNameJavaLangObjectNull = false;
        CharSequence modelNameJavaLangObjectNullHtmlFromHtmlModelNameJavaLangObjectNull = null;

        // Example: after setModel, 0x1 & 0x3 is nonzero, so the name is read; with no bits set the
        // text is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, so it takes the same path as a missing name.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }


                // read model.name != null
                modelNameJavaLangObjectNull = (modelName) != (null);
            // Repeats the outer test, so exactly one branch bit is recorded here: 0x8 for a
            // non-null name, 0x4 for null.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.name != null ? Html.fromHtml(model.name) : null
                modelNameJavaLangObjectNullHtmlFromHtmlModelNameJavaLangObjectNull = ((modelNameJavaLangObjectNull) ? (Html.fromHtml(modelName)) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a name of "<b>shoes</b>" appears as bold shoes without tags; the adapter
            // skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.keywordTv, modelNameJavaLangObjectNullHtmlFromHtmlModelNameJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.name != null ? Html.fromHtml(model.name) : null
        flag 3 (0x8L): model.name != null ? Html.fromHtml(model.name) : null
    flag mapping end*/
}
