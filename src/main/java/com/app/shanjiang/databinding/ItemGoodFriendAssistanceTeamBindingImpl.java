/*
 * Fills one friend assistance entry from a MessageInfoModel. setModel sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings acts when either bit is in mask 0x3. When it acts,
 * it copies the nickname into the name text and loads the avatar URL into the round image. The
 * money, source and crown views are located but never written here.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.goods.model.MessageInfoModel;
import com.app.shanjiang.view.roundimage.RadiusImageView;

public class ItemGoodFriendAssistanceTeamBindingImpl extends ItemGoodFriendAssistanceTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views that get slots 3 to 5. The two bound views take slots 1 and 2, and the
        // root takes slot 0.
        sViewsWithIds.put(R.id.iv_imperial_crown, 3);
        sViewsWithIds.put(R.id.good_friend_assistance_money_tv, 4);
        sViewsWithIds.put(R.id.good_friend_assistance_source, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemGoodFriendAssistanceTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGoodFriendAssistanceTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parameters: slot 4 is the money text, 2 is the
        // name, 5 is the source, 1 is the avatar and 3 is the crown.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (RadiusImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Only the two bound views and the root have their tags reset after they are located.
        this.goodFriendAssistanceNameTv.setTag(null);
        this.goodFriendAssistanceTeamIv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, which falls in mask 0x3, so the first pass fills the
                // name and avatar.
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
        // Only the model id is accepted. Other ids return false, and a non-MessageInfoModel value
        // fails the cast.
        if (25 == variableId) {
            setModel((MessageInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MessageInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageInfoModel model = mModel;
        String modelNickname = null;
        String modelAvatar = null;

        // A null model leaves both the nickname and the avatar null, and those nulls are then
        // passed to the text and image helpers.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                }
        }
        // The view writes come after the reads, so both helpers get values taken from the same
        // model snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.goodFriendAssistanceNameTv, modelNickname);
            BindingConfig.loadImage(this.goodFriendAssistanceTeamIv, modelAvatar);
        }
    }
}
