/*
 * Applies the server's answer to an unlike request started by LikeClickListener. It reaches the
 * row's count view, icon, model and fragment through that listener. The cached state was already
 * set to 0 before the request, so this observer writes it back only when the unlike is rejected or
 * fails.
 */
package com.app.shanjiang.order.fragment;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.order.activity.ShowOrderActivity;

/**
 * On result "1" the count drops by one and the host is marked changed. On any other result only
 * the icon and the cached state revert to liked (1), as they do when the request fails.
 */
public class UnlikeObserver extends CommonObserver<BaseResponce> {
    public final LikeClickListener listener;

    public UnlikeObserver(LikeClickListener likeClickListener, Context context) {
        super(context);
        listener = likeClickListener;
    }

    @Override
    public void onSuccess(BaseResponce result) {
        if(result != null) {
            if(result.getResult().equals("1")){
                listener.model.setLike(listener.model.getLike()-1);
                // Clamps at zero, so a count of 0 stays 0 instead of becoming -1.
                if(listener.model.getLike()<0){
                    listener.model.setLike(0);
                }
                listener.likeCount.setText(String.valueOf(listener.model.getLike()));
                if(listener.fragment.getActivity() instanceof ShowOrderActivity){
                    ((ShowOrderActivity)listener.fragment.getActivity()).setIschange(true);
                }else if(listener.fragment.getActivity() instanceof MySingleActivity){
                    ((MySingleActivity)listener.fragment.getActivity()).setIschange(true);
                }
                // A false show flag makes the fragment's next updateView hide img_del once and
                // then set the flag back to true.
                MainApp.getAppInstance().setShow(false);
                // Only on the user's own tab 2 list does the whole list reload from the first
                // page; the entry then drops out if the server no longer returns it.
                if(listener.fragment.isShowMe && listener.fragment.tab == 2){
                    listener.fragment.refreshData(null);
                }
            }else{
                listener.adapter.setLikeState(listener.model.getBoId(), 1);
                listener.likeIcon.setImageResource(R.drawable.photograph_liked);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        listener.adapter.setLikeState(listener.model.getBoId(), 1);
        listener.likeIcon.setImageResource(R.drawable.photograph_liked);
    }
}
