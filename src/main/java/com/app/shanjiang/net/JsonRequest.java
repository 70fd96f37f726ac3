/*
 * Builds signed GET and POST requests and sends them all through one shared AsyncHttpClient.
 * getInstance creates the client lazily via getClient, which picks a mode flag from the app's
 * inner state and sets the timeout and connection limit; every request helper goes through
 * getInstance. Before sending, get and post append the common parameters from APIManager and a
 * device id, then add a sign built from the secret code and a hash of the URL. loadImageByte
 * serves bytes from the app cache first and uses the network only on a miss.
 */
package com.app.shanjiang.net;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.MD5;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.UUID;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.tools.RequestManager;
import com.orhanobut.logger.Logger;

import org.apache.http.Header;

public class JsonRequest{

	/**
	 * Ends with "?" so callers can append query parameters directly.
	 */
	public static String HOST = APIManager.HOST+"?";

	public static String EVENT_LOG_HOST = APIManager.HOST+"";

	/**
	 * Mode flag passed to the client constructor; getClient sets it.
	 */
	private static int PRODUCEORTEST = 0;

	private static AsyncHttpClient client;

	public JsonRequest(Context context) {

	}

	public static void cancelRequest(Context context){
		getInstance(context).cancelRequests(context,true);
	}

	/**
	 * A plain substring test over the whole URL, so "a?user_id=5" is true, and so is any other key
	 * that merely contains "user_id".
	 */
	public static boolean containUserIdParams(String url){
		if (url.indexOf("user_id")>=0){
			return true;
		}
		return false;
	}

	public static void get(Context context, String urlString, AsyncHttpResponseHandler res) { // 用一个完整url获取一个string对象
		get(context,urlString,null,res);
	}

	public static AsyncHttpClient getClient(Context context){
		// States 0 and 2 map to 0 and state 1 maps to 1; any other state keeps the previous flag
		// value.
		if (MainApp.INNER_STATE == 0 || MainApp.INNER_STATE == 2) {
			PRODUCEORTEST = 0;
		}else if (MainApp.INNER_STATE == 1) {
			PRODUCEORTEST = 1;
		}
		// Each call builds a new client and replaces the shared field, so calling getClient
		// directly discards the client that getInstance handed out earlier.
		client = new AsyncHttpClient(context,PRODUCEORTEST, SDJJKEY.MKF_CA_CODE,true, 80, 443);
		client.setTimeout(8000); // 超时连接时间，单位毫秒
		client.setMaxConnections(5);
		return client;
	}

	public static AsyncHttpClient getInstance(Context context){
		// Checked again inside the lock so that two threads arriving together create only one
		// client.
		if(client == null){
			synchronized (RequestManager.class){
				if(client == null)
					return client = getClient(context);
			}
		}
		return client;
	}

	public static String getParamsUserHash(){
		// Hashes the user id twice with MD5; the + "" turns the inner hash into a string argument.
		return MD5.Md5(MD5.Md5(MainApp.getAppInstance().getUser_id()) + "");
	}

	public static void httpByteRequest(Context context, String url, BinaryHttpResponseHandler res){
		getInstance(context).get(url,res);
	}

	/**
	 * 加载图片
	 */
	public static void loadImageByte(Context context, String imageUrl, final APIManager.OnLoadBytes listener) {
		byte[] bytes = MainApp.getAppInstance().mCache
				.getAsBinary(imageUrl);
		if (bytes == null) {
			// On a cache miss, the listener is called only on success, and a failed download calls
			// nothing. The fetched bytes are not stored in mCache here.
			getInstance(context).get(context,imageUrl,new BinaryHttpResponseHandler(){

				@Override
				public void onSuccess(int i, Header[] headers, byte[] bytes) {
					listener.onLoadBytesOk(bytes);
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

				}
			});
		} else {
			listener.onLoadBytesOk(bytes);
		}

	}

	public static void post(Context context, String urlString, AsyncHttpResponseHandler res){
		post(context,urlString,null,res);
	}

	public static void get(Context context, String url, RequestParams params, AsyncHttpResponseHandler res) { // 用一个完整url获取一个string对象
		try {
			boolean isHaveUserId = containUserIdParams(url);
			url += APIManager.parmsAddString(context,isHaveUserId);
			StringBuilder sb = new StringBuilder(url);
			// An empty UUID is replaced by "".
			String uuid = TextUtils.isEmpty(UUID.getUUID()) ? "" : UUID.getUUID();
			sb.append("&device_id=").append(uuid);
			// The device id is sent through params rather than in the URL, while the signed string
			// sb does include it. params is created when null, so the id is always sent.
			if(params != null){
				params.put("device_id",uuid);
			}else{
				params = new RequestParams();
				params.put("device_id",uuid);
			}
			// For example, "HOST?act=x" plus the common params plus "&device_id=abc" goes to
			// getSignData; the result is hashed, prefixed with the secret code and hashed again.
			String sign = MD5.Md5(SDJJKEY.MKF_SECRET_CODE + MD5.Md5(Util.getSignData(sb.toString()))); // sign签名
			StringBuffer sb_url = new StringBuffer().append(url);
			sb_url.append("&sign=" + sign);
			url = sb_url.toString();
			Logger.e(sb.toString());
		} catch (Exception e) {
			Logger.e(e.toString());
		}
		getInstance(context).get(context,url,params,res);
	}



	public static void post(Context context, String url, RequestParams params, AsyncHttpResponseHandler res) { // 用一个完整url获取一个string对象
		try {
			boolean isHaveUserId = containUserIdParams(url);
			url += APIManager.parmsAddString(context,isHaveUserId);
			String uuid = TextUtils.isEmpty(UUID.getUUID()) ? "" : UUID.getUUID();
			// Unlike get, post puts the device id into the URL itself, so the signed string
			// matches the sent URL except for the sign. params may stay null.
			url += "&device_id=" + uuid;
			String sign = MD5.Md5(SDJJKEY.MKF_SECRET_CODE + MD5.Md5(Util.getSignData(url))); // sign签名
			StringBuffer sb = new StringBuffer().append(url);
			sb.append("&sign=" + sign);
			url = sb.toString();
			// user_id is added only to the logged string, not to the request.
			Logger.e(AsyncHttpClient.getUrlWithQueryString(true, url+"&user_id="+MainApp.getAppInstance().getUser_id(), params));
		} catch (Exception e) {
		}
		// Any exception above is swallowed silently, and the request is sent anyway.
		getInstance(context).post(context,url,params,res);
	}
		
}
