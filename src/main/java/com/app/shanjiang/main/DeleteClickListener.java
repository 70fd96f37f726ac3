/*
 * Sends a delete request for one list entry when the confirm button of the delete dialog is
 * clicked, then passes the response to a DeleteObserver built from this listener and the
 * fragment's activity.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.data.DataShowOrderItem;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;

import java.util.HashMap;
import java.util.Map;

public class DeleteClickListener implements View.OnClickListener{
    /**
     * Package-visible so DeleteObserver can reach the fragment, the entry and the dialog through
     * this listener when the response arrives.
     */
    final ShowLikeFragment fragment;
    final DataShowOrderItem item;
    final Dialog dialog;

    public DeleteClickListener(ShowLikeFragment fragment, DataShowOrderItem item, Dialog dialog) {
        this.fragment=fragment;
        this.item=item;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("bo_id", item.shId);

        RxHttpUtils.createApi(ApiService.class)
                .deleteShaiDan(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new DeleteObserver(this,fragment.mAc));
    }
}
