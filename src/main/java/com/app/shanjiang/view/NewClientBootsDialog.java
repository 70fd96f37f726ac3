/*
 * Builds a dialog from a data-bound layout that shows a SystemBoostModel and routes the layout's
 * clicks back to this dialog. The close view dismisses it. The save view passes the model's link
 * to the callback set through setClientBootsDialogCallback and leaves the dialog open. Back
 * presses and taps outside do not close it.
 */
package com.app.shanjiang.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogNewclientBootsBinding;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.user.model.SystemBoostModel;

/**
 * The new-client gift dialog of the home screen: shows the server's boost offer; "save to my
 * account" hands the offer's link to the callback, the close button dismisses. Back and outside
 * taps do not close it.
 */
public class NewClientBootsDialog extends Dialog implements ViewOnClickListener {

    public interface INewClientBootsDialogCallback {
        void save(String link);
    }

    private final SystemBoostModel mSystemBoostModel;
    private INewClientBootsDialogCallback clientBootsDialogCallback;

    public NewClientBootsDialog(Context context, SystemBoostModel systemBoostModel) {
        super(context);
        mSystemBoostModel = systemBoostModel;
        // Must come before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogNewclientBootsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_newclient_boots, null, false);
        // The binding gets this dialog as its listener, so clicks from the layout arrive in
        // onClick. executePendingBindings then writes the model into the views at once instead of
        // on the next frame.
        binding.setListener(this);
        binding.setModel(systemBoostModel);
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // Clears the default dialog frame so only the layout's own background shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setClientBootsDialogCallback(INewClientBootsDialogCallback clientBootsDialogCallback) {
        this.clientBootsDialogCallback = clientBootsDialogCallback;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            dismiss();
        } else if (id == R.id.save_my_account_tv) {
            // With no callback set, or no model, a save tap does nothing; the dialog stays open
            // either way.
            if (clientBootsDialogCallback != null && mSystemBoostModel != null) {
                clientBootsDialogCallback.save(mSystemBoostModel.getLink());
            }
        }
    }
}
