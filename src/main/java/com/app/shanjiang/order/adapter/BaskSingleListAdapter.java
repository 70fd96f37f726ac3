/*
 * Binds a RecyclerView of BaskModel posts, each with a like icon, a row of impression tags and a
 * single row of photo thumbnails. setOnItemClickListener supplies both the click listener and the
 * list type; the type decides whether tags are shown, and both values are pushed into every item
 * binding. onCreateBinding captures the context that the tag and image code later use.
 * onBindBinding runs the base binding first, then sets the extra binding variables and fills the
 * three view groups. showDeleteBt changes a shared flag and rebinds all rows.
 */
package com.app.shanjiang.order.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ShImgAdapter;
import com.app.shanjiang.databinding.ItemRvBaskSingleBinding;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UITool;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.ItemViewArg;

/**
 * 晒单
 *
 */
public class BaskSingleListAdapter extends BindingRecyclerViewAdapter<BaskModel> {

    /**
     * Taken from the parent in onCreateBinding; the tag and image code depend on it being set
     * there first.
     */
    private Context mContext;
    /**
     * 最多显示一行图片
     */
    public static final int PIC_ROW_LIMIT = 1;
    /**
     * Must be set through setOnItemClickListener before a photo is tapped, because the grid click
     * handler calls it without a check.
     */
    private OnViewItemClickListener<BaskModel> mOnItemClickListener;
    private boolean mShowDeleteBt;
    private BaskSingleTypeEnum mBaskSingleTypeEnum;

    public BaskSingleListAdapter(@NonNull ItemViewArg<BaskModel> itemViewArg) {
        super(itemViewArg);
    }

    /**
     * 印象的数据
     */
    private void showItemImpressData(TagFlowLayout flImpressData, List<CatTypeModel> catTypeList) {
        // Tags are shown only for the HOT_SALE, MY_BASK_SINGLE and MY_FOLLOW list types; any other
        // type, or a null type, hides them.
        if (mBaskSingleTypeEnum == BaskSingleTypeEnum.HOT_SALE || mBaskSingleTypeEnum == BaskSingleTypeEnum.MY_BASK_SINGLE || mBaskSingleTypeEnum == BaskSingleTypeEnum.MY_FOLLOW) {
            flImpressData.setVisibility(View.VISIBLE);
        }  else {
            flImpressData.setVisibility(View.GONE);
        }
        // With a null list, the layout is hidden and its current adapter is left in place.
        if (catTypeList == null) {
            flImpressData.setVisibility(View.GONE);
            return;
        }
        flImpressData.setAdapter(new TagAdapter<CatTypeModel>(catTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, CatTypeModel typeModel) {
                TextView mTvData = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_showorder_impress, parent, false);
                mTvData.setText(typeModel.getImpressName());
                // A flagged impression gets the highlight colour and background; any other
                // impression gets the gray style.
                if (typeModel.getFlag()) {
                    mTvData.setTextColor(ContextCompat.getColor(mContext, R.color.pick_discount_color));
                    mTvData.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_good_impres));
                } else {
                    mTvData.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray_text_color));
                    mTvData.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_return_border));
                }
                return mTvData;
            }
        });
    }

    private void showPicData(ItemRvBaskSingleBinding binding, BaskModel model) {
        // A null or empty photo list hides the grid and skips the adapter and click setup.
        if (model.getPhoto() == null || model.getPhoto().size() <= 0) {
            binding.gridView1.setVisibility(View.GONE);
            return;
        }
        binding.gridView1.setVisibility(View.VISIBLE);
        //每列图片所占比例
        int percentageThree = 3;
        // The screen width minus 13dp of margin on each side is split into three columns, less 2dp
        // of spacing; for example, with 1080px and 13dp = 39px, 2dp = 6px, the result is (1080 -
        // 78) / 3 - 6 = 328px.
        int imgWidth = (MainApp.getAppInstance().getScreenWidth() - Util.dip2px(null, 13) * 2) / percentageThree - Util.dip2px(null, 2);
        //图片区域的高度
        int maxImgWidth = imgWidth * PIC_ROW_LIMIT;

        // The grid visibility is decided by getPhoto, but the images shown come from getThumbs.
        binding.gridView1.setAdapter(new ShImgAdapter(model.getThumbs(), mContext, imgWidth));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxImgWidth);
        layoutParams.setMargins(0, UITool.dip2px(15), 0, 0);
        binding.gridView1.setLayoutParams(layoutParams);
        binding.gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped index is stored on the model so the listener, which only receives the
                // model, can tell which photo was chosen.
                model.setPosition(position);
                mOnItemClickListener.onItemViewClick(view, model);
            }
        });
    }

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup parent) {
        mContext = parent.getContext();
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    /**
     * 赋值点击事件
     */
    public void setOnItemClickListener(OnViewItemClickListener<BaskModel> onItemClickListener, BaskSingleTypeEnum baskSingleTypeEnum) {
        mOnItemClickListener = onItemClickListener;
        mBaskSingleTypeEnum = baskSingleTypeEnum;
    }

    public void showDeleteBt(boolean showDeleteBt) {
        mShowDeleteBt = showDeleteBt;
        // A full refresh is needed because the flag is read in onBindBinding for every row.
        notifyDataSetChanged();
    }

    public void showLikeIcon(ItemRvBaskSingleBinding binding, BaskModel baskModel) {
        // Only a praise value of exactly 1 shows the liked icon; any other value shows the unliked
        // one.
        if (baskModel.getPraise() == 1) {
            binding.ivLike.setImageResource(R.drawable.photograph_liked);
        } else {
            binding.ivLike.setImageResource(R.drawable.photograph_like);
        }
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, BaskModel item) {
        // The base call binds the item to its variable; the extra variables and manual view setup
        // come after it.
        super.onBindBinding(binding, bindingVariable, layoutId, position, item);
        ItemRvBaskSingleBinding itemBinding = (ItemRvBaskSingleBinding) binding;
        itemBinding.setPosition(position);
        itemBinding.setListener(mOnItemClickListener);
        itemBinding.setBaskSingleType(mBaskSingleTypeEnum);
        itemBinding.setShowDeleteBt(mShowDeleteBt);

        showLikeIcon(itemBinding, item);
        showItemImpressData(itemBinding.impressFlowlayout, item.getImpressList());
        showPicData(itemBinding, item);
    }

}
