package com.app.shanjiang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.activity.AnalysisSwipeBackActivity;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.fashionshop.activity.BrandGoodsListActivity;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsWebActivity;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.WithdrawDepositActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.tool.MD5;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.NetworkUtils;
import com.app.shanjiang.util.PlatformUtils;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.SystemUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.util.WebViewUtils;
import com.netease.neliveplayer.util.string.StringUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomWebView extends WebView{
	/**
	 * False from construction until the first onPageFinished, and reset to false at every
	 * onPageStarted; while false, invokeWap and stringByEvaluatingJavaScriptFromString queue
	 * scripts instead of running them.
	 */
	private boolean isJsCanRunnable = false;
	/**
	 * Script bodies without the "javascript:" prefix, kept in the order they were queued;
	 * onPageFinished runs them in that order and then empties the list.
	 */
	private List<String> jsCommand = new ArrayList<>();
	
	private TitleOnListener ontitle;
	private PageFinishListener pageFinish;
	public DataGoodsNorms norm;
	public DataGoodsNorms[] dgns;
	public Animation anim;
	/**
	 * Read from the first attribute of the CustomWebView styleable, defaulting to false; when
	 * true, onTouchEvent stops the parent from intercepting horizontal drags.
	 */
	private boolean interuptParent = false;
	public TextView mSize;
	public View mBuyBag;
	public ProgressBar progressbar;
	public Context ctx;
	public String compressPath = "";
	private Activity activity;
	static public final int	FILECHOOSER_RESULTCODE	= 1;
	/**
	 * The page's pending file-chooser callback. It is answered with null and cleared when storage
	 * is missing or the source dialog is cancelled; otherwise it is handed to MainApp once a
	 * picker or the camera is started.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Request codes for the camera and the gallery picker. The results reach the hosting activity
	 * rather than this view, so that activity must recognise these values.
	 */
	private static final int REQ_CAMERA = 2;
	private static final int REQ_CHOOSE = 3;
	/**
	 * Path and content URI of the photo file the camera is asked to write; openCarcme sets both
	 * and copies them to MainApp.
	 */
	public String imagePaths;
	public Uri cameraUri;
	/**
	 * Set only for page codes that are not marked wapRegion, in both pageCode routes.
	 */
	private String webCurrentPageCode; // web页的当前页
	
	/**
	 * Only assigned when params carries "return_url" and never cleared, so once set, each later
	 * updateLoginData call without a "type" of 1 loads it again.
	 */
	public String return_url = null;
	public JSONObject params = null;
	/**
	 * Touch position of the last ACTION_DOWN; interuptParentTouch measures drag distances from it.
	 */
	private float downX,downY;
	
	public interface TitleOnListener{
		void setWebViewTitle(String title);
	}
	/**
	 * Called with true after every page finish; the shown code never passes false.
	 */
	public interface PageFinishListener{
		void setPageFinish(boolean isPageFinish);
	}

	private HideCloseListener hideClose;
	/**
	 * Told after each page finish whether the WebView can go back, receiving true exactly when
	 * canGoBack() is true.
	 */
	public interface HideCloseListener{
		void setHideClose(boolean isHideClose);
	}

	private AlertStockNoticeListener  alerStockListener;
	/**
	 * Notified at the end of each onPageFinished, after queued scripts have been sent.
	 */
	public interface AlertStockNoticeListener {
		void showAlertStockNotice();
	}

	public void setOnAlertStockNoticeListener(AlertStockNoticeListener alerStockListener){
		this.alerStockListener = alerStockListener;
	}

	public HideCloseListener getHideClose() {
		return hideClose;
	}

	public void setHideClose(HideCloseListener hideClose) {
		this.hideClose = hideClose;
	}

	public TitleOnListener getOnWebtitle() {
		return ontitle;
	}
	
	public void setOnWebtitle(TitleOnListener onWebtitle) {
		this.ontitle = onWebtitle;
	}
	
	public PageFinishListener getPageFinish() {
		return pageFinish;
	}
	
	public void setPageFinish(PageFinishListener pageFinish) {
		this.pageFinish = pageFinish;
	}

	/**
	 * Unlike the two-argument constructor, this one creates no progress bar.
	 */
	public CustomWebView(Context context) {
		super(context);
		ctx = context;
		init (context,null,0);
	}
	
	/**
	 * Inflates a progress bar for every instance but attaches it as a child only when the view's
	 * id is gs_webview; an unattached bar still receives updates from onProgressChanged.
	 */
	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		init(context, attrs,0);
		progressbar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.preheat_load_progress, null);
		// Full width, 5 pixels high, placed at the top-left corner (x 0, y 0) of the view.
		android.widget.AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0);
		progressbar.setLayoutParams(params);
		if(getId() == R.id.gs_webview)
			addView(progressbar);
	}
	
	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ctx = context;
		init (context,attrs,defStyle);
	}
	
	
	/**
	 * Reads the styled attribute, binds the hosting Activity, applies the app-wide settings,
	 * installs both clients, turns on JavaScript, DOM storage and the database, and registers the
	 * bridge.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomWebView, defStyle, 0);
		interuptParent = a.getBoolean(0, false);
        // The TypedArray must be recycled once the value is read, since it is a pooled resource.
        a.recycle();
		// getContext() must be an Activity here; any other context type makes this cast throw
		// ClassCastException during construction.
		activity = (Activity)getContext();
		// Runs before the client and settings calls below, so those lines take precedence over any
		// matching setting this applies.
		MainApp.getAppInstance().setWebViewSetting(this,true); // 自定义设置
		// The webViewClient field is already set here, because instance field initialisers run
		// after super() returns and before the constructor body calls init.
		this.setWebViewClient(webViewClient);
		this.setWebChromeClient(new UploadChromeClient());
		this.getSettings().setJavaScriptEnabled(true); // 支持js
		this.getSettings().setDomStorageEnabled(true); // 开启本地DOM存储
		this.getSettings().setDatabaseEnabled(true); // 启用数据库
		if (Build.VERSION.SDK_INT >= 19) {
			// Remote debugging is on only when the application's FLAG_DEBUGGABLE bit is set, so a
			// non-debuggable build keeps it off; below API 19 the call is skipped.
			WebView.setWebContentsDebuggingEnabled((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		}
		// Page scripts reach the bridge as window.Android; only methods marked
		// @JavascriptInterface are callable from the page.
		addJavascriptInterface(new JavascriptBridge(), "Android");
	}
	
	/**
	 * Handles the page's file-chooser requests, forwards titles and load progress, grows the
	 * app-cache quota and replaces alert() with the app's dialog.
	 */
	public class UploadChromeClient extends WebChromeClient {

		/**
		 * Private, so only CustomWebView itself creates instances, as init does.
		 */
		private UploadChromeClient() {
		}

		/**
		 * 选择文件，弹出图片来源选择
		 */
		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg,
				String acceptType, String capture) {
			// Kept in the outer field so that whichever branch selectImage takes can answer or
			// hand on the callback.
			mUploadMessage = uploadMsg;
			selectImage();
		}

		/**
		 * 按类型选择文件，直接打开相册
		 */
		public void chooseFileWithType(ValueCallback<Uri> uploadMsg,
				String acceptType) {
			// Skips the source dialog and goes straight to the gallery picker.
			mUploadMessage = uploadMsg;
			chosePic();
		}

		/**
		 * 选择文件，直接打开相册
		 */
		public void chooseFile(ValueCallback<Uri> uploadMsg) {
			mUploadMessage = uploadMsg;
			chosePic();
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			if(ontitle != null){
				ontitle.setWebViewTitle(title);
			}
			super.onReceivedTitle(view, title);
		}

		// 设置进度条
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the bar is filled and hidden; any lower value shows it again if hidden. For
			// example, 30 makes the bar visible at 30, then 100 hides it.
			if (newProgress == 100) {
				progressbar.setProgress(newProgress);
				progressbar.setVisibility(View.GONE);
			} else {
				if (progressbar.getVisibility() == View.GONE)
					progressbar.setVisibility(View.VISIBLE);
				progressbar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants twice the requested size: a request of 4 MB sets the quota to 8 MB.
			quotaUpdater.updateQuota(requiredStorage * 2);
		}

		@Override
		public boolean onJsAlert(WebView view, final String url, String message, final JsResult result) {
			// Returning true tells the engine the alert is handled here, so no default dialog
			// appears.
			if (activity == null) {
				return true;
			}
			// Reuses the image-upload dialog layout with its picture area hidden, showing only the
			// message and one confirm button.
			final Dialog dialog = new Dialog(activity, R.style.dialog);
			dialog.setContentView(R.layout.upimg_dialog);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			View pic = dialog.findViewById(R.id.linearLayout1);
			pic.setVisibility(View.GONE);
			TextView txt = (TextView) dialog.findViewById(R.id.textView_msg);
			txt.setText(message);
			TextView btn = (TextView) dialog.findViewById(R.id.textView_btn);
			btn.setText(activity.getString(R.string.sure));
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					result.confirm();
				}
			});
			dialog.show();
			// The result is confirmed as soon as the dialog is shown, so the page's alert()
			// returns without waiting for the button tap.
			result.confirm();
			return true;
		}
	}


	private void chosePic()
	{
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		Intent chooser = Intent.createChooser(i, null);
		activity.startActivityForResult(chooser, REQ_CHOOSE);
		MainApp.getAppInstance().setmUploadMessage(mUploadMessage);
	}

	/**
	 * Starts the camera with a target file it must write to, then stores the callback, path and
	 * URI in MainApp so the activity result under REQ_CAMERA can upload that file.
	 */
	private void openCarcme() {
		Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The file name is the current millisecond time, so a clock value of 12345 gives
		// ".../sdjj/temp/12345.jpg" under external storage.
		imagePaths = Environment.getExternalStorageDirectory().getPath() + "/sdjj/temp/" + System.currentTimeMillis()
				+".jpg";
		File outFile = new File(imagePaths);
		// A new path gets its parent directories created; an existing file at that path is deleted
		// first so the camera writes a fresh one.
		if (!outFile.exists()) {
			outFile.getParentFile().mkdirs();
		} else {
			if (outFile.exists()) {
				outFile.delete();
			}
		}
		cameraUri = FileUtils.getUriByFileProvider(ctx,outFile);
		intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		activity.startActivityForResult(intentCamera, REQ_CAMERA);
		MainApp.getAppInstance().setmUploadMessage(mUploadMessage);
		MainApp.getAppInstance().setImagePath(imagePaths);
		MainApp.getAppInstance().setCameraUri(cameraUri);
	}

	/**
	 * Returns true only when external storage reports MEDIA_MOUNTED; otherwise it shows a short
	 * toast (duration 0 is LENGTH_SHORT) and returns false.
	 */
	public final boolean checkSDcard() {
		boolean flag = true;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(activity, "请插入手机存储卡再使用本功能", 0).show();
			flag = false;
		}
		return flag;
	}

	/**
	 * Without mounted storage the page's callback is answered with null and cleared at once, so
	 * the chooser is not left pending; otherwise a two-item dialog offers the gallery (item 0) or
	 * the camera (item 1).
	 */
	public final void selectImage() {
		if (!checkSDcard()) {
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
			}
			return;
		}
		String[] selectPicTypeStr = { "相册图片", "拍照"};
		Dialog dialog = new AlertDialog.Builder(activity).setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					// 相册图片
					case 0:
						chosePic();
						break;
					// 拍照
					case 1:
						openCarcme();
						break;
					default:
						break;
				}
			}
		}).create();
		// Cancelling through back or an outside touch answers the page with null; choosing an item
		// does not count as a cancel, so the callback stays set for the picker or camera.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
			}
		});
		dialog.show();
	}

	/**
	 * Methods the page calls as window.Android.name(...). Most open an activity from the hosting
	 * Activity; login, share and pageCode also overwrite the shared params field.
	 */
	public class JavascriptBridge{

		/**
		 * 跳转到活动详情
		 * @param activityId 活动Id
		 */
		@JavascriptInterface
		public void activity(String activityId){
			Intent intent = new Intent(activity, PromotionDetailActivity.class);
			intent.putExtra("PromotionDetailActivity_activityId", activityId);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public String checkOS(){
			// Always returns the literal "android".
			return "android";
		}

		/**
		 * 获取app版本号
		 * @return
		 */
		@JavascriptInterface
		public String checkVersion(){
			return MainApp.getVersion();
		}

		/**
		 * 获取登录状态
		 * @return
		 */
		@JavascriptInterface
		public String checkLogin(){
			// Returns {"uid","token","uuid"} as a string; if a put fails, the keys added before
			// the failure are still returned.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("uid", MainApp.getAppInstance().getUser_id());
				jsonObject.put("token", UserInfoCache.getInstance().getToken(activity));
				jsonObject.put("uuid", Util.getUUID(activity));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return jsonObject.toString();
		}

		/**
		 * 返回首页
		 */
		@JavascriptInterface
		public void backHome(){
			goHome();
		}

		/**
		 * 登录
		 */
		@JavascriptInterface
		public void login(){
			// When already logged in, updateLoginData runs at once with the current params;
			// otherwise LoginHolder starts login with request code 100 and runs updateLoginData on
			// success.
			if (Util.getLoginStatus(activity)) {
				updateLoginData();
			} else {
				LoginHolder.newInstance(activity, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						updateLoginData();
					}
				}).startLoginActivity(100);
			}
		}

		/**
		 * 登录
		 * @param params 配置信息;
		 */
		@JavascriptInterface
		public void login(String params){
			try {
				// The argument is URL-decoded as UTF-8 and parsed as JSON; on either failure
				// params keeps its previous value and login still proceeds.
				CustomWebView.this.params = new JSONObject(URLDecoder.decode(params,"UTF-8"));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (Util.getLoginStatus(activity)) {
				updateLoginData();
			} else {
				LoginHolder.newInstance(activity, new LoginHolder.LoginCallBackListener() {
					@Override
					public void onLoginSuccess() {
						updateLoginData();
					}
				}).startLoginActivity(100);
			}
		}

		/**
		 * 订单列表
		 * @param type 订单查询类型
		 */
		@JavascriptInterface
		public void startOrder(String type){
			// The page's type string is turned into an OrderQueryType before the order list opens.
			OrderQueryType orderQueryType = OrderQueryType.getOrderQueryType(type);
			UIHelper.toOrderActivity(activity,orderQueryType,null);
		}

		/**
		 * 会员中心
		 */
		@JavascriptInterface
		public void memberCenter(){
			MemberCenterActivity.start(activity);
		}

		/**
		 * 跳转到某一个商品页面
		 * @param goodsId 商品Id
		 */
		@JavascriptInterface
		public void goods(String goodsId){
			Intent intent = new Intent(activity, GoodsDetailActivity.class);
			intent.putExtra("GoodsDetailActivity_gsId",goodsId);
			// SINGLE_TOP reuses the detail activity if it is already on top of the task instead of
			// stacking a second copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
		}

		/**
		 * 跳转到某一个专题页面
		 * @param specialId 专题Id
		 */
		@JavascriptInterface
		public void special(String specialId){
			Intent intent = new Intent(activity, SpecialGoodsActivity.class);
			intent.putExtra("SpecialGoodsActivity_gsId",specialId);
			intent.putExtra("fromType", "");
			// Inside a SpecialGoodsActivity the new special page is started without SINGLE_TOP, so
			// it stacks over the current one; elsewhere SINGLE_TOP is added.
			if (activity instanceof SpecialGoodsActivity) {
				activity.startActivity(intent);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
			}
		}

		/**
		 * 特价专区分类商品列表
		 * @param catId 商品所属分类Id
		 */
		@JavascriptInterface
		public void classifySpecial(String catId){
			Intent intent = new Intent(activity, ClassifyActivity.class);
			intent.putExtra("ClassifyActivity_cartId",catId);
			activity.startActivity(intent);
		}


		@JavascriptInterface
		public void channelGoods(String catId,String title){
			Intent intent = new Intent(getContext(),ClassifyGoodsItemsWebActivity.class);
			intent.putExtra("title",title);
			intent.putExtra("cat_id",catId);
			getContext().startActivity(intent);
		}

		/**
		 * 立即购买，跳转到订单页面(购物车页面)
		 * @param jsonStr 订单页面所需参数信息
		 */
		@JavascriptInterface
		public void buy  (String jsonStr) {
			try {

				// goods_id, num and spec_id are parallel comma-separated lists: "11,12", "1,2" and
				// "5,6" make two items (11, 1, 5) and (12, 2, 6), each added to both the order and
				// cart lists before the order page opens; any missing key, bad number or shorter
				// list stops silently, keeping items already added and not opening the page.
				JSONObject jsonObject = new JSONObject(jsonStr);
				String goodId = jsonObject.getString("goods_id");
				String num = jsonObject.getString("num");
				String spec_id = jsonObject.getString("spec_id");
				String[] goodId_array = goodId.split("\\,");
				String[] num_array = num.split("\\,");
				String[] spec_id_array = spec_id.split("\\,");
				for(int i=0; i<goodId_array.length; i++)
				{
					OrderItem orderItem = new OrderItem();
					orderItem.gsId = goodId_array[i];
					orderItem.num = Integer.valueOf(num_array[i]);
					orderItem.specId = Integer.valueOf(spec_id_array[i]);
					MainApp.getAppInstance().addOrderList(orderItem,true);
					MainApp.getAppInstance().addCartList(orderItem,true);
				}
				entraceOrderView();
			} catch (Exception e) {
			}
		}

		/**
		 * 回传优惠券并关闭页面
		 * @param coupon 优惠券Id
		 */
		@JavascriptInterface
		public void coupon(String coupon){
			// Hands the coupon code back as RESULT_OK data to whichever activity started the
			// hosting one, then finishes it; the intent's target class only carries the extra.
			Intent intent = new Intent(activity, OrderNewActivity.class);
			intent.putExtra("couponCode",coupon);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}

		/**
		 * 去首页
		 * @param type 首页Tab类型
		 */
		@JavascriptInterface
		public void homeTab(String type){
			try{
				// Publishes the tab type as the data of an Event with id 65559, then finishes the
				// hosting activity; any exception is only logged.
				Event storyEvent = new Event(65559);
				storyEvent.setData(type);
				EventPublish.sendEvent(storyEvent);
				activity.finish();
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * 体验
		 */
		@JavascriptInterface
		public void experienceVip(){
			// Records the lottery as complete in the user info cache.
			UserInfoCache.getInstance().setLotteryComplete(ctx,true);
		}

		/**
		 * 跳转到另一个webview
		 * @param url 另一个webview的Url
		 */
		@JavascriptInterface
		public void web(String url){
			// Opens the URL in a new PromotionDetailActivity rather than in this view.
			startWebViewActivity(url);
		}

		/**
		 * 用户关注品牌列表
		 * @param brandId 品牌Id
		 * @param brandStyleId 品牌风格Id
		 * @param title 标题
		 */
		@JavascriptInterface
		public void brand(String brandId,String brandStyleId ,String title){
			BrandGoodsListActivity.start(activity,title,brandId,null,brandStyleId);
		}

		/**
		 * 拉起调用Android本地分享功能
		 * @param msg 所需数据
		 */
		@JavascriptInterface
		public void share(String msg){
			// Decodes msg into params, fills a DataSpeciallist with the share text, image, link
			// and optional mini-program path, collects channel ids from shareConf.shareData, then
			// shows the share dialog unless one is already open.
			JSONArray jsonArray = null;
			int[] ids = null;
			String activeUrl = "";
			String wxMiniPath = "";
			boolean wxMini = false;
			int showType = 0;

            DataSpeciallist sharedInfo = new DataSpeciallist();
            try {
				params = new JSONObject(URLDecoder.decode(msg,"UTF-8"));
                if (!Util.isEmpty(MainApp.getAppInstance().getSpecial_id())) {
                    sharedInfo.spId = MainApp.getAppInstance().getSpecial_id();
                }
				sharedInfo.imgUrl = params.getString("imgUrl");
                sharedInfo.share_content = params.getString("shareContent");
                sharedInfo.share_title = params.getString("shareTitle");
				// wxMini is true only when wxMiniPath is present, not JSON null, and non-empty.
				if(!params.isNull("wxMiniPath")) {
					wxMiniPath = params.getString("wxMiniPath");
                	//判断是否为微信小程序
                	wxMini = !StringUtils.isEmpty(wxMiniPath);
					//配置微信小程序信息
					sharedInfo.wxMiniPath = wxMiniPath;
				}else{
					wxMini = false;
				}
				sharedInfo.wxMini = wxMini;
				//标记是web分享
				sharedInfo.isWapShare = true;
				activeUrl = params.getString("activeUrl");
				sharedInfo.activeUrl = activeUrl;
				// showType arrives as a string and is parsed as an int; a non-numeric value throws
				// NumberFormatException, which neither catch clause below handles.
				showType = Integer.valueOf(params.getString("showType"));

				JSONObject shareConf = params.getJSONObject("shareConf");
				jsonArray = shareConf.getJSONArray("shareData");

				// Each entry's "type" string becomes one channel id: [{"type":"1"},{"type":"3"}]
				// gives ids {1, 3}.
				ids = new int[jsonArray.length()];
				for(int i=0;i<jsonArray.length();i++){
					JSONObject object = jsonArray.getJSONObject(i);
					String type_str =  object.getString("type");
					int type = Integer.valueOf(type_str);
					ids[i] = type;
				}
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			if(dialogFlag) {
				ShareDialog shareDialog = new ShareDialog(((Activity)activity),ids != null, showType, ids,null,sharedInfo, 0, new ShareDialog.ShareDialogCallBack() {
					@Override
					public void onResult(int id) {
					}

					@Override
					public void closeDialog() {
						dialogFlag = true;
					}

					@Override
					public void shareState(int shareFromWap) {

					}
				},activity instanceof PromotionDetailActivity ? ((PromotionDetailActivity)activity).getShareSource() : null);
				//唤起界面直接点分享 也发微信消息
				if (MainApp.getAppInstance().getShareFromWap() == 1) {
					loadUrl("javascript:shareResult(" + MainApp.getAppInstance().getShareFromWap() + ",android)");
				}
				dialogFlag = false;
			}
		}

		/**
		 * 获取存储在硬盘的通用数据
		 */
		@JavascriptInterface
		public String getCommonParams(){
			// This local map shadows the params field; nothing here touches the shared field.
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("os", "android");
			params.put("userId", MainApp.getAppInstance().getUser_id());
			// The version with dots replaced by underscores and prefixed with "Api", so a version
			// a.b.c gives "Apia_b_c".
			params.put("g", "Api"+MainApp.getVersion().replace('.', '_'));
			params.put("uuid", Util.getUUID(getContext()));
			params.put("imei", Util.getDeviceId(getContext()));
			params.put("channel", Util.getChannel(getContext()));
			params.put("scope_code", MainApp.getAppInstance().getScopeCode() + "");
			params.put("res", MainApp.getAppInstance().getResolution());
			params.put("version", MainApp.getVersion());
			params.put("system_version", SystemUtils.getSystemVersion());
			params.put("system_model", StringUtils.replaceSpecialStr(SystemUtils.getSystemModel()));
			params.put("app_type", "3");
			// Serialised with fastjson's JSONObject rather than org.json.
			return new com.alibaba.fastjson.JSONObject(params).toJSONString();
		}

		/**
		 * 微信授权登录
		 */
		@JavascriptInterface
		public void authorize(String type){
			try {
				// Only type "1" starts Wechat authorisation; any other value does nothing.
				if("1".equals(type)){
					PlatformUtils.authorize(Wechat.NAME, new PlatformActionListener() {
						@Override
						public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
							// The openid from the authorisation result is sent to the page's
							// isAuthorize; View.post makes loadUrl run on the UI thread.
							final String openId = (String) hashMap.get("openid");
							post(new Runnable() {
								@Override
								public void run() {
									loadUrl("javascript:isAuthorize('"+openId+"')");
								}
							});
						}

						@Override
						public void onError(Platform platform, int i, Throwable throwable) {
						}

						@Override
						public void onCancel(Platform platform, int i) {
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}



        /**
         * 存入当前持有的金币
         */
        @JavascriptInterface
        public void myStock(String myWealth){
            // An empty or null value leaves the stored wealth unchanged.
            if(!TextUtils.isEmpty(myWealth)){
                SharedSetting.setMyWealth(activity,myWealth);
            }
        }

        @JavascriptInterface
        public void pageCode(final Map<String, String> params1) {
            try {
                params = new JSONObject(URLDecoder.decode(simpleMapToJsonStr(params1),"UTF-8"));
                // Called before the new page's values are recorded below.
                AnalysisManager.requestPageActionHttp();
                String pageCode = getCurrentPageCode(params);
                if (!TextUtils.isEmpty(pageCode)) {
                    final Activity activity = (Activity) getContext();
                    final boolean isWapRegion = isWapRegion(params);
                    // For a page not marked wapRegion, the request carries the new code and the
                    // previous last code, the hosting analysis activity is given that previous
                    // code, and a start time is recorded; for a wapRegion page only the page is
                    // told to do its own statistics.
                    if (!isWapRegion) {
                        final RequestParams params = new RequestParams();
                        params.put("c_page_code",pageCode);
                        params.put("last_page_code", AnalysisManager.getLastPageCode());
                        if (activity instanceof AnalysisSwipeBackActivity) {
                            AnalysisSwipeBackActivity analysisActivity = (AnalysisSwipeBackActivity)activity;
                            analysisActivity.setLastPageCode(AnalysisManager.getLastPageCode());
                        } else if(activity instanceof AnalysisActivity){
                            AnalysisActivity analysisActivity = (AnalysisActivity)activity;
                            analysisActivity.setLastPageCode(AnalysisManager.getLastPageCode());
                        }
                        AnalysisManager.setPageActionParams(params);
                        AnalysisManager.setStartTime(System.currentTimeMillis());
                        setWebCurrentPageCode(pageCode);
                    }
                    // Runs after last_page_code was read above, so the request holds the previous
                    // page and the next call will see this one.
                    AnalysisManager.setLastPageCode(pageCode);
                    if (isWapRegion) {
                        //通知Web页面可以进行页面统计
                        loadUrl("javascript:isSetPageCode()");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }

        @JavascriptInterface
        public void paySuccess(String payno) {
            getPaySuccess(payno);
        }

        @JavascriptInterface
        public void payFalure(String desc) {
            // The page's description text is shown as a short toast.
            Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
        }

        /**
		 * 关闭界面
		 */
		@JavascriptInterface
		public void close(){
			activity.finish();
		}
        @JavascriptInterface
        public int networkType(){
            return NetworkUtils.getNetworkType();
        }

		/**
		 * 跳转某个订单详情
		 */
		@JavascriptInterface
		public void order(String orderNo){
			// When not logged in, the call does nothing.
			if(Util.getLoginStatus(activity)) {
                Intent intent = new Intent(activity, UserOrderDetailActivity.class);
                intent.putExtra("order_no", orderNo);
                activity.startActivity(intent);
            }
		}

		/**
		 * 动态调整webview高度
		 */
		@JavascriptInterface
		public void webHeight(int height){
			//动态调整webview高度
			final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.WRAP_CONTENT, UITool.dip2px(height));
			// The height is given in dp and converted with dip2px, so 100 becomes 100 times the
			// screen density in pixels; the layout change is posted to the view and the same
			// params object is also stored as the view's tag.
			post(new Runnable() {
				@Override
				public void run() {
					setLayoutParams(params);
					setTag(params);
				}
			});
		}

		@JavascriptInterface
		public void call(String phone) {
			// An empty or null phone number is ignored.
			if(!TextUtils.isEmpty(phone)){
				Util.callPhone(activity, phone);
			}
		}
	}

	private boolean dialogFlag = true;

	/**
	 * 下单
	 */
	public void entraceOrderView () {
		Intent intent = new Intent(activity, OrderNewActivity.class);
		intent.putExtra("fromPage", "购物车图标");
		activity.startActivity(intent);
	}

	/**
	 * 打开新的活动页面
	 * @param url 页面Url
	 */
	private void startWebViewActivity(String url) {
		Intent intent = new Intent(activity, PromotionDetailActivity.class);
		intent.putExtra("PromotionDetailActivity_activeUrl", url);
		activity.startActivity(intent);
	}

	/**
	 * H5 主动注册登录状态
	 * @param isLogin true 已经登录 false 未登录
	 */
	public void setLoginStatus(boolean isLogin){
		// Only true triggers an update; false is ignored.
		if(isLogin){
			updateLoginData();
		}
	}

	/**
	 * 登录成功后更新助手的数据
	 */
	private void updateLoginData () {
		// Three outcomes: "type" 1 opens MainActivity on the login fragment and stops; otherwise a
		// provided return_url is stored; then the stored return_url is loaded, or, if none has
		// ever been stored, the page reloads when "reload" is 1.
		if(params!=null && params.has("type")){
			// A type that fails to parse stays 0, which falls through to the return_url and reload
			// handling.
			int type = 0;
			try {
				type = params.getInt("type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if(type==1){
				///返回主页登录
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("fromPage", "loginFragment");
				activity.startActivity(intent);
				return;
			}
		}

		if(params!=null && params.has("return_url")){
			try {
				return_url = params.getString("return_url");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(return_url == null){
			if(params!=null && params.has("reload")) {
				int reload = 0;
				try {
					reload = params.getInt("reload");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (reload == 1) {
					reload();
				}
			}
		}else{
			// Goes through the loadUrl override, so an app-server URL gets the common query fields
			// appended.
			loadUrl(return_url);
		}
	}

	/**
	 * 转发登录
	 */
	private void loginToApp(JSONObject paramsObj) {
		// Same flow as the bridge login methods, reading the params field through updateLoginData.
		if(Util.getLoginStatus(activity)){
			updateLoginData();
		}else {
			///去登录
			LoginHolder.newInstance(activity, new LoginHolder.LoginCallBackListener() {
				@Override
				public void onLoginSuccess() {
					//刷新Ui
					updateLoginData();
				}
			}).startLoginActivity(100);
		}
	}

	/**
	 * 转发登录
	 */
	private void loginToWap(final String callback) {
		// When logged in, sends {"uid", "key"} to the page's invokeWap("login", ...); otherwise
		// opens the login fragment and registers a follow-up Runnable in MainApp that sends the
		// same values.
		if(Util.getLoginStatus(activity)){
			Map<String, String> params = new HashMap<String, String>();
			String uid = MainApp.getAppInstance().getUser_id();
			// key is the MD5 of the user id concatenated with APIManager.preEncrypt.
			String rkey = MD5.Md5(uid  + APIManager.preEncrypt);
			params.put("uid", uid);
			params.put("key", rkey);
			invokeWap("login", params, callback);
		}else {
			///去登录
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("fromPage", "loginFragment");
			activity.startActivity(intent);
			MainApp.getAppInstance().setFollowHandler(new Runnable() {
				@Override
				public void run() {
					// Built when the follow-up runs rather than now, so it uses the user id
					// available after login.
					Map<String, String> params = new HashMap<String, String>();
					String uid = MainApp.getAppInstance().getUser_id();
					String rkey = MD5.Md5(uid + APIManager.preEncrypt);
					params.put("uid", uid);
					params.put("key", rkey);
					invokeWap("login", params, callback);
				}
			});
		}
	}

	/**
	 * 回到首页
	 */
	public void goHome(){
		MainApp.getAppInstance().goHome();
	}

	/**
	 * 通用H5GET 方式跳转
	 * @param url
	 * @param additionalHttpHeaders
	 */
	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
		// Both loadUrl overloads route through addParams, javascript: URLs included; addParams
		// changes a URL only when it contains "http" and isAppServer accepts it.
		url = addParams(url);
		super.loadUrl(url, additionalHttpHeaders);
	}

	/**
	 * 通用H5Url跳转
	 * @param url
	 */
	@Override
	public void loadUrl(String url) {
		url = addParams(url);
		super.loadUrl(url);
	}

	/**
	 * 调用wap页的invokeWap方法，执行回调
	 * @param methodName String
	 * @param params Map
	 */
	public void invokeWap(String methodName, Map params, String callback){
		// Builds invokeWap('method', json, 'callback'): a null map becomes the literal null and a
		// null callback becomes ''. For "login", {uid:"7"} and "cb" this yields invokeWap('login',
		// {"uid":"7"}, 'cb'), run now if the page has finished loading, otherwise queued.
		String paramsJson = "null";
		StringBuilder funStringBuilder = new StringBuilder();
		if(params != null){
			JSONObject json = new JSONObject(params);
			paramsJson = json.toString();
		}
		if(callback == null){
			callback = "";
		}
		if (isJsCanRunnable) {
			funStringBuilder.append("javascript:");
			funStringBuilder.append("invokeWap(");
			funStringBuilder.append("'");
			funStringBuilder.append(methodName);
			funStringBuilder.append("', ");
			funStringBuilder.append(paramsJson);
			funStringBuilder.append(", ");
			funStringBuilder.append("'");
			funStringBuilder.append(callback);
			funStringBuilder.append("'");
			funStringBuilder.append(")");
			loadUrl(funStringBuilder.toString());
		} else {
			funStringBuilder.append("invokeWap(");
			funStringBuilder.append("'");
			funStringBuilder.append(methodName);
			funStringBuilder.append("', ");
			funStringBuilder.append(paramsJson);
			funStringBuilder.append(", ");
			funStringBuilder.append("'");
			funStringBuilder.append(callback);
			funStringBuilder.append("'");
			funStringBuilder.append(")");
			// Queued without the "javascript:" prefix because onPageFinished adds it when draining
			// the queue.
			jsCommand.add(funStringBuilder.toString());
		}
	}

	/**
	 * H5 WebViewClient 客户端对象
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Order matters: listeners are told first, then isJsCanRunnable is set so later calls
			// run directly, queued scripts are sent in their original order and cleared, and
			// finally the stock notice listener fires.
			if (pageFinish != null) {
				pageFinish.setPageFinish(true);
			}
			if (hideClose != null) {
				if(view.canGoBack()){
					hideClose.setHideClose(true);
				}else{
					hideClose.setHideClose(false);
				}
			}
			isJsCanRunnable = true;
			if (jsCommand.size() != 0) {
				for (String command : jsCommand) {
					loadUrl("javascript:" + command);
				}
				jsCommand.clear();
			}

			if (alerStockListener != null) {
				alerStockListener.showAlertStockNotice();
			}
			super.onPageFinished(view, url);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Every new load blocks direct script calls again, so commands issued while the page
			// loads wait for its onPageFinished.
			isJsCanRunnable = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			//证书校验失败时不继续加载
			sslErrorHandler.cancel();
		}

		@SuppressLint("LongLogTag")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			JSONObject shareConf = null;
			if (url.startsWith("youpin://")) {
				String[] urls = url.split("\\?", 2);
				String urlPath = urls[0];
				try {
					Map<String, String> hashMap = new HashMap<>();
					if(urls.length==2){
						// Only pairs with exactly one '=' are used, so "flag" or "a=b=c" is
						// skipped; every other pair rebuilds params from all pairs seen so far,
						// while a shareConf value is decoded into its own JSON object.
						String[] params = urls[1].split("&");
						for (String param : params) {
							String[] param_obj = param.split("=");
							if(param_obj.length==2){
								hashMap.put(param_obj[0], param_obj[1]);
								if(!"shareConf".equals(param_obj[0])){
									// A URL whose only pair is shareConf, or that has no query,
									// leaves params holding the values from an earlier call.
									CustomWebView.this.params = new JSONObject(URLDecoder.decode(simpleMapToJsonStr(hashMap),"UTF-8"));
								}else{
									shareConf = new JSONObject(URLDecoder.decode(param_obj[1],"UTF-8"));
								}
								if("isCart".equals(param_obj[0])){
									String is_login_in_wap = param_obj[1];
									"1".equals(is_login_in_wap);
								}
								if("isCheck".equals(param_obj[0])){
                                    String is_check = param_obj[1];
                                    // isCheck=1 answers the page's getOS before the path is
                                    // dispatched, in addition to whatever the path itself does.
                                    if("1".equals(is_check)){
										loadUrl("javascript:getOS(android)");
                                    }
                                }
							}
						}
					}
				} catch (Exception e) {
					// A decode or parse failure stops reading further pairs, but dispatch below
					// still runs with whatever params holds.
					e.printStackTrace();
				}
				// 检测系统
				if(urlPath.equals("youpin://checkOS")){
					//返回调起方法所需信息
					loadUrl("javascript:getOS(android)");
				}
				// 检测APP版本
				else if(urlPath.equals("youpin://checkVersion")){
					//返回调起方法所需信息
					String version = MainApp.getVersion();
					loadUrl("javascript:getVersion('"+version+"')");
				}
				//H5支付成功
				else if(urlPath.equals("youpin://paySuccess")) {
					//返回调起方法所需信息
					try {
						String payno = params.getString("payno");
						getPaySuccess(payno);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				//H5支付失败
				else if(urlPath.equals("youpin://payFalure")){
					try {
						Toast.makeText(activity, params.getString("desc"), Toast.LENGTH_SHORT).show();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// 检测登录状态
				else if (urlPath.equals("youpin://checkLogin")) {
					//返回调起方法所需信息
					String uuid = MainApp.getAppInstance().getUser_id();
					String token = UserInfoCache.getInstance().getToken(activity);
					String uuid1 = Util.getUUID(activity);
					loadUrl("javascript:isLogin('" + uuid + "','" + token + "','" + uuid1 + "')");
					return true;
				}
				// 登录
				else if (urlPath.equals("youpin://login")) {
					loginToApp(params);
				}
				//退出 关闭窗口
				else if (urlPath.equals("youpin://close")) {
					activity.finish();
				}
				// 回到App首页
				else if (urlPath.equals("youpin://backHome")) {
					goHome();
				}
				// tab 页面
				else if (urlPath.equals("youpin://homeTab")) {
					try {
						String type = params.getString("type");
						Event storyEvent = new Event(65559);
						storyEvent.setData(type);
						EventPublish.sendEvent(storyEvent);
						activity.finish();
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				else if(urlPath.equals("youpin://experienceVip")) {
					UserInfoCache.getInstance().setLotteryComplete(ctx,true);
				}
				// 跳转到另一个webview
				else if (urlPath.equals("youpin://web")) {
					try {
						String webUrl = params.getString("url");
						startWebViewActivity(webUrl);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// 立即购买，跳转到订单页面
				else if (urlPath.equals("youpin://buy")) {
					try {
						String goodId = params.getString("goods_id");
						String num = params.getString("num");
						String spec_id = params.getString("spec_id");
						// Same parallel comma-separated lists as the bridge buy method, with the
						// same silent stop on bad input.
						String[] goodId_array = goodId.split("\\,");
						String[] num_array = num.split("\\,");
						String[] spec_id_array = spec_id.split("\\,");
						for (int i = 0; i < goodId_array.length; i++) {
							OrderItem orderItem = new OrderItem();
							orderItem.gsId = goodId_array[i];
							orderItem.num = Integer.valueOf(num_array[i]);
							orderItem.specId = Integer.valueOf(spec_id_array[i]);
							MainApp.getAppInstance().addOrderList(orderItem, true);
							MainApp.getAppInstance().addCartList(orderItem, true);
						}
						entraceOrderView();
					} catch (Exception e) {
					}
				}
				// 单品详情
				else if (urlPath.equals("youpin://goods")) {
					Intent intent = new Intent(activity, GoodsDetailActivity.class);
					try {
						// If goodsId is missing, the detail activity still starts without the id
						// extra.
						intent.putExtra("GoodsDetailActivity_gsId",params.getString("goodsId"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
				}
				//打开专题
				else if (urlPath.equals("youpin://special")) {
					Intent intent = new Intent(activity, SpecialGoodsActivity.class);
					try {
						intent.putExtra("SpecialGoodsActivity_gsId",params.getString("specialId"));
						intent.putExtra("fromType", "");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (activity instanceof SpecialGoodsActivity) {
						activity.startActivity(intent);
					} else {
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						activity.startActivity(intent);
					}
					return true;
				}
				//打开分类列表
				else if (urlPath.equals("youpin://classifySpecial")) {
					Intent intent = new Intent(activity, ClassifyActivity.class);
					try {
						intent.putExtra("ClassifyActivity_cartId", params.getString("catId"));
						intent.putExtra("ClassifyActivity_title", params.getString("catName"));

					} catch (JSONException e) {
						Log.e("classifySpecial params error ", e.getMessage());
					}
					// Starts the classify page even when catId or catName could not be read.
					activity.startActivity(intent);
					return true;
				}
				//打开会员中心
				else if(urlPath.equals("youpin://memberCenter")){
					MemberCenterActivity.start(activity);
					return true;
				}
				//商品分享
				else if (urlPath.equals("youpin://share")) {
					// Same as the bridge share method, except that the channel ids come from the
					// separately parsed shareConf pair; without that pair ids stays null and the
					// dialog is told no ids are present.
					int[] ids = null;
					DataSpeciallist sharedInfo = new DataSpeciallist();
					int showType = 0;

					try {
						if (!Util.isEmpty(MainApp.getAppInstance().getSpecial_id())) {
							sharedInfo.spId = MainApp.getAppInstance().getSpecial_id();
						}
						sharedInfo.imgUrl = CustomWebView.this.params.getString("imgUrl");
                        sharedInfo.share_content = CustomWebView.this.params.getString("shareContent");
						sharedInfo.share_title = CustomWebView.this.params.getString("shareTitle");
						if(!CustomWebView.this.params.isNull("wxMiniPath")) {
							String wxMiniPath = CustomWebView.this.params.getString("wxMiniPath");
							//判断是否为微信小程序
							boolean wxMini = !StringUtils.isEmpty(wxMiniPath);
							//配置微信小程序信息
							sharedInfo.wxMini = wxMini;
							sharedInfo.wxMiniPath = wxMiniPath;
						}else{
							sharedInfo.wxMini = false;
						}
						//标记是web分享
						sharedInfo.isWapShare = true;
						String activeUrl = CustomWebView.this.params.getString("activeUrl");
						sharedInfo.activeUrl = activeUrl;
						showType = Integer.valueOf(CustomWebView.this.params.getString("showType"));

						if (shareConf != null) {
							JSONArray jsonArray = shareConf.getJSONArray("shareData");
							ids = new int[jsonArray.length()];
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);
								String type_str = object.getString("type");
								int type = Integer.valueOf(type_str);
								ids[i] = type;
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					if(dialogFlag) {
						ShareDialog shareDialog = new ShareDialog((Activity) activity,ids != null, showType, ids,null, sharedInfo, 0, new ShareDialog.ShareDialogCallBack() {
							@Override
							public void onResult(int id) {
							}

							@Override
							public void closeDialog() {
								dialogFlag = true;
							}

							@Override
							public void shareState(int shareFromWap) {
							}
						},activity instanceof PromotionDetailActivity ? ((PromotionDetailActivity)activity).getShareSource() : null);

						//唤起界面直接点分享 也发微信消息
						if (MainApp.getAppInstance().getShareFromWap() == 1) {
							loadUrl("javascript:shareResult(" + MainApp.getAppInstance().getShareFromWap() + ",android)");
						}
						dialogFlag = false;
					}
				}
				// 本地订单详情
				else if (urlPath.equals("youpin://order")) {
                    // Not logged in means no activity starts.
                    if(Util.getLoginStatus(activity)) {
                        Intent intent = new Intent(activity, UserOrderDetailActivity.class);
                        try {
                            intent.putExtra("order_no", params.getString("orderno"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(intent);
                    }
				}
				// 调起电话
				else if (urlPath.equals("youpin://call")) {
					try {
						// The phone value is read twice from params; an empty value is ignored.
						if(!TextUtils.isEmpty(params.getString("phone"))){
							Util.callPhone(activity, params.getString("phone"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				else if(urlPath.equals("youpin://authorize")){
					try {
						// Same Wechat authorisation as the bridge method, keyed on the "type"
						// value in params.
						if("1".equals(params.getString("type"))) {
							PlatformUtils.authorize(Wechat.NAME, new PlatformActionListener() {
								@Override
								public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
									final String openId = (String) hashMap.get("openid");
									post(new Runnable() {
										@Override
										public void run() {
											loadUrl("javascript:isAuthorize('" + openId + "')");
										}
									});
								}

								@Override
								public void onError(Platform platform, int i, Throwable throwable) {
								}

								@Override
								public void onCancel(Platform platform, int i) {
								}
							});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
                else if(urlPath.equals("youpin://myStock")){
                    try {
                        String myWealth = params.getString("myWealth");
                        if(!TextUtils.isEmpty(myWealth)){
                            SharedSetting.setMyWealth(activity,myWealth);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
				//页面统计
				else if(urlPath.equals("youpin://pageCode")) {
					// Same logic as the bridge pageCode, but using params already parsed from the
					// query; only JSONException is caught here.
					try {
						AnalysisManager.requestPageActionHttp();
						String pageCode = getCurrentPageCode(params);
						if(!TextUtils.isEmpty(pageCode)){
							// This local shadows the activity field; both refer to the same
							// hosting Activity.
							Activity activity = (Activity)getContext();
							final boolean isWapRegion = isWapRegion(params);
							if(!isWapRegion) {
								// This local shadows the params field inside the block, so the
								// puts below go to the request object, not the shared JSON.
								final RequestParams params = new RequestParams();
								params.put("c_page_code",pageCode);
								params.put("last_page_code", AnalysisManager.getLastPageCode());
								if (activity instanceof AnalysisSwipeBackActivity) {
									AnalysisSwipeBackActivity analysisActivity = (AnalysisSwipeBackActivity)activity;
									analysisActivity.setLastPageCode(AnalysisManager.getLastPageCode());
								} else if(activity instanceof AnalysisActivity){
									AnalysisActivity analysisActivity = (AnalysisActivity)activity;
									analysisActivity.setLastPageCode(AnalysisManager.getLastPageCode());
								}
								AnalysisManager.setPageActionParams(params);
								AnalysisManager.setStartTime(System.currentTimeMillis());
								setWebCurrentPageCode(pageCode);
							}
							AnalysisManager.setLastPageCode(pageCode);
							if (isWapRegion) {
								//通知Web页面可以进行页面统计
								loadUrl("javascript:isSetPageCode()");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return true;
				}else if(urlPath.equals("youpin://networkType")){
                    int networkType = NetworkUtils.getNetworkType();
                    loadUrl("javascript:getNetworkType("+networkType+")");
                }else if(urlPath.equals("youpin://webHeight")){//动态设置高度
					try {
						// Runs without post, unlike the bridge method, because WebViewClient
						// callbacks arrive on the UI thread; the height is converted from dp with
						// dip2px.
						int height = Integer.parseInt(params.getString("height"));
						//动态调整webview高度
						RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
								RadioGroup.LayoutParams.WRAP_CONTENT, UITool.dip2px(height));
						setLayoutParams(params);
						setTag(params);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return true;
				}else if(urlPath.equals("youpin://brand")){
					try {
						String brandId = params.getString("brandId");
						String brandStyleId = params.getString("brandStyleId");
						String title = params.getString("title");
						BrandGoodsListActivity.start(activity,title,brandId,null,brandStyleId);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return true;
				}else if(urlPath.equals("youpin://channelGoods")){
					try {
						// This route reads "id", whereas the bridge channelGoods receives the same
						// category id as catId.
						String id = params.getString("id");
						String title = params.getString("title");
						Intent intent = new Intent(getContext(),ClassifyGoodsItemsWebActivity.class);
						intent.putExtra("title",title);
						intent.putExtra("cat_id",id);
						getContext().startActivity(intent);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// 资源位详情
				else if(urlPath.equals("youpin://activity")){
					Intent intent = new Intent(activity, PromotionDetailActivity.class);
					try {
						intent.putExtra("PromotionDetailActivity_activityId",params.getString("activityId"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					activity.startActivity(intent);
				} else if (urlPath.equals("youpin://startOrder")) {
					try {
						String type = params.getString("type");
						// An empty type is ignored here; the bridge startOrder applies no such
						// check.
						if (!StringUtil.isEmpty(type)) {
							OrderQueryType orderQueryType = OrderQueryType.getOrderQueryType(type);
							UIHelper.toOrderActivity(activity, orderQueryType, null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (urlPath.equals("youpin://coupon")) {
					try {
						Intent intent = new Intent(activity, OrderNewActivity.class);
						intent.putExtra("couponCode",params.getString("coupon"));
						activity.setResult(Activity.RESULT_OK, intent);
						activity.finish();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// youpin:// 协议的链接都由客户端处理
				return true;
			}
			// Ordinary URLs get the default handling and load in this view.
			return super.shouldOverrideUrlLoading(view, url);
		}
	};
	/**
	 * 为URL拼接通用参数, only on a page of the app's own server, since they carry the user's id and token
	 * @param url
	 * @return
	 */
	private String addParams(String url) {
		// Applies only to non-empty URLs containing "http" that WebViewUtils.isAppServer accepts;
		// the fields are joined with '&' if a '?' is already present, else with '?'. Values are
		// not URL-encoded, except that the model name goes through replaceSpecialStr, and a URL
		// that already carries these fields gets them appended again.
		if (!TextUtils.isEmpty(url) && (url.contains("http")||url.contains("https")) && WebViewUtils.isAppServer(url)) {
			if (url.contains("?")) {
				url = url + "&";
			} else {
				url = url + "?";
			}
			url += "version=" + MainApp.getVersion() + "&user_id=" + MainApp.getAppInstance().getUser_id()
					+ "&uuid="+ Util.getUUID(getContext())+"&os=android"+"&app_type=3"
					+ "&system_model=" + StringUtils.replaceSpecialStr(SystemUtils.getSystemModel())
					+ "&token=" + UserInfoCache.getInstance().getToken(MainApp.getAppInstance())
					+ "&channel=" + Util.getChannel(getContext())
					+ "&system_version=" + SystemUtils.getSystemVersion();
		}
		return url;
	}

	/**
	 * 一些事件触摸处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		//使父布局不拦截WebView的事件
		if (interuptParent) {
			// Only instances whose styled attribute enabled it change the parent's touch
			// interception; the event is still passed to super either way.
			interuptParentTouch(event);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * 中断Parent父布局
	 *
	 * @param event
	 */
	private void interuptParentTouch(MotionEvent event) {
		// On a move, both offsets from the down point must exceed 8 pixels. From (100,100) to
		// (130,110) gives dx 30 and dy 10, a rightward result (114), so the parent stops
		// intercepting; a move to (103,150) fails the dx threshold and changes nothing. Up or
		// cancel always hands interception back.
		float currentX, currentY;
		currentX = event.getX();
		currentY = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = currentX;
				downY = currentY;
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaX = currentX - downX;
				float deltaY = currentY - downY;
				if (Math.abs(deltaX) > 8 && Math.abs(deltaY) > 8) {
					int direction = getOrientation(deltaX, deltaY);
					switch (direction) {
						case 114:
							// Left and right drags keep the events in this view; up and down drags
							// leave the parent free to intercept.
							getParent().requestDisallowInterceptTouchEvent(true);
							break;
						case 108:
							getParent().requestDisallowInterceptTouchEvent(true);
							break;
						case 116:
							break;
						case 98:
							break;
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
	}

	/**
	 * 获取滑动方向
	 * @param disX
	 * @param disY
	 * @return
	 */
	private int getOrientation(float disX, float disY) {
		// Returns 114 for a right swipe, 108 for left, 98 for down and 116 for up; equal absolute
		// offsets fall to the vertical branch.
		if (Math.abs(disX) > Math.abs(disY)) {//X轴移动
			//向右滑
			if (disX > 0) {
				return 114;
			}
			//向左滑
			return 108;
		} else {//Y轴移动
			//向下滑
			if (disY > 0) {
				return 98;
			}
			//向上滑
			return 116;
		}
	}

	/**
	 * 当前页面的pageCode
	 * @param paramsJo
	 * @return
	 * @throws JSONException
	 */
	private String getCurrentPageCode(JSONObject paramsJo) throws JSONException {
		// A null object yields an empty page code, which both pageCode routes treat as nothing to
		// record.
		if (paramsJo == null) {
			return "";
		}
		String pageCodeStr = "";
		// Copies only non-null, non-empty page, contentId and position values, renaming contentId
		// to content_id, and returns the RequestParams JSON form as the page code.
		RequestParams requestParams = new RequestParams();
		if (!paramsJo.isNull("page")) {
			String page = paramsJo.getString("page");
			if(!TextUtils.isEmpty(page)) {
				requestParams.put("page", page);
			}
		}
		if (!paramsJo.isNull("contentId")) {
			String contentId = paramsJo.getString("contentId");
			if(!TextUtils.isEmpty(contentId)) {
				requestParams.put("content_id", contentId);
			}
		}
		if (!paramsJo.isNull("position")) {
			String position = paramsJo.getString("position");
			if(!TextUtils.isEmpty(position)) {
				requestParams.put("position", position);
			}
		}
		pageCodeStr = requestParams.formJsonString();
		requestParams.clear();
		return pageCodeStr;
	}

	/**
	 * 是否为Wap页注明的URL
	 * @param paramsJo
	 * @return
	 * @throws JSONException
	 */
	private boolean isWapRegion(JSONObject paramsJo) throws JSONException {
		// True only when wapRegion is present, not JSON null, and non-empty; any other value
		// counts as an app-tracked page.
		if (!paramsJo.isNull("wapRegion")) {
			String wapRegion = paramsJo.getString("wapRegion");
			if (!TextUtils.isEmpty(wapRegion)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 支付成功处理
	 * @param payno 支付单号
	 */
	private void getPaySuccess(String payno) {
		// Sets RESULT_OK with an empty intent on the hosting activity, then opens
		// WithdrawDepositActivity with true and the payment number; the hosting activity is not
		// finished here.
		activity.setResult(Activity.RESULT_OK, new Intent());
		WithdrawDepositActivity.star(activity, true, payno);
	}

	/**
	 * Hand-builds a flat JSON object of string values: {a=1, b=x} becomes {"a":"1","b":"x"}, in
	 * the map's iteration order, after the trailing comma is cut. Keys and values are not escaped,
	 * and a null or empty map gives the text "null".
	 */
	public String simpleMapToJsonStr(Map<String, String> params){
		if (params == null || params.isEmpty()) {
			return "null";
		}
		String jsonStr = "{";
		Set<?> keySet = params.keySet();
		for (Object key : keySet) {
			jsonStr += "\"" + key + "\":\"" + params.get(key) + "\",";
		}
		jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
		jsonStr += "}";
		return jsonStr;
	}

	public String getWebCurrentPageCode() {
		return webCurrentPageCode;
	}

	public void setWebCurrentPageCode(String webCurrentPageCode) {
		this.webCurrentPageCode = webCurrentPageCode;
	}

	/**
	 * Takes a script without the "javascript:" prefix; it runs now if the page has finished
	 * loading, otherwise it waits in jsCommand for the next onPageFinished.
	 */
	public void stringByEvaluatingJavaScriptFromString(String command) {
		if (isJsCanRunnable) {
			loadUrl("javascript:" + command);
		} else {
			jsCommand.add(command);
		}
	}
}
