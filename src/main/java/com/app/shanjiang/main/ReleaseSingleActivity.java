/*
 * Posts a review for an ordered item: the user picks the item and one to three impression tags,
 * adds up to six photos from the camera or the photo picker, and sends them with a comment in one
 * form POST. onCreate builds the views and the upload dialog, then singleList fetches the order's
 * items; showData fills the header and loadImpressData fetches the tags that showImpressData lays
 * out. Photos arrive through onActivityResult and are decoded on worker threads, which hand each
 * result to addDecoded and then message the handler to refresh the grid. Three lists are shared by
 * the grid adapter and the upload: bitmapList holds thumbnails plus a trailing add button,
 * pathBitmapList holds the bitmaps that are sent, and pathList holds the source paths. Publishing
 * runs submit on an AsyncTask thread, and submit reports its outcome to the handler as message 200
 * or 202.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.PicGridAdapter2;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.order.model.ImpressModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.pay.Base64;
import com.app.shanjiang.photo.BitmapUtil;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ImgGridView;
import com.app.shanjiang.util.PictureUtil;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReleaseSingleActivity extends BaseActivity implements
		EasyPermissions.PermissionCallbacks {

	/**
	 * EasyPermissions request code. It is also given to AppSettingsDialog, so returning from the
	 * system settings screen comes back through onActivityResult under this code and retries
	 * cameraTask.
	 */
	private final static int RC_CAMERA = 0x2001;
	private final static int RC_STORAGE = 0x2002;

	/**
	 * The camera path asks for both storage permissions as well as CAMERA, and hasPermissions only
	 * passes when all three are granted.
	 */
	private static String[] PERMISSIONS_CAMERA = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA };

	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };


	/**
	 * Path of a capture whose result has not yet arrived; it is saved with the instance state so a
	 * recreated activity can still queue the photo.
	 */
	private String photoPath;

	/**
	 * Set to 1 by the handler after a successful post; the dialog's cancel listener uses it to
	 * choose between finishing the screen and shutting down the request.
	 */
	private int upload_status;// 上传状态 1:成功 0：失败
	private TextView txt_num, txt_name, txt_price, txt_size, txt_date,
			shopPriceTv, txt_color;
	private EditText edtContent;
	/**
	 * Item the review is posted for, taken from showData, sinleFromOrderdetail or the item
	 * picker's result; submit sends it apart from gsId, which comes from the intent.
	 */
	private int good_id;
	private String spec_id;
	private ImageView img_good;
	private String localTempImgFileName;
	private String mCurrentPhotoPath;
	private final static int REQUEST_CAMERA = 1;
	/**
	 * Item id passed by the caller; 0 when absent, in which case showData falls back to the first
	 * item in the order list.
	 */
	private int gsId;
	/**
	 * Created in submit; the cancel listener and the dialog button shut down its connection
	 * manager to abort a running request.
	 */
	public HttpClient httpclient;
	private String localTempImgDir;
	private ImgGridView mGridView;
	/**
	 * The most recent batch from the photo picker, which MyRunnable decodes.
	 */
	private ArrayList<String> photoList;
	public Context context;

	private PicGridAdapter2 mAdapter;
	/**
	 * bitmapList holds thumbnails newest first, followed by the add-button placeholder while below
	 * the limit; pathBitmapList holds the full decodes in arrival order and is what submit
	 * uploads.
	 */
	private List<Bitmap> bitmapList, pathBitmapList;

	/**
	 * Scratch slots for the latest thumbnail and full decode, written by both worker runnables and
	 * by the camera branch.
	 */
	private Bitmap minBitmap, myBitmap;
	/**
	 * Every chosen source path; saved across recreation and handed to the adapter on each refresh.
	 */
	private ArrayList<String> pathList = new ArrayList<String>();
	private String orderNo;// 订单号

	private TagFlowLayout mImpressFlowlayout;// 印象标签布局
	private TagAdapter mImpressAdapter;// 访问印象标签适配器
	private List<CatTypeModel> mImpressList;// 印象标签
	/**
	 * Comma-joined chosen tag ids, computed on the main thread when publishing and read later by
	 * submit on the background thread.
	 */
	private String impressIds;
	private boolean isfinish;
	/**
	 * Intent flag: 0 lets the header open the item picker, 1 hides the img_right view once data
	 * has loaded.
	 */
	private int isBask;

	/**
	 * Reads the intent extras, binds views and seeds the photo lists. It must run before onCreate
	 * attaches the cancel listener, because that listener needs upDlg to exist.
	 */
	private void initView() {
		gsId = getIntent().getIntExtra("gsId", 0);
		isBask = getIntent().getIntExtra("isBask", 0);
		orderNo = getIntent().getStringExtra("orderNo");

		mGridView = (ImgGridView) findViewById(R.id.gridView);
		img_good = (ImageView) findViewById(R.id.imageView1);
		txt_num = (TextView) findViewById(R.id.num_tv);
		txt_name = (TextView) findViewById(R.id.gs_name_tv);
		txt_price = (TextView) findViewById(R.id.price_tv);
		shopPriceTv = (TextView) findViewById(R.id.shop_price_tv);
		txt_size = (TextView) findViewById(R.id.txt_size);
		txt_color = (TextView) findViewById(R.id.txt_color);
		txt_date = (TextView) findViewById(R.id.textView4);
		edtContent = (EditText) findViewById(R.id.editText1);
		mImpressFlowlayout = (TagFlowLayout) findViewById(R.id.impress_flowlayout);

		bitmapList = new ArrayList<Bitmap>();
		pathBitmapList = new ArrayList<Bitmap>();
		// The add-button bitmap is taken by rendering share_add through a throwaway ImageView; the
		// cast assumes the drawable is a BitmapDrawable.
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.share_add);

		bitmapList.add(((BitmapDrawable) imageView.getDrawable()).getBitmap());
		// The photo-limit flag lives on the shared MainApp, so each new screen resets it and
		// starts below the limit.
		MainApp.getAppInstance().setMax(false);
		isfinish = false;
		showUploadDialog();
		localTempImgDir = "sdjj";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single);
		context = this;
		initView();
		// The item request is asynchronous; its answer reaches showData later, after the adapter
		// below is already set.
		singleList();
		// The adapter is given the three lists that the decode steps later fill; each change is
		// shown through myNotifyDataSetChanged.
		mAdapter = new PicGridAdapter2(context, bitmapList, pathBitmapList,
				pathList);

		mGridView.setAdapter(mAdapter);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// Only the last cell opens the chooser, and only while the limit flag is clear.
				// With three photos the list holds four entries and position 3 is the placeholder;
				// after six photos the placeholder is removed, so the last cell is a photo.
				if (bitmapList.size() > 0) {
					if (position == bitmapList.size() - 1) {
						if (!MainApp.getAppInstance().isMax()) {
							showDialog();
						}
					}
				}
			}
		});
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.layout_top).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The item picker answers under request code 200, which onActivityResult handles.
				if (isBask == 0) {
					Intent intent = new Intent(context,
							SelectSingleActivity.class);
					intent.putExtra("gsId", good_id);
					startActivityForResult(intent, 200);
				}
			}
		});

		edtContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		findViewById(R.id.btn_publish).setOnClickListener(onClickListener);

		upDlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling after a successful post closes the screen. Otherwise the client is
				// shut down to stop the request. httpclient is only assigned in submit, once the
				// images are encoded.
				if (upload_status == 1) {
					finish();
				} else if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
			}
		});

		// 如果系统回收了，就用保存的值
		if (savedInstanceState != null) {
			// Bitmaps are not saved, so after recreation they are decoded again from the saved
			// paths by MyRunnable2.
			pathList = savedInstanceState.getStringArrayList("pathList");
			photoPath = savedInstanceState.getString("photoPath");
			if (pathList != null) {
				// Both bitmap lists are emptied and the placeholder re-added so that the rebuild
				// starts from the same shape initView gives.
				bitmapList.removeAll(bitmapList);
				pathBitmapList.removeAll(pathBitmapList);
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(R.drawable.share_add);

				bitmapList.add(((BitmapDrawable) imageView.getDrawable())
						.getBitmap());

				// The pending capture is queued once: a later recreation finds it in pathList.
				if (!TextUtils.isEmpty(photoPath)) {
					pathList.add(photoPath);
					photoPath = null;
				}
				new Thread(new MyRunnable2()).start();// 显示所有图片路径对应的bitmap
			}
		}
	}

	/**
	 * Sizes the dialog to the full display width and to the display height minus the top of the
	 * visible frame; for example, 1920 px high with a frame top of 72 px gives 1848 px.
	 */
	private void setParams(WindowManager.LayoutParams params) {
		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		Rect rectgle = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		params.height = d.heightPixels - rectgle.top;
		params.width = d.widthPixels;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// photoPath is saved so that a camera result arriving after the process was recreated
		// still has its file path.
		savedInstanceState.putStringArrayList("pathList", pathList);
		savedInstanceState.putString("photoPath", photoPath);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void clearData() {
		mGridView = null;
		mAdapter = null;
		upDlg = null;
		myBitmap = null;
		minBitmap = null;
		bitmapList = null;
		pathBitmapList = null;
		photoList = null;
	}

	@Override
	public String getCurrentPageCode() {
		// Returns the page code wrapped as a JSON string by RequestParams.
		RequestParams params = new RequestParams();
		params.put("page","02900000000");
		String viewCode = params.formJsonString();
		params.clear();
		return viewCode;
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	/**
	 * 拼接已选印象的id，以逗号分隔
	 * 
	 * @return
	 */

	private String getImpressId() {
		StringBuilder sb = new StringBuilder();
		if (mImpressList != null) {
			if (mImpressList.size() > 0) {
				// The trailing comma is kept: tags 4 and 9 give "4,9,". With no tags chosen, or
				// none loaded, the result is empty, which sumbitVoid treats as no selection.
				for (int i = 0; i < mImpressList.size(); i++) {
					if (mImpressList.get(i).isChoose()) {
						sb.append(mImpressList.get(i).getImpressId() + ",");
					}
				}
			}
		}
		return sb.toString();
	}

	/*******************************************************************
	 * 权限管理
	 */

	@AfterPermissionGranted(RC_CAMERA)
	public void cameraTask() {
		// With all three permissions held, the camera starts at once; otherwise a request is made
		// with a rationale, and @AfterPermissionGranted calls this method again after the grant so
		// the camera opens without a second tap.
		if (EasyPermissions.hasPermissions(this, PERMISSIONS_CAMERA)) {
			requestCamera();
		} else {

			String permits = getString(R.string.rationale_camera);
			EasyPermissions.requestPermissions(this, permits, RC_CAMERA,
					PERMISSIONS_CAMERA);
		}
	}

	@AfterPermissionGranted(RC_STORAGE)
	public void storageTask() {
		if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
			// Same pattern as cameraTask, for the picker, using only the storage pair.
			startSelectPhoneActivity();
		} else {
			String permits = getString(R.string.rationale_camera_choose);
			EasyPermissions.requestPermissions(this, permits, RC_STORAGE,
					PERMISSIONS_STORAGE);
		}
	}

	private void startSelectPhoneActivity() {
		MainApp.getAppInstance();
		// Sets the shared MainApp.topPicNum to 7 before launching the picker, whose result comes
		// back under request code 0 with a "photo_bundle" list.
		MainApp.topPicNum = 7;
		startActivityForResult(new Intent(context, SelectPhotoActivity.class), 0);
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only a permanent denial leads anywhere: a settings dialog whose request code routes its
		// return back to the matching task. A plain denial does nothing.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			if (requestCode == RC_CAMERA) {
				String permit = getString(R.string.rationale_camera_ask_again);
				new AppSettingsDialog.Builder(this).setTitle(permit)
						.setPositiveButton(getString(R.string.setting))
						.setNegativeButton(getString(R.string.cancel))
						.setRequestCode(RC_CAMERA).build().show();
			} else if (requestCode == RC_STORAGE) {
				String permit = getString(R.string.rationale_camera_choose_again);
				new AppSettingsDialog.Builder(this).setTitle(permit)
						.setPositiveButton(getString(R.string.setting))
						.setNegativeButton(getString(R.string.cancel))
						.setRequestCode(RC_STORAGE).build().show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding to EasyPermissions is what triggers the callbacks above and the annotated
		// retry methods.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
	/*******************************************************************
	 * 
	 * 获取相机拍照的文件
	 */
	@Override
	@SuppressLint("NewApi")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on request code: 0 is the picker, REQUEST_CAMERA is a capture, 200 is the
		// item picker, and RC_CAMERA or RC_STORAGE is a return from settings. Every path that does
		// not return early ends by refreshing the photo count and dismissing the upload dialog.
		super.onActivityResult(requestCode, resultCode, data);
		getContentResolver();

		// The pending camera path is consumed by its result, whatever the outcome.
		if (requestCode == REQUEST_CAMERA)
			photoPath = null;
		if (requestCode == 0) {
			try {
				// When the picker returns no data, the exception is swallowed and nothing is
				// added. Otherwise decoding runs on a worker thread, and the grid updates through
				// addDecoded and message 103.
				photoList = data.getExtras().getStringArrayList("photo_bundle");
				pathList.addAll(photoList);
				new Thread(new MyRunnable()).start();// 显示所有图片路径对应的bitmap
			} catch (Exception e) {
			}
		} else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {

			super.onActivityResult(requestCode, resultCode, data);

			try {
				// The capture is decoded on the main thread: a 100×100 thumbnail goes to the front
				// and a 1080-path decode goes to the end. When five photos and the placeholder
				// make six entries, a seventh pushes the size past six, so the flag is set and the
				// last entry, the placeholder, is dropped.
				if (mCurrentPhotoPath != null) {
					pathList.add(mCurrentPhotoPath);
					myBitmap = getThumbBitmap(mCurrentPhotoPath, 1080);
					minBitmap = PictureUtil.getSmallBitmap(mCurrentPhotoPath,
							100, 100);
					bitmapList.add(0, minBitmap);
					if (bitmapList.size() > 6) {
						MainApp.getAppInstance().setMax(true);
						bitmapList.remove(bitmapList.size() - 1);
					}
					pathBitmapList.add(myBitmap);
					mAdapter.myNotifyDataSetChanged(pathList);
				}
			} catch (Exception e) {
			}

			isfinish = true;
		} else if (requestCode == 200 && resultCode == RESULT_OK) {
			if (data == null) {
				return;
			}
			Bundle b = data.getExtras();
			if (b != null) {
				// Color and size are joined with two spaces and the yard suffix, so "Red" and "M"
				// give "Red  M" followed by the gs_yard string.
				good_id = b.getInt("goods_id");
				spec_id = b.getString("spec_id");
				APIManager.loadUrlImage(b.getString("pic"), img_good);
				txt_name.setText(b.getString("goods_name"));
				txt_price.setText(b.getString("price"));
				String str = "";
				if (!Util.isEmpty(b.getString("color"))) {
					str = b.getString("color");
				}

				if (!Util.isEmpty(b.getString("skusize"))) {
					str = str + "  " + b.getString("skusize")
							+ getString(R.string.gs_yard);
				}

				txt_size.setText(str);
				txt_date.setText(b.getString("order_time"));

				// Tags are reloaded for the newly chosen item; showImpressData replaces the list
				// contents, which also drops earlier selections.
				loadImpressData(good_id + "");
			}
		} else if (requestCode == RC_CAMERA) {
			cameraTask();
		} else if (requestCode == RC_STORAGE) {
			storageTask();
		}

		MainApp.getAppInstance().setPhotoNum(pathBitmapList.size());
		if (upDlg.isShowing()) {
			upDlg.dismiss();
		}
	}

	/**
	 * Each picked path is decoded twice, once as a 100×100 thumbnail and once as the upload
	 * bitmap. A failure is logged and that photo skipped. addDecoded posts to the handler before
	 * the single 103 is sent, so the queue applies every add before the refresh.
	 */
	public class MyRunnable implements Runnable {
		@Override
		public void run() {
			isfinish = false;
			for (int i = 0; i < photoList.size(); i++) {
				try {
					minBitmap = PictureUtil.getSmallBitmap(photoList.get(i),
							100, 100);

					myBitmap = getResultBitmap(photoList.get(i));

					addDecoded(minBitmap, myBitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			handler.sendEmptyMessage(103);
			isfinish = true;
		}
	}

	/**
	 * Adds one decoded photo to the grid's lists. They back the grid's adapter, so they change on
	 * the main thread, ahead of the 103 that refreshes it.
	 */
	private void addDecoded(final Bitmap thumb, final Bitmap full) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A photo whose full decode came back null, because it was too narrow or too tall,
				// is not added to either list, so the two lists stay in step.
				if (full != null) {
					bitmapList.add(0, thumb);
					pathBitmapList.add(full);
				}
				// Only the placeholder goes: once the max flag is set, it is gone already.
				if (bitmapList.size() > 6 && !MainApp.getAppInstance().isMax()) {
					MainApp.getAppInstance().setMax(true);
					bitmapList.remove(bitmapList.size() - 1);
				}
			}
		});
	}

	/**
	 * Does the same as MyRunnable over the whole restored pathList, but sends 103 after every
	 * path, so the grid fills in as each one finishes; errors are ignored.
	 */
	public class MyRunnable2 implements Runnable {
		@Override
		public void run() {
			for (int i = 0; i < pathList.size(); i++) {
				try {
					minBitmap = PictureUtil.getSmallBitmap(pathList.get(i), 100,
							100);
					myBitmap = getResultBitmap(pathList.get(i));
					addDecoded(minBitmap, myBitmap);
				} catch (Exception e) {
				}
				handler.sendEmptyMessage(103);
			}
		}
	}

	// DECODE
	private Bitmap getResultBitmap(String path) {
		Bitmap resultBitmap = null;
		try {
			FileInputStream fis = new FileInputStream(new File(path));
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(fis, null, opts);
			// 高宽比
			int height = opts.outHeight;
			int width = opts.outWidth;
			int i = height / width;
			if (width > 640 && i < 5) {
				if (width > 1080) {
					resultBitmap = getThumbBitmap(path, 1080);
				} else {
					resultBitmap = getThumbBitmap(path, 0);
				}
			} else {
				handler.sendEmptyMessage(102);
			}
		} catch (Exception e) {
		}
		return resultBitmap;
	}

	private Bitmap getRealBitmap(Bitmap bitmap, String path) {
		// Applies the same width and ratio test to an already decoded bitmap, returning a
		// 1080-path decode only when it is wider than 1080 px, and null otherwise.
		int i = bitmap.getHeight() / bitmap.getWidth();
		if (bitmap.getWidth() > 640 && i < 5) {
			if (bitmap.getWidth() > 1080) {
				try {
					return getThumbBitmap(path, 1080);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * A positive size always decodes at inSampleSize 8, so each side shrinks to an eighth:
	 * 4000×3000 becomes 500×375. A size of 0 decodes at full resolution. Either result is passed
	 * with its path to BitmapUtil.reviewPicRotate.
	 */
	private Bitmap getThumbBitmap(String path, int size) throws Exception {
		Bitmap result = null;
		if (size > 0) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			int height = opts.outHeight;
			int width = opts.outWidth;
			if (height != 0) {
				int mSize = (size * height / width);
			}
			opts.inSampleSize = 8;
			opts.inJustDecodeBounds = false;
			FileInputStream fis = new FileInputStream(new File(path));
			result = BitmapFactory.decodeStream(fis, null, opts);
		} else {
			FileInputStream fis = new FileInputStream(new File(path));
			result = BitmapFactory.decodeStream(fis, null, null);
		}
		result = BitmapUtil.reviewPicRotate(result, path);
		return result;
	}

	/**
	 * The temp file's path goes both to mCurrentPhotoPath, used when the result arrives, and to
	 * photoPath, which survives recreation. The FileProvider URI is granted read access for the
	 * camera app. Only a missing camera activity is caught here.
	 */
	private void requestCamera() {
		// 启动相机程序
		try {
			localTempImgFileName = "upload_img_"
					+ SystemClock.currentThreadTimeMillis();
			File file = PictureUtil.createImageFile(localTempImgDir,
					localTempImgFileName);
			mCurrentPhotoPath = file.getAbsolutePath();
			photoPath = mCurrentPhotoPath;

			Uri uri = FileUtils.getUriByFileProvider(context, file);

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

			intent.putExtra("orientation", 0);

			startActivityForResult(intent, REQUEST_CAMERA);

		} catch (ActivityNotFoundException e) {
			Toast.makeText(this,
					getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * One dialog serves as both the progress view and the result view; on success the handler
	 * rewrites its text and its button listener.
	 */
	private Dialog upDlg;
	private TextView textView_msg;
	private TextView textView_btn;
	private LinearLayout linearLayout1;

	/**
	 * Builds the dialog once without showing it; UploadFileTask.onPreExecute shows it. Back
	 * cancels it, but a touch outside does not.
	 */
	public void showUploadDialog() {
		if (upDlg == null) {
			upDlg = new Dialog(this, R.style.GoodDetDialog);
			upDlg.setContentView(R.layout.upimg_dialog);
			upDlg.setCanceledOnTouchOutside(false);
			upDlg.setCancelable(true);

			WindowManager.LayoutParams params = upDlg.getWindow().getAttributes();
			setParams(params);

			linearLayout1 = (LinearLayout) upDlg
					.findViewById(R.id.linearLayout1);
			textView_msg = (TextView) upDlg.findViewById(R.id.textView_msg);
			textView_btn = (TextView) upDlg.findViewById(R.id.textView_btn);
			textView_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					upDlg.dismiss();
					// Before a successful post this button stops the request, once there is one. On
					// success the handler replaces this listener.
					if (httpclient != null)
						httpclient.getConnectionManager().shutdown();
				}
			});

		}

	}

	private void showDialog() {
		String[] items = getResources().getStringArray(R.array.camerae_choose);

		AlertDialog mDialog = new AlertDialog.Builder(this)
				.setTitle(getString(R.string.sel_image))
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Item index 1 opens the camera and any other index opens the picker, so
						// the order of R.array.camerae_choose must match. The photo count is
						// stored right away, before any result arrives.
						if (which == 1) {
							cameraTask();
						} else {
							storageTask();
						}
						MainApp.getAppInstance().setPhotoNum(
								pathBitmapList.size());
					}
				}).create();

		mDialog.show();
	}

	/**
	 * Shows the dialog on the main thread, then runs submit on the background thread; the outcome
	 * reaches the UI through handler messages, not onPostExecute.
	 */
	public class UploadFileTask extends AsyncTask<Void, Void, Void> {

		@Override
		public void onCancelled() {
			super.onCancelled();
		}

		@Override
		public void onPreExecute() {
			upDlg.show();
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... params) {
			submit();
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
		}
	}

	@SuppressLint("NewApi")
	public void submit() {
		// Each bitmap is compressed to JPEG at quality 90, Base64-encoded and sent as image1,
		// image2 and so on, in pathBitmapList order.
		List<NameValuePair> map = new ArrayList<NameValuePair>(
				pathBitmapList.size());
		if (pathBitmapList != null && pathBitmapList.size() > 0) {

			for (int i = 0; i < pathBitmapList.size(); i++) {
				Bitmap bitmap = pathBitmapList.get(i);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
				byte[] buffer = baos.toByteArray();
				String img = Base64.encode(buffer);
				map.add(new BasicNameValuePair("image" + (i + 1), img));

			}
		}
		map.add(new BasicNameValuePair("comment", edtContent.getText()
				.toString().trim().replace("//s+/g", "")));
		Message msg = new Message();
		String result = "";
		try {
			// The single_url pattern takes good_id, spec_id and the user id. The impress ids, with
			// their trailing comma, the intent's gsId, the version and the os follow, and order_no
			// is appended only when one was passed in.
			String url = APIManager.HOST
					+ new MessageFormat(getString(R.string.single_url)).format(
							new Object[] { String.valueOf(good_id), spec_id,
									MainApp.getAppInstance().getUser_id() })
					+ "&impressId="
					+ impressIds
					+ "&goods_id="
					+ String.valueOf(gsId)
					+ "&g="
					+ APIManager.getVersionParam()
					+ "&os=android";
			if (!StringUtils.isEmpty(orderNo)) {
				url = url + "&order_no=" + orderNo;
			}
			// The client is stored before execute so the cancel paths can shut it down
			// mid-request. Connect and read time out after 20 s each, and the entity is sent
			// chunked.
			httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 20000);
			httpclient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 20000);
			HttpPost httppost = new HttpPost(url);
			UrlEncodedFormEntity entitys = new UrlEncodedFormEntity(map, "UTF-8");
			entitys.setChunked(true);
			httppost.setEntity(entitys);
			HttpResponse response;
			response = httpclient.execute(httppost);
			// With HTTP 200, the JSON "result" decides success, and a failure message is copied
			// into the bundle; both cases send what 200 and set result code 300. Any other status
			// sends 202. Any exception, including an aborted connection or a success reply with no
			// "data" object, sends an empty 200 whose missing result falls to the failure branch.
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
				JSONObject jobj = new JSONObject(result);
				Bundle b = new Bundle();
				if (jobj.getInt("result") == 1) {
					jobj.getJSONObject("data");
					b.putInt("result", jobj.getInt("result"));
				} else {
					b.putInt("result", jobj.getInt("result"));
					b.putString("msg", jobj.getString("message"));
				}
				msg.setData(b);
				msg.what = 200;
				setResult(300, null);
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(202);
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(200);
		}
	}

	// UI线程
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {

			switch (msg.what) {
			case 200:
				System.out.println("msg.getData()==" + msg.getData());
				// On success the progress area is hidden, the uploaded bitmaps and photo count are
				// cleared, and MainApp.getSingleList is called. The button then finishes with
				// RESULT_OK, and upload_status makes a back-cancel finish as well.
				if (msg.getData().getInt("result") == 1) {
					upload_status = 1;

					linearLayout1.setVisibility(View.GONE);
					textView_msg.setText(getString(R.string.p_single_succ));
					textView_btn.setText(getString(R.string.sure));
					if (pathBitmapList.size() > 0) {
						pathBitmapList.clear();
					}
					MainApp.getAppInstance().setPhotoNum(0);
					MainApp.getAppInstance().getSingleList(0, null, null);
					textView_btn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							upDlg.dismiss();
							setResult(RESULT_OK);
							finish();

						}
					});
				} else {
					if (!Util.isEmpty(msg.getData().getString("msg"))) {
						Toast.makeText(context, msg.getData().getString("msg"),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context,
								getString(R.string.submit_fail),
								Toast.LENGTH_SHORT).show();
					}
					upDlg.dismiss();
				}
				break;
			case 202:
				Toast.makeText(context, getString(R.string.p_single_fail),
						Toast.LENGTH_SHORT).show();
				upDlg.dismiss();
				break;
			case 102:
				Toast.makeText(context, getString(R.string.img_leak),
						Toast.LENGTH_SHORT).show();
				break;
			case 103:
				MainApp.getAppInstance().setPhotoNum(pathBitmapList.size());
				mAdapter.myNotifyDataSetChanged(pathList);
				break;
			}
			super.handleMessage(msg);
		}
	};

	public View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			sumbitVoid();
		}
	};

	private void sumbitVoid() {
		// 验证是否选择了印象
		impressIds = getImpressId();

		if (StringUtils.isEmpty(impressIds)) {
			String s = getString(R.string.choose_impress_hint);
			ToastUtils.showToast(s);
		} else {
			new UploadFileTask().execute();
		}
	}

	private void singleList() {
		// Asks baskOrder2 for the intent's gsId, which is 0 when absent, at index 0.
		// switchSchedulers delivers the answer so that showData runs on the main thread.
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", ""+gsId);
		map.put("index", "0");
		RxHttpUtils.createApi(ApiService.class).
				baskOrder2(map).
				compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<ShowOrderModel>(this) {
					@Override
					public void onSuccess(ShowOrderModel model) {
						if (model!=null&&model.success()){
							showData(model);
						}
					}
				});

	}

	public void showData(ShowOrderModel model) {
		findViewById(R.id.progressBar1).setVisibility(View.GONE);
		if (model == null) {
			return;
		}
		// 是否订单下的所有商品都已评论
		if (model.getTotals() == 0) {// 评论完毕
			findViewById(R.id.layout_top).setVisibility(View.GONE);
		} else {
			findViewById(R.id.layout_top).setVisibility(View.VISIBLE);

			if (Integer.parseInt(model.getResult()) == 1) {
				List<BaskModel> bask = model.getBaskList();

				loadImpressData(gsId > 0 ? gsId+"" : bask.get(0).getGoodsId());
				// 初始化
				if (gsId > 0) {
					sinleFromOrderdetail(model.getBaskList(), gsId);
				} else {
					good_id = Integer.parseInt(bask.get(0).getGoodsId());
					spec_id = bask.get(0).getSpecId();
					APIManager.loadUrlImage(bask.get(0).getPic(), img_good);
					txt_name.setText(bask.get(0).getGoodsName());
					// The price reads "¥" plus the price plus any cut price. The ¥ is set to 8 dp,
					// and a cut price is colored from its "-" to the end, so "¥99-20" colors
					// "-20".
					StringBuilder sb = new StringBuilder("¥");
					sb.append(bask.get(0).getPrice());
					String cutPrice = bask.get(0).getCutPrice();
					if (!Util.isEmpty(cutPrice)) {
						sb.append(cutPrice);
					}
					SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
					int callIndex = sb.toString().indexOf("¥");
					int divideIndex = sb.toString().indexOf("-");
					ssb.setSpan(new AbsoluteSizeSpan(8, true), 0, callIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (!Util.isEmpty(cutPrice)) {
						ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4f20")), divideIndex, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					}
					txt_price.setText(ssb);
					String afterPrice = "¥"+bask.get(0).getShopPrice();
					// The shop price is shown with an 8 dp ¥ and a strikethrough over the amount.
					setTextViewSpannabel(shopPriceTv,afterPrice,8,true);
					String str = "";
					if (!Util.isEmpty(bask.get(0).getColor())) {
						str = bask.get(0).getColor();
					}

					if (!Util.isEmpty(bask.get(0).getSkusize())) {
						str = str + "  " + bask.get(0).getSkusize()
								+ getString(R.string.gs_yard);
					}

					txt_size.setText(str);
					txt_date.setText(Util.getDataTime(bask.get(0)
							.getOrderTime()));

					// Records index 0 of the item list as the selection on the shared MainApp.
					MainApp.getAppInstance().setIsSelect(0);
				}

				if (isBask == 1) {
					findViewById(R.id.img_right).setVisibility(View.GONE);
				}
			}
		}
	}

	private void loadImpressData(String goodsId) {
		Map<String,String> map = new HashMap<>();
		map.put("goods_id",goodsId);
		RxHttpUtils.createApi(ApiService.class).
				impressList(map).
				compose(Transformer.switchSchedulers()).
				subscribe(new CommonObserver<ImpressModel>(this){
					@Override
					public void onSuccess(ImpressModel model) {
						if (model!=null&&model.success()){
							showImpressData(model);
						}
					}
				});

	}

	private void showImpressData(ImpressModel bModel) {
		// The first non-empty answer builds the adapter and the click handling. An empty first
		// answer leaves the adapter null, so a later call tries again. Later answers replace the
		// list contents in place.
		if (mImpressAdapter == null) {
			mImpressList = bModel.getImpressList();
			if (mImpressList == null || mImpressList.size() == 0) {
				return;
			}
			mImpressAdapter = new TagAdapter<CatTypeModel>(mImpressList) {
				@Override
				public View getView(FlowLayout parent, int position, CatTypeModel catTypeModel) {
					TextView tv = (TextView) LayoutInflater.from(ReleaseSingleActivity.this).inflate(R.layout.item_showorder_cattype, parent, false);
					// Chosen and unchosen tags share a text color; only the background differs.
					if (catTypeModel.isChoose()) {
						tv.setBackground(ContextCompat.getDrawable(ReleaseSingleActivity.this, R.drawable.shape_bg_scene_select));
						tv.setTextColor(ContextCompat.getColor(ReleaseSingleActivity.this, R.color.cat_choose_color));
					} else {
						tv.setTextColor(ContextCompat.getColor(ReleaseSingleActivity.this, R.color.cat_choose_color));
						tv.setBackground(ContextCompat.getDrawable(ReleaseSingleActivity.this, R.drawable.order_detail_return_border));
					}
					tv.setText(catTypeModel.getImpressName());
					return tv;
				}
			};
			mImpressFlowlayout.setAdapter(mImpressAdapter);
			mImpressFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
				@Override
				public boolean onTagClick(View view, int position, FlowLayout parent) {
					updateChooseStatus(position);
					return false;
				}
			});
		} else {
			mImpressList.clear();
			if (bModel.getImpressList()!= null) {
				mImpressList.addAll(bModel.getImpressList());
			}
			mImpressAdapter.notifyDataChanged();
		}
	}

	/**
	 * Selections are counted before the change. Tapping a chosen tag always clears it, while an
	 * unchosen tag is selected only when fewer than three are chosen. With three chosen, tapping a
	 * fourth shows the limit toast and changes nothing.
	 */
	private void updateChooseStatus(int position) {
		int chooseCount = 0;
		for (int i = 0; i < mImpressList.size(); i++) {
			if (mImpressList.get(i).isChoose()) {
				chooseCount++;
			}
		}
		for (int i = 0; i < mImpressList.size(); i++) {
			if (i == position) {
				if (mImpressList.get(i).isChoose()) {// 取消选择
					mImpressList.get(i).setChoose(
							!mImpressList.get(i).isChoose());
				} else {
					if (chooseCount >= 3) {
						String s = getString(R.string.choose_impress_limit_hint);
						ToastUtils.showToast(s);
					} else {
						mImpressList.get(i).setChoose(
								!mImpressList.get(i).isChoose());
					}
				}
			}
		}
		mImpressFlowlayout.getAdapter().notifyDataChanged();
	}

	/**
	 * Scans every item and fills the header from each one whose numeric goods id equals gsId, so
	 * with duplicates the last match wins. The price is plain text with the yuan suffix. A
	 * non-numeric id throws NumberFormatException.
	 */
	public void sinleFromOrderdetail(List<BaskModel> baskModels, int gsId) {
		for (int i = 0, size = baskModels.size(); i < size; i++) {
			int goodsId = Integer.parseInt(baskModels.get(i).getGoodsId());
			if (gsId == goodsId) {
				good_id = goodsId;
				spec_id = baskModels.get(i).getSpecId();

				APIManager.loadUrlImage(baskModels.get(i).getPic(), img_good);
				txt_name.setText(baskModels.get(i).getGoodsName());
				txt_price.setText(baskModels.get(i).getPrice()
						+ getString(R.string.gs_yuan));
				String str = "";
				if (!Util.isEmpty(baskModels.get(i).getColor())) {
					str = baskModels.get(i).getColor();
				}

				if (!Util.isEmpty(baskModels.get(i).getSkusize())) {
					str = str + "  " + baskModels.get(i).getSkusize()
							+ getString(R.string.gs_yard);
				}

				txt_size.setText(str);
				txt_color.setText(baskModels.get(i).getColor());
				txt_date.setText(Util.getDataTime(baskModels.get(i)
						.getOrderTime()));

				MainApp.getAppInstance().setIsSelect(i);
			}
		}
	}
	/**
	 * Sizes everything up to and including the first ¥, and strikes through the rest when isDel is
	 * set: "¥129" gets an 8 dp ¥ and a struck "129".
	 */
	private void setTextViewSpannabel(TextView tv,String text,int size,boolean isDel) {
		SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
		int index = text.indexOf("¥");
		spannableString.setSpan(new AbsoluteSizeSpan(size, true), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//删除线
		if(isDel){
			spannableString.setSpan(new StrikethroughSpan(), index+1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置文字的删除线
		}
		tv.setText(spannableString);
	}
}
