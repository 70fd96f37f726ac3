package com.app.shanjiang.order.fragment;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.order.activity.ShowOrderActivity;

/**
 * On result "1" the count rises by one, the host is marked changed, and MainApp's show flag is
 * cleared. On any other result, or a failed request, the icon and the cached state revert to
 * unliked (0).
 */
public class LikeObserver extends CommonObserver<BaseResponce> {
    public final LikeClickListener listener;

    public LikeObserver(LikeClickListener likeClickListener, Context context) {
        super(context);
        listener = likeClickListener;
    }

    @Override
    public void onSuccess(BaseResponce result) {
        if(result != null) {
            if(result.getResult().equals("1")){
                listener.model.setLike(listener.model.getLike()+1);
                listener.likeCount.setText(String.valueOf(listener.model.getLike()));
                // A MySingleActivity host is marked changed as well; other or missing hosts are skipped.
                if(listener.fragment.getActivity() instanceof ShowOrderActivity){
                    ((ShowOrderActivity)listener.fragment.getActivity()).setIschange(true);
                }else if(listener.fragment.getActivity() instanceof MySingleActivity){
                    ((MySingleActivity)listener.fragment.getActivity()).setIschange(true);
                }
                MainApp.getAppInstance().setShow(false);
            }else{
                listener.adapter.setLikeState(listener.model.getBoId(), 0);
                listener.likeIcon.setImageResource(R.drawable.photograph_like);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        listener.adapter.setLikeState(listener.model.getBoId(), 0);
        listener.likeIcon.setImageResource(R.drawable.photograph_like);
    }
}
