/*
 * Toggles the like on one entry optimistically. The cached state and icon flip at once, then the
 * like or unlike request runs, and its observer either updates the count or reverts the icon and
 * cache. The cached state lives in shared preferences through the adapter, keyed by bo_id.
 */
package com.app.shanjiang.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.order.model.BaskModel;

import java.util.HashMap;
import java.util.Map;

public class LikeClickListener implements View.OnClickListener {
    public final ShowOrderFragment.OrderItemAdapter adapter;
    public final ShowOrderFragment fragment;
    public final BaskModel model;
    public final ImageView likeIcon;
    public final TextView likeCount;

    public LikeClickListener(ShowOrderFragment.OrderItemAdapter adapter, ShowOrderFragment fragment, BaskModel baskModel, ImageView mLikeIcon, TextView mLikeNum) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.model = baskModel;
        likeIcon = mLikeIcon;
        likeCount = mLikeNum;
    }

    @Override
    public void onClick(View view) {
        // The state comes from the preference cache, not from the model; a stored value other than
        // 0 or 1 would make the click do nothing.
        int state = adapter.getLikeState(model.getBoId());
        if (state == 0) {
            adapter.setLikeState(model.getBoId(), 1);
            likeIcon.setImageResource(R.drawable.photograph_liked);
            Map<String, String> map = new HashMap<String, String>();
            map.put("bo_id", model.getBoId());
            // A second click while this request is pending sees the already-flipped state, so it
            // sends the opposite call.
            RxHttpUtils.createApi(ApiService.class).userLike(map).compose(Transformer.switchSchedulers()).subscribe(new LikeObserver(this, fragment.mAc));
        } else if (state == 1) {
            adapter.setLikeState(model.getBoId(), 0);
            likeIcon.setImageResource(R.drawable.photograph_like);
            Map<String, String> map = new HashMap<String, String>();
            map.put("bo_id", model.getBoId());
            RxHttpUtils.createApi(ApiService.class).userUnLike(map).compose(Transformer.switchSchedulers()).subscribe(new UnlikeObserver(this, fragment.mAc));
        }
    }
}
