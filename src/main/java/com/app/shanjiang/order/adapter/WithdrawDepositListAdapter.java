/*
 * A ListView adapter that inflates the caller's layout through data binding, keeps the binding as
 * the view's tag, and binds one MessageInfoModel per row. The crown view is set on every bind and
 * is shown only for position 0, and only when showCrown is true.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.shanjiang.databinding.ItemGoodFriendAssistanceTeamBinding;
import com.app.shanjiang.goods.model.MessageInfoModel;

import java.util.List;

/**
 * Rows of the friends who helped a withdrawal (head, nickname); with showCrown the first helper
 * wears the crown.
 */
public class WithdrawDepositListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Whatever layout is passed, its binding is used as ItemGoodFriendAssistanceTeamBinding, so
     * the layout must provide ivImperialCrown.
     */
    private final int layoutId;
    private final List<MessageInfoModel> list;
    private final boolean showCrown;

    public WithdrawDepositListAdapter(Context context, int layoutId, List<MessageInfoModel> list, boolean showCrown) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.showCrown = showCrown;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MessageInfoModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemGoodFriendAssistanceTeamBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemGoodFriendAssistanceTeamBinding) convertView.getTag();
        }
        binding.setModel(getItem(position));
        // Set both ways each time, so a recycled view that showed the crown at position 0 hides it
        // when reused further down. For example, with showCrown true and 5 helpers, only row 0
        // shows the crown.
        binding.ivImperialCrown.setVisibility(showCrown && position == 0 ? View.VISIBLE : View.GONE);
        binding.executePendingBindings();
        return convertView;
    }
}
