/*
 * Drives the retail markup screen. It reads the shop, an optional product id and the price bounds
 * from the launching intent, then lets the user pick a fixed markup or a custom amount or
 * percentage and sends it to the server. The radio group listeners set type and switch the single
 * input field's hint, prompt and text watcher between amount and percent mode, while the watchers
 * clamp what is typed. The OK click chooses between a shop-wide markup confirmed through a dialog
 * and an immediate markup for one product. A success result from either request returns RESULT_OK
 * and finishes the activity.
 */
package com.app.shanjiang.retail.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailPlusPriceBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.dialog.CommonPopDialog;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

public class PlusPriceViewModel extends BaseViewModel<ActivityRetailPlusPriceBinding> {

    private AppCompatActivity mActivity;
    private String shopId;
    private String pid;
    private int type = 1;       //1 : +20,2 : +40,3 : other
    /**
     * Upper bound for a custom amount, taken from the intent (300 when the extra is absent);
     * priceChange clamps typed amounts above it.
     */
    private int priceMax;
    /**
     * Lower bound for a custom value (10 when the extra is absent); it is checked only when OK is
     * clicked, in both amount and percent mode.
     */
    private int priceMin;
    /**
     * Hint for amount mode, built once in initView and reused each time the mode switches back to
     * amount.
     */
    private SpannableString hint1;
    /**
     * Hint for percent mode, built once in initView and applied when the percent option is
     * checked.
     */
    private SpannableString hint2;

    /**
     * getParams must run before initView, because the prompt built there formats priceMin and
     * priceMax.
     */
    public PlusPriceViewModel(ActivityRetailPlusPriceBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        mActivity = activity;
        getParams(intent);
        initView();
    }

    /**
     * Extras are read only when shopId is present, and pid may still be absent, which later
     * selects the shop-wide path. Without shopId the activity is finished, but the constructor
     * still goes on to initView with priceMin and priceMax left at 0.
     */
    private void getParams(Intent intent) {
        if (intent != null && intent.hasExtra("shopId")) {
            shopId = intent.getStringExtra("shopId");
            pid = intent.getStringExtra("pid");
            priceMax = intent.getIntExtra("priceMax", 300);
            priceMin = intent.getIntExtra("priceMin", 10);
        } else {
            mActivity.finish();
        }
    }

    private void initView() {
        hint1 = new SpannableString(mActivity.getString(R.string.retail_plus_prompt_1));
        // The span covers the whole hint with dip set to true, so the hint renders at 12dp
        // whatever the field's own text size is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        hint1.setSpan(ass, 0, hint1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint2 = new SpannableString(mActivity.getString(R.string.retail_plus_prompt_2));
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(12, true);
        hint2.setSpan(ass2, 0, hint2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Amount mode is the starting mode, so the amount hint is shown and priceChange is the
        // watcher registered below.
        binding.etInput.setHint(new SpannedString(hint1));
        binding.rgType1.setOnCheckedChangeListener(typeGroupListener);
        binding.rgType2.setOnCheckedChangeListener(priceModeListener);
        binding.etInput.addTextChangedListener(priceChange);
        binding.btnOk.setOnClickListener(plusPriceOnClick);
        // Fills the bound prompt with the bounds; with the defaults it is formatted with 10 and
        // 300.
        binding.setShow(mActivity.getString(R.string.retail_plus_prompt_3, priceMin, priceMax));
    }

    private RadioGroup.OnCheckedChangeListener typeGroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ids that match no case leave type unchanged. The two fixed choices hide the custom
            // input, and only the other choice shows it.
            switch (checkedId) {
                case R.id.rb_plus_10:
                    type = 1;
                    showOther(false);
                    break;
                case R.id.rb_plus_20:
                    type = 2;
                    showOther(false);
                    break;
                case R.id.rb_plus_other:
                    type = 3;
                    showOther(true);
                    break;
            }
        }
    };

    private RadioGroup.OnCheckedChangeListener priceModeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Any checked id other than rb_price is treated as percent mode. Each switch clears
            // the input, so a value typed in one mode is never read in the other.
            if (checkedId == R.id.rb_price) {
                binding.tvPrompt.setText(mActivity.getString(R.string.retail_plus_prompt_3, priceMin, priceMax));
                binding.etInput.setText("");
                binding.etInput.setHint(hint1);
                binding.tvPriceKey.setVisibility(View.VISIBLE);
                binding.tvPricePercent.setVisibility(View.GONE);
                // only one input watcher may be active at a time
                binding.etInput.removeTextChangedListener(percentChange);
                // Removing priceChange before adding it again keeps it from being registered twice
                // when the amount option is checked again.
                binding.etInput.removeTextChangedListener(priceChange);
                binding.etInput.addTextChangedListener(priceChange);
            } else {
                binding.tvPrompt.setText(R.string.retail_plus_prompt_4);
                binding.etInput.setText("");
                binding.etInput.setHint(hint2);
                binding.tvPriceKey.setVisibility(View.GONE);
                binding.tvPricePercent.setVisibility(View.VISIBLE);
                binding.etInput.removeTextChangedListener(priceChange);
                binding.etInput.removeTextChangedListener(percentChange);
                binding.etInput.addTextChangedListener(percentChange);
            }
        }
    };

    private TextWatcher priceChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text passes without a check, so the user can delete the whole value.
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            // Setting the text here runs this watcher again. For example, with priceMax 300,
            // typing 350 resets the field to 300; the nested call sees 300, which is not above the
            // limit, so it stops.
            if (Integer.parseInt(s.toString()) > priceMax) {
                binding.etInput.setText("" + priceMax);
                ToastUtils.showToast(mActivity.getString(R.string.retail_toast_input_max, priceMax));
            }
        }
    };

    private TextWatcher percentChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                return;
            }
            // Zero becomes empty text and values above 100 become 100. Each setText runs this
            // watcher again, and the nested call then returns early on the empty text or passes
            // 100.
            int percentInt = Integer.parseInt(s.toString());
            if (percentInt <= 0) {
                binding.etInput.setText("");
                ToastUtils.showToast(R.string.retail_toast_input_0);
            }
            if (percentInt > 100) {
                binding.etInput.setText("100");
                ToastUtils.showToast(R.string.retail_toast_input_100);
            }
        }
    };

    private View.OnClickListener plusPriceOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty or missing pid selects the shop-wide request, where each choice is
            // confirmed in a dialog; otherwise the single-product request is sent at once, without
            // a dialog.
            if (TextUtils.isEmpty(pid)) {       //批量加价
                if (type == 1) {
                    // The fixed choices never read the input field, so any typed text is ignored.
                    pop12(1);
                } else if (type == 2) {
                    pop12(2);
                } else {
                    String input = binding.etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showToast(R.string.retail_toast_input_empty);
                        return;
                    }
                    // The minimum is enforced only here, not while typing. With priceMin 10, an
                    // entry of 5 is cleared with a toast, whether it is an amount or a percent.
                    if (Integer.parseInt(input) < priceMin) {
                        binding.etInput.setText("");
                        ToastUtils.showToast(mActivity.getString(R.string.retail_toast_input_min, priceMin));
                        return;
                    }
                    // Amount mode sends price mode "1" and percent mode sends "2"; the
                    // confirmation text ends in 元 or % to match.
                    if (binding.rbPrice.isChecked()) {
                        CommonPopDialog.create(mActivity.getSupportFragmentManager())
                                .setTitle("提示")
                                .setBodyMessage("确认批量加价" + input + "元？")
                                .titleIsBoldStyle(true)
                                .setCancelContent(R.string.cancel)
                                .setSureContent(R.string.sure)
                                .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        productsPlusPrice(input, "1");
                                    }
                                })
                                .show();
                    } else {
                        CommonPopDialog.create(mActivity.getSupportFragmentManager())
                                .setTitle("提示")
                                .setBodyMessage("确认批量加价" + input + "%？")
                                .titleIsBoldStyle(true)
                                .setCancelContent(R.string.cancel)
                                .setSureContent(R.string.sure)
                                .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        productsPlusPrice(input, "2");
                                    }
                                })
                                .show();
                    }
                }
            } else {        //单个产品加价
                if (type == 1) {
                    // The fixed choices always send amount mode "1", with 20 for the first option
                    // and 40 for the second.
                    productPlusPrice("20", "1");
                } else if (type == 2) {
                    productPlusPrice("40", "1");
                } else {
                    // The custom path runs the same empty and minimum checks as the shop-wide
                    // branch, but sends without asking for confirmation.
                    String input = binding.etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showToast(R.string.retail_toast_input_empty);
                        return;
                    }
                    if (Integer.parseInt(input) < priceMin) {
                        binding.etInput.setText("");
                        ToastUtils.showToast(mActivity.getString(R.string.retail_toast_input_min, priceMin));
                        return;
                    }
                    if (binding.rbPrice.isChecked()) {
                        productPlusPrice(input, "1");
                    } else {
                        productPlusPrice(input, "2");
                    }
                }
            }
        }
    };

    /**
     * Confirms a fixed shop-wide markup. priceType 1 maps to 20 and any other value maps to 40, in
     * both the message and the request, and the request always uses amount mode "1".
     */
    private void pop12(final int priceType) {
        CommonPopDialog.create(mActivity.getSupportFragmentManager())
                .setTitle("提示")
                .setBodyMessage("确认批量加价" + (priceType == 1 ? "20" : "40") + "元？")
                .titleIsBoldStyle(true)
                .setCancelContent(R.string.cancel)
                .setSureContent(R.string.sure)
                .setSureButtonListener(new CommonPopDialog.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        productsPlusPrice(priceType == 1 ? "20" : "40", "1");
                    }
                })
                .show();
    }

    /**
     * Marks up one product. params carries the user id, shopId and pid as goodsId, and fields
     * carries the rise value and its mode. Only a result of "1" counts as success; it finishes the
     * activity with RESULT_OK, while any other result shows the server's message and keeps the
     * screen open.
     */
    private void productPlusPrice(String rise, String priceMode) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        params.put("shopId", shopId);
        params.put("goodsId", pid);
        Map<String, String> fields = new HashMap<>();
        fields.put("rise", rise);
        fields.put("type", priceMode);

        RxHttpUtils.createApi(ApiService.class)
                .productPlusPrice(params, fields)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce baseResponce) {
                        if ("1".equals(baseResponce.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_plus_success);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(baseResponce.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the same request as productPlusPrice without goodsId and sends it to the shop-wide
     * endpoint. Success is handled the same way, and a failure shows getMessage().
     */
    private void productsPlusPrice(String rise, String priceMode) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        params.put("shopId", shopId);
        Map<String, String> fields = new HashMap<>();
        fields.put("rise", rise);
        fields.put("type", priceMode);

        RxHttpUtils.createApi(ApiService.class)
                .productsPlusPrice(params, fields)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(mActivity) {
                    @Override
                    public void onSuccess(BaseResponce baseResponce) {
                        if ("1".equals(baseResponce.getResult())) {
                            ToastUtils.showToast(R.string.retail_toast_plus_success);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            ToastUtils.showToast(baseResponce.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows or hides the input row, its prompt and the amount/percent group together, so the mode
     * choice is reachable only with the custom option.
     */
    private void showOther(boolean b) {
        if (b) {
            binding.llInput.setVisibility(View.VISIBLE);
            binding.tvPrompt.setVisibility(View.VISIBLE);
            binding.rgType2.setVisibility(View.VISIBLE);
        } else {
            binding.llInput.setVisibility(View.GONE);
            binding.tvPrompt.setVisibility(View.GONE);
            binding.rgType2.setVisibility(View.GONE);
        }
    }
}
