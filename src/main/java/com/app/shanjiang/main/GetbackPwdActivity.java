/*
 * First step of a password reset: the user enters a phone number, and the server confirms the
 * number before a code is sent. The number must be non-empty and at least 11 trimmed characters.
 * The check runs only when Util.isUnableNetwork returns true. On success, after a one-second
 * pause, the screen requests an SMS code, opens ForgetPwdActivity with the number and closes
 * itself; on failure it shows the server message.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class GetbackPwdActivity extends BaseActivity implements OnClickListener {
    private Context context;
    private Button btn_sumbit;
    private TextView txt_sumbit;
    private EditText edt_phone;
    /**
     * Not cancelable. It is handed to the observer of the existence check.
     */
    private CustomDialog progressDialog;

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        params.put("page","00300000000");
        String result = params.formJsonString();
        params.clear();
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getbackpwd_view);
        context = this;
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_phone = (EditText) findViewById(R.id.editText1);
        btn_sumbit = (Button) findViewById(R.id.button1);
        btn_sumbit.setOnClickListener(this);
        txt_sumbit = (TextView) findViewById(R.id.textView1);
        txt_sumbit.setOnClickListener(this);
        progressDialog = CustomDialog.createDialog(context);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        if (!checkEdit()) {
            return;
        }
        // Example: "1380013800" has 10 characters and is rejected here.
        if (edt_phone.getText().toString().trim().length() < 11) {
            Toast.makeText(context, getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (Util.isUnableNetwork(context)) {
                isExsitUser();
            }
        }
    }

    private boolean checkEdit() {
        if (edt_phone.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_phone), Toast.LENGTH_SHORT).show();
            // An empty field always fails this length test too, so both toasts are shown.
            if (edt_phone.getText().toString().trim().length() < 11) {
                Toast.makeText(context, getString(R.string.error_phone), Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            return true;
        }
    }

    private void isExsitUser() {
        // The message is set before the request so the dialog shows it while the check runs.
        progressDialog.setMessage("加载中...");

        Map<String,String> params=new HashMap<>();
        params.put("mobile",edt_phone.getText().toString().trim());

        RxHttpUtils.createApi(ApiService.class)
                .checkFindpass(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this,progressDialog){
                    @Override
                    public void onSuccess(BaseResponce result) {
                        if(result!=null){
                            if(result.success()){
                                // The one-second sleep runs on a background thread. sendSuccess is
                                // posted back to the UI thread because it starts an activity and
                                // reads the phone field.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SystemClock.sleep(1000);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                sendSuccess();
                                            }
                                        });
                                    }
                                }).start();
                            }else {
                                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void sendSMS() {
        String deviceId = Util.getDeviceId(this);
        Map<String,String> params=new HashMap<>();
        params.put("mobile",edt_phone.getText().toString().trim());
        params.put("mobile_id",deviceId);
        params.put("operate","2");

        RxHttpUtils.createApi(ApiService.class)
                .getRegVerCode(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this){
                    @Override
                    public void onSuccess(BaseResponce result) {
                        if(result!=null){
                            // The reply is shown only when it reports failure.
                            if(!result.success()){
                                Toast.makeText(context, result.getMessage(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void sendSuccess() {
        // The code request is sent without waiting for its reply. ForgetPwdActivity starts its
        // countdown on the basis that this request went out.
        sendSMS();
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("phone", edt_phone.getText().toString().trim());
        startActivity(intent);
        finish();
    }

}
