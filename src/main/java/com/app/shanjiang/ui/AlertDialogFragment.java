/*
 * Shows a non-cancelable dialog with no title bar and a transparent window background. Its title,
 * hint, extra message and button text come from values set on the fragment before it is shown. The
 * setters only store strings and a listener. onCreateView inflates the layout and initView copies
 * those values into the views, so the setters must be called before the view is created to have
 * any effect. Without a supplied listener, the button opens the system settings screen and
 * dismisses the dialog; the close view just dismisses it.
 */
package com.app.shanjiang.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanjiang.R;

public class AlertDialogFragment extends DialogFragment {

	public static final String TAG = "NoticeDialogFragment";

	public static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
	private float mDownScaleFactor;

	private TextView titleTv;

	private TextView hintTv;
	
	private TextView hintMessageTv;
	
	private Button openBtn;
	
	private View.OnClickListener onClickListener;
	
	private String titleName,hint,buttonName,hintMessage;

	/**
	 * Stores the scale factor in the arguments bundle, which onAttach reads back.
	 * setCancelable(false) stops back presses and outside touches from dismissing it, which leaves
	 * the button and the close view as the ways out.
	 */
	public static AlertDialogFragment newInstance(float downScaleFactor) {
		AlertDialogFragment fragment = new AlertDialogFragment();
		Bundle args = new Bundle();

		args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, downScaleFactor);
		fragment.setArguments(args);
		fragment.setCancelable(false);
		
		fragment.setArguments(args);
		return fragment;
	}
	
	/** 
     * 跳转至系统设置页面 
     */  
    private void startSettings(){  
        // Any failure to start the activity, such as an ActivityNotFoundException when nothing
        // resolves the intent, is caught and only printed, so the button's dismiss() still runs
        // afterwards.
        try {  
            Intent intent = new Intent();  
            // SDK_INT above 10 (API 11 onward) uses the public ACTION_SETTINGS action; older
            // releases target the settings app's component directly with a VIEW action.
            if(Build.VERSION.SDK_INT >10){  
                //3.0以上打开设置界面，也可以直接用ACTION_WIRELESS_SETTINGS打开到wifi界面  
                intent = new Intent(android.provider.Settings.ACTION_SETTINGS);  
            } else {  
                intent = new Intent();  
                ComponentName comp = new ComponentName("com.android.settings",  
                        "com.android.settings.Settings");  
                intent.setComponent(comp);  
                intent.setAction("android.intent.action.VIEW");  
            }  
  
            startActivity(intent);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
  
    }  

	public void initView(final View view) {
		titleTv = (TextView) view.findViewById(R.id.title_tv);

		hintTv = (TextView) view.findViewById(R.id.hint_tv);
		
		hintMessageTv = (TextView) view.findViewById(R.id.hint_message_iv);
		
		openBtn = (Button) view.findViewById(R.id.open_btn);

		View closeView = view.findViewById(R.id.close_iv);
		
		
		// A view keeps its layout text when its value is null or empty; for example, a titleName
		// of "" leaves the title from the layout unchanged.
		if (null != titleName && !"".equals(titleName)) {
			titleTv.setText(titleName);
		}
		
		
		if(!TextUtils.isEmpty(hint)){
			hintTv.setText(hint);
		}
		
		// Only this view is null-checked, and it is made visible only when there is a message;
		// otherwise it keeps whatever visibility the layout gives it.
		if(!TextUtils.isEmpty(hintMessage) && hintMessageTv != null){
			hintMessageTv.setText(hintMessage);
			hintMessageTv.setVisibility(View.VISIBLE);
		}
		
		if (null != buttonName && !"".equals(buttonName)) {
			openBtn.setText(buttonName);
		}
		
		
		// A caller-supplied listener replaces the default completely, so it must dismiss the
		// dialog itself if that is wanted.
		if(onClickListener!=null){
			openBtn.setOnClickListener(onClickListener);
		}
		else
		{
			openBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					startSettings();
					dismiss();
				}
			});
		}

		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);

		Bundle args = getArguments();
		// getArguments() is null when no arguments were set, as with a bare constructor call, so
		// building the fragment through newInstance keeps this line from throwing.
		mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// requestWindowFeature has to run before the dialog's content is set, which is why it is
		// called here before the layout is inflated.
		final Dialog dialog = getDialog();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View view = inflater.inflate(R.layout.alert_dialog_fragment, container);
		initView(view);
		return view;
	}
	
	public void setButtonName(final String value){
		buttonName = value;
	}
	
	public void setHintContent(final String value){
		hint = value;
	}
	
	public void setHintMessage(final String value){
		hintMessage = value;
	}
	
	public void setOnClickListener(final View.OnClickListener clickListener){
		onClickListener = clickListener;
	}
	
	public void setTitleName(final String value){
		titleName = value;
	}
}
