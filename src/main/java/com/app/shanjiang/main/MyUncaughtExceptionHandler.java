/*
 * Acts as the process-wide handler for uncaught exceptions: each crash is printed, then
 * handleException either appends the stack trace to a local log file (when MainApp.INNER_STATE is
 * 1 or 2) or shows a toast and sends the trace to two remote crash logs. Its boolean result
 * decides whether uncaughtException hands the crash to the handler that was default when this
 * object was built, or clears all activities and kills the process.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.app.logreport.LogReportAPI;
import com.app.shanjiang.http.HttpEventListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private MainApp application;
	private String dateFormat = "yyyy-MM-dd HH:mm:ss";
	private SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
	
	/**
	 * Captured in the constructor so crashes this class declines can still reach the earlier
	 * handler; it may be null.
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler; 
	
	public MyUncaughtExceptionHandler(MainApp application) { 
		this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler(); 
		this.application = application;
	} 

	public static String getStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		try {
			t.printStackTrace(pw);
			return sw.toString();
		} finally {
			pw.close();
		}
	}
	
	/**
	 * Returns true only after the crash was reported remotely, telling the caller to kill the
	 * process itself; false lets the caller fall back to mDefaultHandler.
	 */
	private boolean handleException(final Throwable ex) {
		if(ex == null) {
			return false;
		}
		if(MainApp.INNER_STATE == 1 || MainApp.INNER_STATE == 2) {
			Context mContext = application.getApplicationContext();
			if(mContext == null) {
				return false;
			}
			saveErrorLog(mContext, ex);
			return false;
		}
		
		// The toast runs on its own thread with a prepared Looper, since Toast needs a Looper on
		// the thread that shows it; Looper.loop keeps that thread alive.
		new Thread() {
			public void run() {
				Looper.prepare();
				Toast.makeText(application.getApplicationContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
		}.start();
		
		Throwable ec = ex;
		String cn = ec.getClass().getSimpleName();
		String info = getStackTrace(ex);
		HttpEventListener.saveApiRequestLog(null, "APP异常捕获信息" + info);
		LogReportAPI.saveCrushLogInfo(cn, "APP异常捕获信息" + info);
		MobclickAgent.onKillProcess(application);
		return true;
	}

	//保存错误文件至本地
	private void saveErrorLog(Context context, Throwable ex) {
		FileWriter fw = null;
		PrintWriter pw = null;
		try {
			String path = "";
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				path = Environment.getExternalStorageDirectory()
						+ "/sdjj_error_logs/";
			} else {
				path = context.getFilesDir() + "/logs/"; 
			}
			
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			File file = new File(path + "error_log" + ".txt");
			
			if (!file.exists()) {
				file.createNewFile();
			}
			
			// Opened in append mode, so each crash adds a timestamped block after earlier ones in
			// error_log.txt; an IOException anywhere just drops that entry.
			fw = new FileWriter(file, true);
			pw = new PrintWriter(fw);
			pw.println("--------------------"+ sdf.format(new Date()) +"---------------------");
			ex.printStackTrace(pw);
			
		} catch (IOException e) {
		} finally {
			if (pw != null) {
				pw.close();
			}
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		// When handleException returns false and there is no earlier handler, control still
		// reaches the else branch and the process is killed.
		if (!handleException(ex) && mDefaultHandler != null) { 
			mDefaultHandler.uncaughtException(thread, ex); 
		} else { 
			MainApp.getAppInstance().clearAllActivity();
			Process.killProcess(Process.myPid()); 
	        System.exit(0); 
		} 
	}

	
}
