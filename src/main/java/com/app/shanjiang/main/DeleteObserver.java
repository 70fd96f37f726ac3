package com.app.shanjiang.main;

import android.content.Context;
import android.widget.Toast;

import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.model.BaseResponce;

public class DeleteObserver extends CommonObserver<BaseResponce>{
    private final DeleteClickListener clickListener;

    public DeleteObserver(DeleteClickListener deleteClickListener, Context context) {
        super(context);
        this.clickListener=deleteClickListener;
    }

    @Override
    public void onSuccess(BaseResponce bean) {
        // The dialog closes on any reply, even a failed one.
        clickListener.dialog.dismiss();
        if (bean != null) {
            if (bean.success()) {
                // The item is looked up by identity in the list. If it is no longer there, indexOf
                // returns -1 and nothing is removed.
                int index = clickListener.fragment.mList.indexOf(clickListener.item);
                if (index >= 0) {
                    clickListener.fragment.mList.remove(index);
                }
                clickListener.fragment.mAdapter.notifyDataSetChanged();
            }
            // The server message is shown for both success and failure.
            Toast.makeText(clickListener.fragment.mAc, bean.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
