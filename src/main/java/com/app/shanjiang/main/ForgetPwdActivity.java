/*
 * Second step of a password reset: the user enters the texted code and a new password twice, then
 * submits them for the phone number passed in the "phone" extra. A 60-second resend countdown
 * starts as soon as the screen opens, and the resend link starts a fresh one. Leaving a field
 * shows a warning toast but blocks nothing. Submitting checks only the two passwords, then posts
 * phone, code and password to findpass, closing the screen on success. If a resend request fails,
 * the countdown ends at once so the link can be tapped again.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity implements OnClickListener {
    /**
     * Holds this activity. The toasts and the submit observer use it.
     */
    public Context context;
    /**
     * strphone is fixed at creation from the intent. code is filled in by onClick just before
     * submitMobile reads it.
     */
    private String strphone, code;
    private TextView txt_reset, txt_sumbit;
    private EditText edit_code, edit_password, edit_password_twice;
    private Button btn_sumbit;
    /**
     * The running countdown. It is null after onDestroy or after a resend request fails.
     */
    private ResendCountDownTimer time;

    @Override
    public String getCurrentPageCode() {
        // Builds the page code as a JSON string from one "page" entry. The params object is
        // cleared once serialized.
        RequestParams params = new RequestParams();
        params.put("page","07800000000");
        String result = params.formJsonString();
        params.clear();
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpwd_view);
        context = this;
        strphone = getIntent().getStringExtra("phone");
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit_code = (EditText) findViewById(R.id.editText2);
        txt_reset = (TextView) findViewById(R.id.textView2);
        edit_password = (EditText) findViewById(R.id.editText3);
        edit_password_twice = (EditText) findViewById(R.id.editText4);
        btn_sumbit = (Button) findViewById(R.id.button1);
        btn_sumbit.setOnClickListener(this);
        txt_sumbit = (TextView) findViewById(R.id.textView1);
        txt_sumbit.setOnClickListener(this);
        // Counting starts on open because the previous screen has already requested a code before
        // starting this one.
        time = new ResendCountDownTimer(60000, 1000);
        time.start();
        edit_code.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Warns only when focus leaves the field and the trimmed code is under 6
                    // characters.
                    if (edit_code.getText().toString().trim().length() < 6) {
                        Toast.makeText(context, getString(R.string.error_code),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        edit_password.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (edit_password.getText().toString().trim().length() < 6) {
                        Toast.makeText(context,
                                getString(R.string.error_password),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        edit_password_twice.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Both fields are compared trimmed, so "abc123 " matches "abc123".
                    if (!edit_password_twice.getText().toString().trim().equals(edit_password.getText().toString().trim())) {
                        Toast.makeText(context,
                                getString(R.string.not_same_password),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        txt_reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new 60 s countdown starts before the request. Its onTick greys out the link
                // and makes it unclickable.
                time = new ResendCountDownTimer(60000, 1000);
                time.start();
                sendSMS();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Cancelling stops tick callbacks from touching views after the activity is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
        super.onDestroy();
    }

    public class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the resend label, the first background and clickability when counting ends
            // or is cut short.
            txt_reset.setText(getString(R.string.reg_resetobtain));
            txt_reset.setBackgroundResource(R.drawable.radius_yellow01);
            txt_reset.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txt_reset.setBackgroundResource(R.drawable.radius_yellow02);
            txt_reset.setClickable(false);
            // Integer division truncates the remaining time. Example: 42,300 ms left shows "42秒".
            txt_reset.setText((millisUntilFinished / 1000) + "秒");
        }

    }

    private void sendSMS() {
        String deviceId = Util.getDeviceId(this);
        Map<String,String> params=new HashMap<>();
        params.put("mobile",strphone);
        params.put("mobile_id",deviceId);
        // Same mobile, device id and operate value as the first reset screen sends for its code
        // request.
        params.put("operate","2");

        RxHttpUtils.createApi(ApiService.class)
                .getRegVerCode(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(this){
                    @Override
                    public void onSuccess(BaseResponce result) {
                        // The server message is shown whether or not the request succeeded.
                        if(result!=null){
                            Toast.makeText(context, result.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Calling onFinish by hand re-enables the link at once. Nulling the field
                        // makes onDestroy skip the cancelled timer.
                        if(time!=null){
                            time.cancel();
                            time.onFinish();
                            time=null;
                        }
                    }
                });
    }

    private void submitMobile() {

        Map<String,String> params=new HashMap<>();
        params.put("user_name",strphone);
        // Holds the trimmed code captured by onClick.
        params.put("code",code);
        params.put("password",edit_password.getText().toString().trim());

        RxHttpUtils.createApi(ApiService.class)
                .findpass(params)
                .compose(Transformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(context){
                    @Override
                    public void onSuccess(BaseResponce result) {
                        // Success and failure both toast the server message; only success closes
                        // the screen.
                        if(result!=null){
                            if(result.success()){
                                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Both the button and the text view land here. Only isValidPsw gates the request, and the
        // code is sent as typed.
        if (isValidPsw()) {
            code = edit_code.getText().toString().trim();
            submitMobile();
        }
    }

    /**
     * Checks in order: both fields non-empty, both at least 6 trimmed characters, then equal. The
     * first failing check shows its toast and returns false. Example: "abc12" twice fails the
     * length check.
     */
    private boolean isValidPsw() {
        if (!Util.isEmpty(edit_password.getText().toString().trim())
                && !Util.isEmpty(edit_password_twice.getText().toString()
                .trim())) {
            if (edit_password.getText().toString().trim().length() < 6
                    || edit_password_twice.getText().toString().trim()
                    .length() < 6) {
                Toast.makeText(context, getString(R.string.error_password),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!edit_password.getText().toString().trim()
                    .equals(edit_password_twice.getText().toString().trim())) {
                Toast.makeText(context, getString(R.string.not_same_password),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } else {
            Toast.makeText(context, getString(R.string.not_empty_password),
                    Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Returns false on an empty trimmed code first, then on an empty password, showing the
     * matching toast; otherwise true.
     */
    private boolean checkEdit() {
        if (edit_code.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_code),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (edit_password.getText().toString().trim().equals("")) {
            Toast.makeText(context, getString(R.string.not_empty_password),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

}
