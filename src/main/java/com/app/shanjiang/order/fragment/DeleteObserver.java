/*
 * Applies the delete response to the list screen. On success it removes the model from the
 * fragment's list, notifies the adapter and switches the empty-state views. For any non-null
 * response it then shows the server message and asks a MySingleActivity host to recount. It
 * reaches fragment, dialog and model only through the DeleteClickListener that started the
 * request.
 */
package com.app.shanjiang.order.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.model.BaseResponce;

public class DeleteObserver extends CommonObserver<BaseResponce> {
    public final DeleteClickListener listener;

    public DeleteObserver(DeleteClickListener deleteClickListener, Context context) {
        super(context);
        listener = deleteClickListener;
    }

    @Override
    public void onSuccess(BaseResponce result) {
        listener.dialog.dismiss();
        if (result != null) {
            if (result.success()) {
                // indexOf matches by equals; skipping -1 keeps remove from throwing
                // IndexOutOfBoundsException.
                if (listener.fragment.mList.indexOf(listener.model) < 0) {
                    // The model is no longer listed; there is nothing to remove.
                } else {
                    listener.fragment.mList.remove(listener.fragment.mList.indexOf(listener.model));
                }
                listener.fragment.mAdapter.notifyDataSetChanged();
                // An empty list with a positive available count shows textView2 and hides
                // layout_no, and a MySingleActivity host also loses its delete icon and hasList
                // flag; an empty list with zero count shows layout_no; any remaining entries hide
                // textView2.
                if (listener.fragment.mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() > 0) {
                    listener.fragment.view.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                    listener.fragment.view.findViewById(R.id.layout_no).setVisibility(View.GONE);
                    if (listener.fragment.getActivity() instanceof MySingleActivity) {
                        ((MySingleActivity) listener.fragment.getActivity()).dismissDeleIcon();
                        ((MySingleActivity) listener.fragment.getActivity()).hasList = false;
                    }
                } else if (listener.fragment.mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() == 0) {
                    listener.fragment.view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
                } else {
                    listener.fragment.view.findViewById(R.id.textView2).setVisibility(View.GONE);
                }
            }
            // The toast and setSingleNum run for every non-null response, whether the delete
            // succeeded or not.
            Toast.makeText(listener.fragment.mAc, result.getMessage(), Toast.LENGTH_SHORT).show();
            if (listener.fragment.getActivity() instanceof MySingleActivity) {
                ((MySingleActivity) listener.fragment.getActivity()).setSingleNum();
            }
        }
    }
}
