/*
 * Confirms deletion of one shared-order entry. It closes the confirmation dialog, sends the
 * entry's bo_id to the delete endpoint, and passes itself to a DeleteObserver, which reads the
 * same fragment, dialog and model from it.
 */
package com.app.shanjiang.order.fragment;

import android.app.Dialog;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.order.model.BaskModel;

import java.util.HashMap;
import java.util.Map;

public class DeleteClickListener implements View.OnClickListener {
    public final ShowOrderFragment fragment;
    public final Dialog dialog;
    public final BaskModel model;

    public DeleteClickListener(ShowOrderFragment fragment, Dialog dialog, BaskModel model) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the request goes out, so the user sees no dialog while the
        // request runs, whatever its outcome.
        dialog.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("bo_id", model.getBoId());
        RxHttpUtils.createApi(ApiService.class).deleteShaiDan(map).compose(Transformer.switchSchedulers()).subscribe(new DeleteObserver(this, fragment.mAc));
    }
}
