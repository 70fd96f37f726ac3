/*
 * Web view screen whose start() passes a title and a URL as the "title" and "webviewUrl" extras,
 * leaving all display to WebviewActivity.
 */
package com.app.shanjiang.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.shanjiang.main.WebviewActivity;

public class MessageListActivity extends WebviewActivity{
	
	public static void start(Context activity,String title, String url){
		Intent intent = new Intent(activity, MessageListActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("webviewUrl", url);
		activity.startActivity(intent);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
