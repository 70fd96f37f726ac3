/*
 * Lets a user request a return for an order item. The user picks a reason from a server-loaded
 * spinner, sets a quantity between 1 and the limit passed in the intent, writes an explanation and
 * attaches photos from the camera or a picker, then submits everything as one multipart request.
 * pathList is the shared list of photo paths: the grid adapter, the camera and picker results,
 * saved state and the upload all read and write it. Submitting validates the form in commit and
 * shows a blocking dialog. It then compresses the photos on a worker thread, and the handler
 * brings control back to choose one of two upload endpoints by whether shopId is empty. On success
 * it opens RejectDetailActivity with the returned number and finishes.
 */
package com.app.shanjiang.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ReturnPicGridAdapter2;
import com.app.shanjiang.adapter.SpinnerAdapter;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.CauseBean;
import com.app.shanjiang.model.RefundCauseBean;
import com.app.shanjiang.model.ReturnResponce;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.tool.FileUtils;
import com.app.shanjiang.ui.ImgGridView;
import com.app.shanjiang.util.PictureUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The lint suppression covers the anonymous Handler subclass held in the handler field below.
 */
@SuppressLint("HandlerLeak")
public class AskForReturnActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "AskForReturnActivity";

    /**
     * Reason chosen in the spinner. It is null while the placeholder entry is selected, and commit
     * refuses to submit in that state.
     */
    public CauseBean selectCause;
    private EditText returnIntroduceET;
    private String explain;//问题描述
    private String orderNo;
    private String goodsId;
    private String detailNo;
    private String shopId;
    private String specId;
    /**
     * Quantity parsed from the counter text in commit and sent as the number field.
     */
    private int returnNum;
    /**
     * Upper bound for the quantity counter. It is 1 from the constructor unless the returnNum
     * extra overrides it.
     */
    private int topReturnNum;
    /**
     * Unit price from the returnPrice extra, 0 when the extra is absent. It is multiplied by the
     * counter to show the refund amount.
     */
    private float returnPrice;
    private TextView returnReasonTV;
    private TextView returnMoneyTV;
    private TextView returnMoneyTopTV;
    private ImageView returnNumDeleIV;
    private ImageView returnNumAddIV;
    private TextView returnNumTV;
    private TextView numText;
    private Button commitBtn;
    private Spinner spinner;
    private ImgGridView mGridView;
    private ReturnPicGridAdapter2 adapter;
    private ImageView returnPicBcIv;
    private ImageView returnPicTpIv;
    /**
     * Preformatted total shown instead of quantity times unit price once the counter reaches
     * topReturnNum.
     */
    private String returnTotalPriceStr;
    public Context context;
    /**
     * Blocking progress dialog. It is created once, reused, and dismissed by both callbacks of
     * each upload.
     */
    private Dialog upDialog;
    /**
     * Photo paths shown in the grid and uploaded in order. The whole list is replaced when saved
     * state is restored.
     */
    private ArrayList<String> pathList;

    private String localTempImgDir;
    private String localTempImgFileName;
    /**
     * Path of the last camera target file. Unlike photoPath it is not cleared when the camera
     * returns, and it is the value appended to pathList on RESULT_OK.
     */
    private String mCurrentPhotoPath;

    private static final int REQUEST_CAMERA = 1;
    private String photoPath;//拍照时地址

    /**
     * Created during Activity construction on the main thread, so the message sent from the
     * compression thread runs the upload back on that thread. Message 0 chooses the retail
     * endpoint when shopId is set, otherwise the order endpoint.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (TextUtils.isEmpty(shopId)) {
                        submit();
                    } else {
                        submit4retail();
                    }

                    break;
            }

        }
    };

    public AskForReturnActivity() {
        // The list must exist before initView builds the grid adapter over it.
        pathList = new ArrayList<String>();
        topReturnNum = 1;
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes a single page entry to a JSON string. The params are cleared only after the
        // string is taken.
        RequestParams params = new RequestParams();
        params.put("page", "05400000000");
        String pageCodes = params.formJsonString();
        params.clear();
        return pageCodes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_for_return);
        // context must be set before initView, which passes it to the grid adapter, and before
        // initData formats strings with it.
        context = this;
        initView();
        initListener();
        // The reason request is asynchronous, so the spinner is filled later, and only if the
        // request succeeds.
        loadCause();
        initData();
        // This runs after initView, so the adapter already exists. photoPath is set each time the
        // camera is launched and cleared when its result arrives. A non-empty saved value is
        // therefore appended as the captured photo
        // when the Activity is recreated.
        if (savedInstanceState != null) {
            pathList = (ArrayList) savedInstanceState.getStringArrayList("pathList");
            photoPath = (String) savedInstanceState.getString("photoPath");
            if (pathList != null) {
                if (!TextUtils.isEmpty(photoPath)) {
                    pathList.add(photoPath);
                }
                // Re-syncs the app-wide photo count and points the adapter at the restored list.
                // This is needed because the adapter was built over the constructor's empty list.
                MainApp.getAppInstance().setPhotoNum(pathList.size());
                adapter.myNotifyDataSetChanged(pathList);
            }
        }
    }

    private void initData() {
        // Extras arrive as strings. A missing returnNum keeps the limit at 1 and a missing
        // returnPrice keeps the unit price at 0, while a non-numeric value throws here.
        String num = getIntent().getStringExtra("returnNum");
        if (!TextUtils.isEmpty(num)) {
            topReturnNum = Integer.parseInt(num);
        }
        String returnPriceStr = getIntent().getStringExtra("returnPrice");
        returnTotalPriceStr = getIntent().getStringExtra("returnTotalPrice");
        if (!TextUtils.isEmpty(returnPriceStr)) {
            returnPrice = Float.parseFloat(returnPriceStr);
        }
        orderNo = getIntent().getStringExtra("orderNo");
        goodsId = getIntent().getStringExtra("goodsId");
        specId = getIntent().getStringExtra("specId");
        shopId = getIntent().getStringExtra("shopId");
        detailNo = getIntent().getStringExtra("detailNo");

        // The counter always starts at 1, so the first amount shown is one unit price; for
        // example, 12.5 is shown as "12.5".
        String currentReturnPriceStr = 1 * returnPrice + "";
        returnNumTV.setText(1 + "");

        setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), currentReturnPriceStr));
        returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), currentReturnPriceStr));

        // With a limit of 1 the counter cannot move, so the plus button starts disabled.
        if (1 >= topReturnNum) {
            returnNumAddIV.setBackgroundResource(R.drawable.return_add_unable);
            returnNumAddIV.setClickable(false);
        }

        // Minus starts disabled because the count may not drop below 1.
        returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_unable);
        returnNumDeleIV.setClickable(false);

    }

    private void initListener() {
        findViewById(R.id.img_back).setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        returnNumAddIV.setOnClickListener(this);
        returnNumDeleIV.setOnClickListener(this);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no photos, any cell opens the source dialog. With 1 or 2 photos only the
                // trailing add cell does, and with 3 or more no click opens it.
                if (pathList.size() == 0) {
                    showDialog();
                } else if (pathList.size() < 3) {
                    // only the trailing "add" cell opens the picker
                    if (position == pathList.size()) {
                        showDialog();
                    }
                }
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder built in initSpinner, whose cause is null.
                CauseBean causeBean = (CauseBean) parent.getAdapter().getItem(position);
                // Choosing the placeholder clears the reason, hides both required-field markers
                // and discards every attached photo.
                if (causeBean.getCause() == null) {
                    selectCause = null;
                    returnPicBcIv.setVisibility(View.INVISIBLE);
                    returnPicTpIv.setVisibility(View.INVISIBLE);
                    returnReasonTV.setText(causeBean.getDesc());
                    pathList.clear();
                    adapter.myNotifyDataSetChanged(pathList);
                    MainApp.getAppInstance().setPhotoNum(pathList.size());
                } else {
                    // The two markers show whether this reason requires text and photos, matching
                    // the checks made in commit.
                    if (causeBean.isMustTxt()) {
                        returnPicBcIv.setVisibility(View.VISIBLE);
                    } else {
                        returnPicBcIv.setVisibility(View.INVISIBLE);
                    }
                    if (causeBean.isMustImg()) {
                        returnPicTpIv.setVisibility(View.VISIBLE);
                    } else {
                        returnPicTpIv.setVisibility(View.INVISIBLE);
                    }
                    selectCause = causeBean;
                    ((SpinnerAdapter) parent.getAdapter()).setSelecedBean(selectCause);
                    returnReasonTV.setText(causeBean.getDesc());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        returnIntroduceET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                // Shows the live character count of the explanation.
                numText.setText(String.valueOf(text.length()));

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initSpinner(RefundCauseBean refundCauseBean) {
        // Builds the list with a placeholder at index 0 followed by the server reasons, so spinner
        // positions are shifted by one from the response list.
        List<CauseBean> beanList = new ArrayList<>();
        CauseBean choose = new CauseBean();
        choose.setDesc(getResources().getString(R.string.return_choose_cause));
        beanList.add(choose);
        beanList.addAll(1, refundCauseBean.getRefundCauses());
        SpinnerAdapter adapter = new SpinnerAdapter(this, beanList);
        spinner.setAdapter(adapter);

    }

    private void initView() {
        returnPicBcIv = findViewById(R.id.return_pic_bc_iv);
        returnPicTpIv = findViewById(R.id.return_pic_iv0);
        spinner = findViewById(R.id.spinner);
        returnReasonTV = findViewById(R.id.return_reason_tv);
        returnMoneyTV = findViewById(R.id.return_money_tv);
        returnMoneyTopTV = findViewById(R.id.return_money_tv2);
        returnNumDeleIV = findViewById(R.id.return_num_dele_iv);
        returnNumAddIV = findViewById(R.id.return_num_add_iv);
        returnNumTV = findViewById(R.id.return_num_tv);
        numText = (TextView) findViewById(R.id.text_num);
        returnIntroduceET = findViewById(R.id.return_introduce_et);
        commitBtn = findViewById(R.id.commit_btn);
        mGridView = findViewById(R.id.return_gridView);
        // Resets the app-wide full-photos flag for this screen; onActivityResult sets it once
        // three photos are held.
        MainApp.getAppInstance().setMax(false);
        // Directory name passed to PictureUtil.createImageFile for camera output.
        localTempImgDir = "sdjj";
        adapter = new ReturnPicGridAdapter2(context, pathList);
        mGridView.setAdapter(adapter);
    }

    private void returnNumAdd() {
        // Reads the count back from the counter text, so that TextView is the only store of the
        // quantity until commit parses it.
        int num = Integer.parseInt(returnNumTV.getText().toString());
        num++;

        String currentReturnPriceStr = num * returnPrice + "";

        returnNumTV.setText(num + "");
        setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), currentReturnPriceStr));
        returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), currentReturnPriceStr));
        // Every increment leaves the count at 2 or more, so the minus button becomes usable.
        if (num > 0) {
            returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_able);
            returnNumDeleIV.setClickable(true);
        }

        // At the limit, plus is disabled and the computed amount is replaced by the total extra.
        // For example, with limit 3 and price 12.5, stepping from 2 to 3 first shows 37.5 and then
        // the returnTotalPrice string.
        if (num >= topReturnNum) {
            returnNumAddIV.setBackgroundResource(R.drawable.return_add_unable);
            returnNumAddIV.setClickable(false);

            setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), returnTotalPriceStr));
            returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), returnTotalPriceStr));
        }
    }

    private void returnNumDele() {
        int num = Integer.parseInt(returnNumTV.getText().toString());
        // The amount shown is count times unit price again, even if the total was shown before.
        // For example, with limit 3, stepping from 2 to 1 leaves plus enabled and disables minus.
        num--;
        String currentReturnPriceStr = num * returnPrice + "";
        returnNumTV.setText(num + "");
        setTextViewSpannabel(returnMoneyTV, String.format(context.getString(R.string.return_money), currentReturnPriceStr));
        returnMoneyTopTV.setText(String.format(context.getString(R.string.return_money_top), currentReturnPriceStr));

        if (num < topReturnNum) {
            returnNumAddIV.setBackgroundResource(R.drawable.return_add_able);
            returnNumAddIV.setClickable(true);
        }
        if (num <= 1) {
            returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_unable);
            returnNumDeleIV.setClickable(false);
        } else {
            returnNumDeleIV.setBackgroundResource(R.drawable.return_sub_able);
            returnNumDeleIV.setClickable(true);
        }
    }

    private void setTextViewSpannabel(TextView tv, String source) {
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        // Colors everything after the first yen sign up to the end. If there is no yen sign,
        // indexOf gives -1 and the whole string is colored.
        int startIndex = source.indexOf("¥");
        ForegroundColorSpan valueColorSpan = new ForegroundColorSpan(Color.parseColor("#f1148f"));
        builder.setSpan(valueColorSpan, startIndex + 1, source.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(builder);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.commit_btn) {
            commit();
        } else if (id == R.id.return_num_dele_iv) {
            returnNumDele();
        } else if (id == R.id.return_num_add_iv) {
            returnNumAdd();
        }
    }

    private void changePicDegree() {
        // Compresses each attached photo from the adapter's decoded bitmaps, which are matched to
        // pathList by index. It swaps in the compressed path when one is returned, and an empty
        // result keeps the original file. It runs on the worker thread started in commit, then
        // hands control back to the main thread through the handler.
        List<Bitmap> bitmapList = adapter.bitmapList;

        for (int index = 0; index < pathList.size(); index++) {

            String path = PictureUtil.compressImage(bitmapList.get(index));
            if (!TextUtils.isEmpty(path)) {
                pathList.set(index, path);
            }
        }
        handler.sendEmptyMessage(0);
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the photo picker and REQUEST_CAMERA is the camera. RC_CAMERA and
        // RC_STORAGE come back from the settings screen opened by AppSettingsDialog and re-run the
        // matching permission check.
        if (requestCode == 0) {
            try {
                // A cancelled picker can return null data or no photo_bundle list. The exception
                // is swallowed and the list is left unchanged.
                pathList.addAll(data.getExtras().getStringArrayList("photo_bundle"));
                adapter.myNotifyDataSetChanged(pathList);
            } catch (Exception e) {
                // no photos returned
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // Cleared whether or not the capture succeeded, so saved state no longer reports a
            // pending capture.
            photoPath = null;
            if (resultCode == Activity.RESULT_OK) {
                super.onActivityResult(requestCode, resultCode, data);
                try {
                    if (mCurrentPhotoPath != null) {
                        pathList.add(mCurrentPhotoPath);
                        // Holding three or more photos sets the app-wide max flag.
                        if (pathList.size() >= 3) {
                            MainApp.getAppInstance().setMax(true);
                        }
                        adapter.myNotifyDataSetChanged(pathList);
                    }
                } catch (Exception e) {
                    // keep the current list
                }
            }
        } else if (requestCode == RC_CAMERA) {
            cameraTask();
        } else if (requestCode == RC_STORAGE) {
            storageTask();
        }
        // Every branch ends by publishing the current photo count.
        MainApp.getAppInstance().setPhotoNum(pathList.size());
    }

    private void showDialog() {
        // Item index 1 starts the camera flow, and any other index opens the gallery picker.
        final String[] paths = getResources().getStringArray(R.array.camerae_choose);
        new AlertDialog.Builder(this).setTitle(getString(R.string.sel_image)).setItems(paths,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            cameraTask();
                        } else {
                            storageTask();
                        }
                        // Runs right after a flow starts and before any photo comes back, so it
                        // reports the count as it was.
                        MainApp.getAppInstance().setPhotoNum(pathList.size());
                    }
                }).create().show();
    }

    private static final int RC_CAMERA = 0x2001;
    private static final int RC_STORAGE = 0x2002;
    /**
     * The camera flow requests the storage permissions plus CAMERA, while the picker flow requests
     * only the storage pair.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * EasyPermissions calls this again once every RC_CAMERA permission is granted. So a first tap
     * that only triggers the request still reaches the camera after the user allows it.
     */
    @AfterPermissionGranted(RC_CAMERA)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_CAMERA)) {
            requestCamera();

        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, RC_CAMERA);
        }

    }

    private void requestCamera() {
        try {
            // The file name is the prefix plus the thread's CPU time in milliseconds.
            localTempImgFileName = "upload_img_" + SystemClock.currentThreadTimeMillis();
            File file = PictureUtil.createImageFile(localTempImgDir, localTempImgFileName);
            // Both fields are set before launching, so onActivityResult and onSaveInstanceState
            // can find the target file.
            photoPath = mCurrentPhotoPath = file.getAbsolutePath();
            // The output file is passed as a content URI from FileUtils, and read permission on it
            // is granted to the camera app.
            Uri imageUri = FileUtils.getUriByFileProvider(context, file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra("orientation", 0);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this , getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted,
        // onPermissionsDenied and the AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(RC_STORAGE)
    public void storageTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
            startSelectPhoneActivity();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, RC_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions get a dialog pointing to the app settings. Its
        // request code comes back to onActivityResult, which retries the matching task. A plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == RC_CAMERA) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(getString(R.string.rationale_camera_ask_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel))
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            } else if (requestCode == RC_STORAGE) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(getString(R.string.rationale_camera_choose_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel))
                        .setRequestCode(RC_STORAGE)
                        .build()
                        .show();
            }

        }
    }

    private void startSelectPhoneActivity() {
        MainApp.topPicNum = 4;
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        // The picker's result arrives in onActivityResult with request code 0.
        startActivityForResult(intent, 0);
    }

    private RequestBody convertToRequestBody(String param) {
        // Wraps a plain string as a form-data body and is used for every text field of both
        // uploads.
        return RequestBody.create(MediaType.parse("multipart/form-data"), param);
    }

    /**
     * Posts an order return: text fields keyed in snake_case plus one file part per photo, named
     * uploadFile0, uploadFile1 and so on in pathList order. It needs selectCause to be non-null,
     * which commit ensures.
     */
    private void submit() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("explain", convertToRequestBody(explain));
        map.put("order_no", convertToRequestBody(orderNo));
        map.put("goods_id", convertToRequestBody(goodsId));
        map.put("spec_id", convertToRequestBody(specId));
        map.put("cause", convertToRequestBody(selectCause.getCause()));
        map.put("number", convertToRequestBody(returnNum + ""));

        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            File file = null;
            try {
                    file = new File(path);
                    //创建RequestBody对象
                    RequestBody body  = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                    //MultipartBody.Part借助文件名完成最终的上传
                    MultipartBody.Part part;
                    part = MultipartBody.Part.createFormData("uploadFile"+i, file.getName(), body);
                    parts.add(part);
            } catch (Exception e) {
                // Any failure while building a part stops the method before the request is sent.
                return;
            }
        }
        RxHttpUtils.createApi(ApiService.class)
                .returnGoods(parts,map)
                .compose(Transformer.<ReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnResponce>(this) {
                    @Override
                    public void onSuccess(ReturnResponce returnResponce) {
                        // The dialog is closed before the result is acted on, and a null response
                        // only closes it.
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        if (returnResponce != null) {
                            if (returnResponce.success()) {
                                MainApp.getAppInstance().setIsfresh(true);

                                // Sets the app-wide refresh flag, then replaces this screen with
                                // the return detail.
                                toRejectDetail(returnResponce.getReturnNo());
                            } else {
                                Toast.makeText(context, returnResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        Toast.makeText(context, getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Same flow as submit, for items that have a shopId. It sends to askForReturnOrder with
     * camelCase field names, and detailNo and shopId take the place of order_no.
     */
    private void submit4retail() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("explain", convertToRequestBody(explain));
        map.put("detailNo", convertToRequestBody(detailNo));
        map.put("shopId", convertToRequestBody(shopId));
        map.put("goodsId", convertToRequestBody(goodsId));
        map.put("specId", convertToRequestBody(specId));
        map.put("cause", convertToRequestBody(selectCause.getCause()));
        map.put("number", convertToRequestBody(returnNum + ""));

        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            File file = null;
            try {
                file = new File(path);
                //创建RequestBody对象
                RequestBody body  = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                //MultipartBody.Part借助文件名完成最终的上传
                MultipartBody.Part part;
                part = MultipartBody.Part.createFormData("uploadFile"+i, file.getName(), body);
                parts.add(part);
            } catch (Exception e) {
                return;
            }
        }
        RxHttpUtils.createApi(ApiService.class)
                .askForReturnOrder(parts, map)
                .compose(Transformer.<ReturnResponce>switchSchedulers())
                .subscribe(new CommonObserver<ReturnResponce>(this) {
                    @Override
                    public void onSuccess(ReturnResponce returnResponce) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        if (returnResponce != null) {
                            if (returnResponce.success()) {
                                MainApp.getAppInstance().setIsfresh(true);

                                toRejectDetail(returnResponce.getReturnNo());
                            } else {
                                Toast.makeText(context, returnResponce.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        Toast.makeText(context, getString(R.string.submit_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private void toRejectDetail(String returnNo) {
        Intent toIntent = new Intent(this, RejectDetailActivity.class);

        toIntent.putExtra("RejectDetailActivity_returnNo", returnNo);
        // fromPage tells RejectDetailActivity which screen opened it. This screen then finishes,
        // so going back does not return to the filled form.
        toIntent.putExtra("fromPage", "AskForReturnPage");
        startActivity(toIntent);
        this.finish();
    }


    private void commit() {
        // Values are read before validation because submit and submit4retail use explain and
        // returnNum.
        explain = returnIntroduceET.getText().toString();
        String returnNumStr = returnNumTV.getText().toString();
        returnNum = Integer.parseInt(returnNumStr);

        // Checks run in order: a reason must be chosen, then photos are needed if the reason
        // demands them, then text of at least 2 characters if it demands text. The first failure
        // shows a toast and stops.
        if (selectCause == null) {
            Toast.makeText(this, "请填写必选项", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectCause.isMustImg()) {
            if (pathList.size() == 0) {
                Toast.makeText(this, "请填写必选项", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (selectCause.isMustTxt()) {
            if (TextUtils.isEmpty(explain)) {
                Toast.makeText(this, "请填写必选项", Toast.LENGTH_SHORT).show();
                return;
            }
            if (explain.length() < 2) {
                Toast.makeText(this, "补充说明最少2个字", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The dialog cannot be cancelled, so the user waits until an upload callback dismisses it.
        showUploadDialog();


        // Compression runs off the main thread, and changePicDegree then posts message 0 to start
        // the upload.
        new Thread(new Runnable() {
            @Override
            public void run() {
                changePicDegree();
            }
        }).start();

    }

    private void showUploadDialog() {
        if (upDialog == null) {
            upDialog = new Dialog(AskForReturnActivity.this, R.style.ReturnDialog);
            upDialog.setContentView(R.layout.return_up_dialog);
            upDialog.setCanceledOnTouchOutside(false);
            upDialog.setCancelable(false);
        }
        upDialog.show();
    }

    public void loadCause() {
        // Fills the spinner only on a successful response. Any other outcome leaves the spinner
        // without an adapter.
        RxHttpUtils.createApi(ApiService.class)
                .returnGoodsCase()
                .compose(Transformer.<RefundCauseBean>switchSchedulers())
                .subscribe(new CommonObserver<RefundCauseBean>(this) {
                    @Override
                    public void onSuccess(final RefundCauseBean response) {
                        if (response != null) {
                            if (response.success()) {
                                initSpinner(response);
                            } else {
                            }
                        }
                    }
                });
    }

    @Override
    public void clearData() {

    }

    /**
     * Saves the selected photo paths so they survive the Activity being recreated.
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("pathList", pathList);
        // photoPath is non-null here only while a camera capture is pending, which onCreate uses
        // on recreation.
        outState.putString("photoPath", photoPath);
        super.onSaveInstanceState(outState);
    }
}
