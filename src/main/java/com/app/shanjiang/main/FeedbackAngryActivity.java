/*
 * Collects a complaint about an order and posts it as one multipart request. The complaint is made
 * of one or more types picked in a multi-select grid, a text of at least two characters, and up to
 * three images from the camera or the photo picker. On submit, validateInfo runs first, then a
 * blocking progress dialog appears and each image is compressed on a worker thread. Work then
 * returns to the main thread through handler, which calls submitData. pathList is shared by all
 * steps: picker and camera results append to it, compression rewrites its entries, and the upload
 * reads it. Camera and storage access go through EasyPermissions before either source is opened.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.AngryTypeAdapter;
import com.app.shanjiang.adapter.ReturnPicGridAdapter2;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.photo.SelectPhotoActivity;
import com.app.shanjiang.tool.FileUtils;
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

public class FeedbackAngryActivity extends com.app.shanjiang.main.BaseActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Shows the current length of edtText, updated on every text change.
     */
    private TextView numText;
    private EditText edtText;
    /**
     * 愤怒类型
     */
    private GridView angryTypeGrid;
    private AngryTypeAdapter angryAdapter;
    private ReturnPicGridAdapter2 adapter;
    /**
     * Saved and restored across recreation and handed to the image adapter, which is refreshed
     * through myNotifyDataSetChanged after each change.
     */
    private ArrayList<String> pathList = new ArrayList<>();//所有图片的路径
    /**
     * Comma-separated, one-based type ids from getSelectedAngryIds, set in validateInfo and sent
     * as "type".
     */
    private String chooseAngry;
    private TextView sorryText;
    private Dialog upDialog;
    /**
     * Guards against double submission: set on the first accepted submit, and reset to false only
     * when the server reports failure or the request errors.
     */
    private boolean isclick;
    private String orderNo;
    /**
     * 上传图片
     */
    private GridView angryImageGrid;

    /**
     * Activity-result codes for camera capture and the photo picker. They are kept apart from
     * RC_CAMERA and RC_STORAGE, which tag permission requests and the settings screen opened from
     * onPermissionsDenied.
     */
    private static final int REQUEST_CAMERA = 12289;
    private static final int REQUEST_STORAGE = 12290;
    /**
     * The camera set is the two storage permissions plus CAMERA.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE };
    private static final int RC_CAMERA = 0x2001;
    private static final int RC_STORAGE = 0x2002;
    private String localTempImgFileName;
    private String localTempImgDir;
    /**
     * mCurrentPhotoPath is read when the camera result arrives; photoPath holds the same value and
     * is the one written to the saved state.
     */
    private String mCurrentPhotoPath;
    private String photoPath;

    private void initView() {
        ((TextView) findViewById(R.id.txt_title)).setText(getString(R.string.suggest_angry));
        sorryText = (TextView) findViewById(R.id.sorry_text);
        numText = (TextView) findViewById(R.id.text_num);
        edtText = (EditText) findViewById(R.id.edt_text);
        angryTypeGrid = (GridView) findViewById(R.id.angry_type_layout);
        angryImageGrid = (GridView) findViewById(R.id.angry_img_gridView);
        // Directory name passed to PictureUtil.createImageFile for camera shots.
        localTempImgDir = "sdjj";
        // The adapter is given pathList itself, and later changes are pushed with
        // myNotifyDataSetChanged.
        adapter = new ReturnPicGridAdapter2(FeedbackAngryActivity.this, pathList);
        angryImageGrid.setAdapter(adapter);
    }

    @Override
    public String getCurrentPageCode() {
        // Builds the page code as a JSON string and clears the params object after serialising.
        RequestParams params = new RequestParams();
        params.put("page", "05200000000");
        String ret = params.formJsonString();
        params.clear();
        return ret;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_angry);
        // On recreation, the image list and the camera target path are restored. photoPath is
        // restored as the camera target so that a camera shot whose result arrives after
        // recreation still shows in the grid.
        if (savedInstanceState != null) {
            pathList = savedInstanceState.getStringArrayList("pathList");
            photoPath = savedInstanceState.getString("photoPath");
            if (pathList != null) {
                if (!TextUtils.isEmpty(photoPath)) {
                    mCurrentPhotoPath = photoPath;
                }
                MainApp.getAppInstance().setPhotoNum(pathList.size());
                // the adapter is only created in initView()
                if (adapter != null) {
                    adapter.myNotifyDataSetChanged(pathList);
                }
            }
        }
        // When the extra is absent this stays null, and "order_no" is still sent, empty.
        orderNo = getIntent().getStringExtra("orderNo");
        // initView must run before setListener, which attaches listeners to the views found there.
        initView();
        setListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putStringArrayList("pathList", pathList);
        outState.putString("photoPath", photoPath);
        super.onSaveInstanceState(outState);
    }

    private void setListener() {
        findViewById(R.id.button_submit).setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        edtText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                numText.setText(String.valueOf(s.length()));
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });

        // Copies the angry_type string array into a list; grid position i later maps to type id
        // i+1.
        String[] angryTypes = getResources().getStringArray(R.array.angry_type);
        List<String> angryTypeValues = new ArrayList<>(angryTypes.length);
        for (String angry : angryTypes) {
            angryTypeValues.add(angry);
        }
        // The subclass hands the adapter its grid through getGridView.
        angryAdapter = new AngryTypeAdapter(this, angryTypeValues) {
            @Override
            public GridView getGridView() {
                return angryTypeGrid;
            }
        };

        angryTypeGrid.setAdapter(angryAdapter);
        // Multiple choice lets getSelectedAngryIds read every checked position.
        angryTypeGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        angryTypeGrid.setOnItemClickListener(new AngryTypeItemClickListener());

        angryImageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no images the add tile is the only cell. Afterwards it sits at index
                // pathList.size() and responds only while fewer than three images exist, so taps
                // on existing images do nothing. E.g. with two images, position 2 opens the dialog
                // and positions 0 and 1 do not.
                if (pathList.size() == 0) {//第一次点击增加图标
                    showDialog();
                } else if (pathList.size() < 3 && position == pathList.size()) {//第一次以后添加减号之前图片
                    showDialog();
                }
            }
        });
    }

    @AfterPermissionGranted(RC_CAMERA)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_CAMERA)) {
            requestCamera();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA, PERMISSIONS_CAMERA);
        }
    }

    @AfterPermissionGranted(RC_STORAGE)
    public void storageTask() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
            startSelectPhoneActivity();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_choose), RC_STORAGE, PERMISSIONS_STORAGE);
        }
    }

    private void showDialog() {
        // Item 1 opens the camera; any other item opens the picker.
        String[] choose = getResources().getStringArray(R.array.camerae_choose);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setTitle(getString(R.string.sel_image))
                .setItems(choose, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {
                            cameraTask();
                        } else {
                            storageTask();
                        }
                        // Runs right after a source is launched, before any image is added, so it
                        // reports the count as it stands now.
                        MainApp.getAppInstance().setPhotoNum(pathList.size());
                    }
                }).create();
        dialog.show();
    }

    private void startSelectPhoneActivity() {
        // Set on MainApp before the picker starts.
        MainApp.topPicNum = 4;
        startActivityForResult(new Intent(FeedbackAngryActivity.this, SelectPhotoActivity.class), REQUEST_STORAGE);
    }

    /**
     * click type
     */
    private class AngryTypeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ((AngryTypeAdapter)parent.getAdapter()).notifyDataSetChanged();
            if (isMustUploadImage(getSelectedAngryIds())) {
                FeedbackAngryActivity.this.findViewById(R.id.must_update_iv).setVisibility(View.VISIBLE);
            } else {
                FeedbackAngryActivity.this.findViewById(R.id.must_update_iv).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否需要图片上传
     */
    private boolean isMustUploadImage(String typeId) {
        // Substring test on the comma-separated id string, e.g. "2,7" returns true and "2,3"
        // returns false.
        if (typeId.contains("7")) {
            return true;
        }
        return false;
    }
    
    /**
     * 是否发表投诉
     */
    private void doSubmit() {
        // Validation runs before the double-submit guard, so a rejected form does not set isclick.
        if (!validateInfo()) {
            return;
        }
        if (!isclick) {
            isclick = true;
        } else {
            Toast.makeText(this,"请勿重复提交", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be cancelled by the user; only the request callbacks dismiss it.
        showUploadDialog();
        // Compression runs off the main thread. changePicDegree ends by posting message 0 to
        // handler, so the upload starts back on the main thread.
        new Thread(new Runnable() {
            public void run() {
                changePicDegree();
            }
        }).start();
    }

    /**
     * 校验投诉信息
     */
    private boolean validateInfo() {
        String selectedAngryIds = getSelectedAngryIds();
        chooseAngry = selectedAngryIds;
        // An empty string means no type is checked; "-1" is rejected too.
        if (chooseAngry == null || "".equals(chooseAngry) || "-1".equals(chooseAngry)) {
            Toast.makeText(this, getString(R.string.choose_angry_hint), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Checks run in this order and stop at the first failure, showing one toast: type,
        // required image, empty text, then length below two.
        if (isMustUploadImage(chooseAngry) && pathList.size() == 0) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtText.getText().length() == 0) {
            Toast.makeText(this, "请填写投诉信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edtText.getText().length() < 2) {
            Toast.makeText(this, "输入字数不低于2位", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 所有图片压缩处理
     */
    private void changePicDegree() {
        // Relies on adapter.bitmapList holding one bitmap per path at the same index. A returned
        // path replaces the original so the compressed file is uploaded; an empty result keeps the
        // original.
        List<Bitmap> bitmaps = adapter.bitmapList;
        for (int i = 0; i < pathList.size(); i++) {
            String s = PictureUtil.compressImage(bitmaps.get(i));
            if (!TextUtils.isEmpty(s)) {
                pathList.set(i, s);
            }
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * Created on the main thread with the default constructor, so messages posted by the
     * compression thread are handled on the main thread, where submitData reads views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                submitData();
            }
        };
    };

    /**
     * 提交数据
     */
    private void submitData() {
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        // Each file becomes a part named uploadFile0, uploadFile1 and so on, in pathList order. If
        // building any part throws, the method returns and nothing is sent.
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            try {
                File file = new File(path);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("application/otcet-stream"), file);

                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile" + i, file.getName(), requestFile);
                parts.add(part);
            }catch (Exception e) {
                return;
            }
        }
        Map<String, RequestBody> requestParams = new HashMap<>();
        // The text fields travel as separate multipart bodies beside the file parts.
        requestParams.put("order_no", convertToRequestBody(orderNo == null ? "" : orderNo));
        requestParams.put("type", convertToRequestBody(chooseAngry));
        requestParams.put("content", convertToRequestBody(edtText.getText().toString()));
        // On a successful response the dialog closes and the screen finishes. On a failed response
        // the server message is shown and isclick is cleared so the user can submit again.
        RxHttpUtils.createApi(ApiService.class)
                .complaint(parts, requestParams)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this) {
                    @Override
                    public void onSuccess(BaseResponce o) {
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                        if (o != null) {
                            if (o.success()) {
                                Toast.makeText(FeedbackAngryActivity.this, "您的投诉已受理", Toast.LENGTH_SHORT).show();
                                isclick = true;
                                finish();
                            } else {
                                Toast.makeText(FeedbackAngryActivity.this, o.getMessage().toString(), Toast.LENGTH_SHORT).show();
                                isclick = false;
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        // Clearing the guard lets the user retry after a request error.
                        isclick = false;
                        if (upDialog != null && upDialog.isShowing()) {
                            upDialog.dismiss();
                        }
                    }
                });

    }

    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), param);
    }


    //获取投诉类型
    private String getSelectedAngryIds() {
        // A SparseBooleanArray can keep unchecked positions as false entries, so each one is
        // tested before use. Positions are zero-based and ids are one more, e.g. checked positions
        // 0 and 2 give "1,3".
        SparseBooleanArray checkedItemPositions = angryTypeGrid.getCheckedItemPositions();
        int count = checkedItemPositions.size();
        if (checkedItemPositions == null || count == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(0);
        int itemPostion = 0;
        for (int i = 0; i < count; i++) {
            if (checkedItemPositions.get(checkedItemPositions.keyAt(i))) {
                itemPostion = checkedItemPositions.keyAt(i) + 1;
                buffer.append(itemPostion);
                buffer.append(",");
            }
        }
        // Drops the trailing comma left by the loop.
        if (buffer.toString().endsWith(",")) {
            buffer.delete(buffer.length() - 1, buffer.length());
        }
        return buffer.toString();
    }

    /**
     * 显示上传图片时进度条
     */
    private void showUploadDialog() {
        // The dialog is built once and reused on later submits.
        if (upDialog == null) {
            upDialog = new Dialog(this, R.style.ReturnDialog);
            upDialog.setContentView(R.layout.return_up_dialog);
            upDialog.setCanceledOnTouchOutside(false);
            upDialog.setCancelable(false);
        }
        upDialog.show();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is read whatever the result code. If the intent or its "photo_bundle"
        // list is missing, the exception is swallowed and the list stays as it was.
        if (requestCode == REQUEST_STORAGE) {
            try {
                pathList.addAll(data.getExtras().getStringArrayList("photo_bundle"));
                adapter.myNotifyDataSetChanged(pathList);
            } catch (Exception e) {
                // no photos returned
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                // The camera wrote to mCurrentPhotoPath through EXTRA_OUTPUT, so that path is
                // added; at three images MainApp is told the maximum is reached.
                if (mCurrentPhotoPath != null) {
                    pathList.add(mCurrentPhotoPath);
                    if (pathList.size() >= 3) {
                        MainApp.getAppInstance().setMax(true);
                    }
                    adapter.myNotifyDataSetChanged(pathList);
                }
            } catch (Exception e) {
                // ignored
            }
        }
        else if (requestCode == RC_CAMERA) {
            cameraTask();
        }
        else if (requestCode == RC_STORAGE) {
            storageTask();
        }
        // Keeps MainApp's photo count in step with pathList after every result.
        MainApp.getAppInstance().setPhotoNum(pathList.size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:// 确认提交
                doSubmit();
                // The keyboard is hidden after doSubmit and after finish.
                hideKeyB();
                break;
            case R.id.img_back:// 返回
                finish();
                hideKeyB();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideKeyB();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyB() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, the matching @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode,  @NonNull List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode,  @NonNull List<String> list) {
        // Only a permanent denial gets a settings dialog, and a plain denial does nothing. The
        // dialog's request code routes the return from settings into onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            if (requestCode == RC_CAMERA) {
                new AppSettingsDialog.Builder(this)
                        .setTitle(getString(R.string.rationale_camera_ask_again))
                        .setPositiveButton(getString(R.string.setting))
                        .setNegativeButton(getString(R.string.cancel))
                        .setRequestCode(RC_CAMERA)
                        .build()
                        .show();
            }
            else if (requestCode == RC_STORAGE) {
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

    private void requestCamera() {
        try {
            // The file name gets a suffix from SystemClock.currentThreadTimeMillis.
            localTempImgFileName = "upload_img_" + SystemClock.currentThreadTimeMillis();
            File path = PictureUtil.createImageFile(localTempImgDir, localTempImgFileName);
            // Both fields take the path: mCurrentPhotoPath is read in onActivityResult, and
            // photoPath is saved across recreation.
            photoPath = mCurrentPhotoPath = path.getAbsolutePath();
            // The camera app gets a FileProvider uri with read permission, and EXTRA_OUTPUT makes
            // it write the full image into that file.
            Uri uri = FileUtils.getUriByFileProvider(this, path);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            cameraIntent.putExtra("orientation",0);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException anfe) {
            // Shown when no activity handles the capture intent.
            Toast.makeText(this, getString(R.string.not_found_memory_dir), Toast.LENGTH_LONG).show();
        }
    }

}
