/*
 * Builds a centered dialog from the customprogressdialog layout and the CustomProgressDialog
 * style, with a chainable setter that writes a message into its text view.
 */
package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.shanjiang.R;

public class CustomDialog extends Dialog {
	
	/**
	 * Not assigned by createDialog; setTitile and setMessage act on and return the instance they
	 * are called on.
	 */
	private static CustomDialog customProgressDialog = null;
	
	public Context context=null;
	
	public CustomDialog(Context context) {
		super(context);
		this.context=context;
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
	}
	
	public static CustomDialog createDialog(Context context){
		// The content view is set here, so setMessage can find tv_loadingmsg on the dialog this
		// method returns.
		CustomDialog dialog = new CustomDialog(context,R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.customprogressdialog);
        // Changing the window's attribute object sets the gravity to CENTER before the dialog is
        // shown.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }
 
	@Override
    public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
    }
 
    @Override
    public void onWindowFocusChanged(boolean hasFocus){
    	if (customProgressDialog == null){
            return;
        }
    }
 
    
    
    /**
     * The title is ignored; only this dialog is returned.
     */
    public CustomDialog setTitile(String strTitle){
        return this;
    }
 
    /**
     * On a dialog without a content view or without tv_loadingmsg, the lookup returns null and the
     * text is skipped; the same instance is returned either way.
     */
    public CustomDialog setMessage(String strMessage){
    	TextView tvMsg = (TextView)findViewById(R.id.tv_loadingmsg);
 
        if (tvMsg != null){
            tvMsg.setText(strMessage);
        }
 
        return this;
    }
    
    public CheckBox checkBox;
 
}
