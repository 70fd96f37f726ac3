/*
 * Shows an app-update dialog for a VersionInfo and downloads the new APK through the system
 * DownloadManager. The constructor opens the user preferences. There, the dialog's check box
 * stores a flag together with the offered version, and later dialogs read both to decide whether
 * to hide text_layout. The update button dismisses the dialog and enqueues the download, storing
 * the download id in a separate preferences file. For type 3, which equals VERSION_UPDATE_FORCED,
 * the tip area is hidden and the cancel button finishes the activity and clears all activities.
 * For other types, cancel only dismisses the dialog.
 */
package com.app.shanjiang.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.shanjiang.R;
import com.app.shanjiang.data.VersionInfo;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

public class VersionManage {
	private static final String DOWNLOAD_APK_PATH="/sdjj/download";
	private static final String APK_DESCRIPTION="示例优品更新下载";
	public static final int VERSION_UPDATE = 1;
	public static final int VERSION_UPDATE_PROMPT = 2;
	public static final int VERSION_UPDATE_FORCED = 3;
	private static final String APK_NAME = "sdjj.apk";
	/**
	 * Starts as false for each instance and is not loaded from preferences, so the first click on
	 * the check box always switches it to checked.
	 */
	public boolean ischeck;
	public SharedPreferences settings;
	/**
	 * Assigned only inside showDialogMethod and read by that dialog's click listener.
	 */
	public TextView checkBox;
	
	public VersionManage(Context mContext) {
		// On API levels above 10 the multi-process mode is requested; on older levels the file is
		// opened in private mode.
		settings = mContext.getSharedPreferences("com.app.shanjiang.main.user",
	    		Build.VERSION.SDK_INT > 10 ? Context.MODE_MULTI_PROCESS
	    				: Context.MODE_PRIVATE);
	}

	@SuppressLint("NewApi")
	private   void intoDownloadManager(final Context context, String url) {
		 DownloadManager downManager = (DownloadManager)
				context.getSystemService(Context.DOWNLOAD_SERVICE);
		 DownloadManager.Request request;
		 Uri resource = Uri.parse(url);
		 request = new DownloadManager.Request(resource);
		 // The APK is saved under DOWNLOAD_APK_PATH with the fixed name APK_NAME in external
		 // public storage.
		 request.setDestinationInExternalPublicDir(DOWNLOAD_APK_PATH,APK_NAME);
		 request.setDescription(APK_DESCRIPTION);
		 request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		 request.setMimeType("application/vnd.android.package-archive");
		 request.allowScanningByMediaScanner();
		 request.setVisibleInDownloadsUi(true);

		 // The download id from enqueue is stored with commit, a synchronous write, under
		 // downloadId in the downloadmkf preferences file.
		 long id = downManager.enqueue(request);

		SharedPreferences sharedPreferences = context.getSharedPreferences("downloadmkf",
				 						Context.MODE_PRIVATE);
		 sharedPreferences.edit().putLong("downloadId",id).commit();
	}
	@SuppressLint("InflateParams")
	public void showDialogMethod(final Context context,final VersionInfo appupdateInfo){
		final CustomDialog dialog = new CustomDialog(context, R.style.Theme_dialog);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View textEntryView = inflater.inflate(R.layout.update_dialog_view, null);
		TextView txtContent = (TextView) textEntryView.findViewById(R.id.txt_content);
		TextView txtVersion = (TextView) textEntryView.findViewById(R.id.txtversion);
		TextView btnUpdate = (TextView) textEntryView.findViewById(R.id.btn_update);
		TextView btnCancle = (TextView) textEntryView.findViewById(R.id.btn_cancel);
		// Type 3 hides the tip area and relabels the cancel button as quitting the app.
		if(appupdateInfo.getType()==3){
			textEntryView.findViewById(R.id.tipLay).setVisibility(View.GONE);
			btnCancle.setText("退出程序");
		}
		// text_layout is hidden only when the flag is 1 and Util.compare_version returns false for
		// the offered version against the stored one.
		if(settings.getInt("isAttetion", 0)==1){
			 if(!Util.compare_version(appupdateInfo.getNow(), settings.getString("version", "")))
		  		textEntryView.findViewById(R.id.text_layout).setVisibility(View.GONE);
		  }	
		checkBox = (TextView) textEntryView.findViewById(R.id.textview_check);
		txtVersion.setText(appupdateInfo.getTitle());
		txtContent.setText(Html.fromHtml(appupdateInfo.getRemark()));
		
		checkBox.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, 0);
				v.playSoundEffect(SoundEffectConstants.CLICK);
				SharedPreferences.Editor edit=settings.edit();
				// Toggles the check box: unchecked becomes checked, storing 1 and the offered
				// version; checked becomes unchecked, storing 0 and an empty version.
				if(!ischeck)
				{
					Drawable drawable = context.getResources().getDrawable(R.drawable.login_checkbox_press);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			        checkBox.setCompoundDrawables(drawable,null, null, null);
			        ischeck=true;
			        edit.putInt("isAttetion", 1);
			        edit.putString("version", appupdateInfo.getNow());
			        edit.commit();
				}
					else{
						Drawable drawable = context.getResources().getDrawable(R.drawable.login_checkbox);
						drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				        checkBox.setCompoundDrawables(drawable,null, null, null);
				        ischeck=false;
				        edit.putInt("isAttetion", 0);
				        edit.putString("version", "");
				        edit.commit();
					}
					
			}
		});
		dialog.setContentView(textEntryView);
		// The dialog cannot be cancelled by touch or back. The key listener also consumes the
		// first back press (repeat count 0), so that press never reaches the dialog.
		dialog.setCancelable(false);
		dialog.show();
		// The cancel listener has an empty body.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
					return true;
				}
				return false;
			}
		});

		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed and a toast is shown before the download request is
				// queued.
				dialog.dismiss();
				Toast.makeText(context, "下载开始...", Toast.LENGTH_SHORT).show();
				intoDownloadManager(context,appupdateInfo.getAddress()); 
			}
		});
		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// For type 3 the context must be an Activity, because it is cast in order to
				// finish it before all activities are cleared.
				if(appupdateInfo.getType()==3){
					dialog.dismiss();
					((Activity) context).finish();
					MainApp.getAppInstance().clearAllActivity();
				}else
				dialog.dismiss();
			}
		});
	}
}
