/*
 * Applies the server's answer to an unlike request made by UnlikeClickListener.
 */
package com.app.shanjiang.main;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.util.ToastUtils;

public class UnlikeObserver extends CommonObserver<BaseResponce> {
    private final UnlikeClickListener clickListener;

    public UnlikeObserver(UnlikeClickListener clickListener, Context context) {
        super(context);
        this.clickListener=clickListener;
    }

    @Override
    public void onSuccess(BaseResponce bean) {
        if(bean!=null){
            if(bean.success()){
                // The pre-decrement lowers the count stored in the item and shows the new value; 5
                // likes become 4.
                int num = --clickListener.item.favNum;
                clickListener.likeNumView.setText(String.valueOf(num));
                // The list is emptied and fetched again from the first page through the pull view;
                // loadList with refresh false appends to the now-empty list.
                clickListener.adapter.fragment.index = 0;
                clickListener.adapter.fragment.mList.clear();
                clickListener.adapter.notifyDataSetChanged();
                clickListener.adapter.fragment.loadList(clickListener.adapter.fragment.pv, false);
                // Only a MySingleActivity host is marked changed; other or missing hosts are skipped.
                if (clickListener.adapter.fragment.getActivity() instanceof MySingleActivity) {
                    ((MySingleActivity) clickListener.adapter.fragment.getActivity())
                            .setIschange(true);
                }
                MainApp.getAppInstance().setShow(true);
            }else {
                // A refused request shows the server message and restores the liked icon that
                // UnlikeClickListener changed.
                ToastUtils.showToast(bean.getMessage());
                clickListener.likeImage.setBackgroundResource(R.drawable.photograph_liked);
            }

        }

    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // A request that failed also restores the liked icon.
        clickListener.likeImage.setBackgroundResource(R.drawable.photograph_liked);
    }
}
