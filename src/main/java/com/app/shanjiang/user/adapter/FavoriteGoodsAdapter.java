/*
 * Recycler adapter for favorite goods built on BindingRecyclerViewAdapter. It holds a delete-mode
 * flag and an item click listener and pushes both into each ItemFavoriteGoodsBinding row as it
 * binds. The flag is set in onBindViewHolder before the base class binds the item. The listener is
 * set in onBindBinding after the base class sets the item variable. Rows with another binding type
 * receive neither. Changing the flag or the listener reaches visible rows only when they are bound
 * again.
 */
package com.app.shanjiang.user.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.shanjiang.databinding.ItemFavoriteGoodsBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

public class FavoriteGoodsAdapter extends BindingRecyclerViewAdapter<FavoriteGoodsTransBean>{

    private boolean delete;

    public FavoriteGoodsAdapter(@NonNull ItemViewArg<FavoriteGoodsTransBean> viewArg){
        super(viewArg);
    }

    private OnViewItemClickListener<FavoriteGoodsTransBean> mOnViewItemClickListener;

    public OnViewItemClickListener<FavoriteGoodsTransBean> getOnViewItemClickListener(){
        return mOnViewItemClickListener;
    }

    public boolean isDelete(){
        return delete;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads){
        // Returns the binding attached to the row view when onCreateBinding inflated it. A null
        // binding fails the instanceof check.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding instanceof ItemFavoriteGoodsBinding){
            ((ItemFavoriteGoodsBinding)binding).setDelete(delete);
        }
        // Called after the flag is set, so the delete state and the item are applied in the same
        // bind pass.
        super.onBindViewHolder(holder,position,payloads);
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent){
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return DataBindingUtil.inflate(inflater,layoutId,parent,false);
    }

    public void setDelete(boolean delete){
        // Does not notify the adapter. Rows already on screen keep the old state until they are
        // rebound, for example after notifyDataSetChanged.
        this.delete = delete;
    }

    public void setOnViewItemClickListener(
            @Nullable OnViewItemClickListener<FavoriteGoodsTransBean> onViewItemClickListener){
        // Passing null clears the listener. Each row bound afterwards receives the current value
        // in onBindBinding.
        mOnViewItemClickListener = onViewItemClickListener;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes, int position, FavoriteGoodsTransBean item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemFavoriteGoodsBinding){
            // binding variable id of the item click listener
            binding.setVariable(21,getOnViewItemClickListener());
        }
    }
}
