/*
 * Handles a tap on a row's like area: it switches the icon background to the unliked image at
 * once, then sends the entry's shId as bo_id to the userUnLike endpoint and passes the result to
 * an UnlikeObserver, which restores the icon if the server refuses or the request fails.
 */
package com.app.shanjiang.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataShowOrderItem;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;

import java.util.HashMap;
import java.util.Map;

public class UnlikeClickListener implements View.OnClickListener{
    /**
     * Package-visible so UnlikeObserver can update the count view, the icon and the fragment.
     */
    final ShowLikeFragment.ShowItemAdapter adapter;
    final ImageView likeImage;
    final DataShowOrderItem item;
    final TextView likeNumView;

    public UnlikeClickListener(ShowLikeFragment.ShowItemAdapter adapter, ImageView likeImage, DataShowOrderItem item, TextView likeNumView) {
        this.adapter=adapter;
        this.likeImage=likeImage;
        this.item=item;
        this. likeNumView=likeNumView;
    }

    @Override
    public void onClick(View v) {
        likeImage.setBackgroundResource(R.drawable.photograph_like);
        Map<String, String> params = new HashMap<>();
        params.put("bo_id", item.shId);
        RxHttpUtils.createApi(ApiService.class)
                .userUnLike(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new UnlikeObserver(this, ((BaseFragment) adapter.fragment).mContext));
    }
}
