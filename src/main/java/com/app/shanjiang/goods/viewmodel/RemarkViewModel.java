/*
 * Edits an order's remark and invoice. The constructor fills the remark and invoice title from the
 * intent extras, and the taxpayer code, invoice type and invoice flag from SharedSetting. It then
 * calls setInvoice and changedInvoiceType so the toggles match that state. verificationData only
 * checks the fields; submitInfo does not call it, and it writes the form to the PREFS preferences
 * and returns the same values in a new intent.
 */
package com.app.shanjiang.goods.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.RemarkViewBinding;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.viewmodel.BaseViewModel;

/**
 * The order remark and invoice form. It opens with the stored remark and invoice; submitting
 * stores them where the order page reads them (the user preferences) and returns them.
 */
public class RemarkViewModel extends BaseViewModel<RemarkViewBinding> {

    /**
     * After construction, invoiceType holds only these two values, because changedInvoiceType maps
     * everything else to PERSONAL_TYPE.
     */
    public static final int PERSONAL_TYPE = 1;
    public static final int COMPANY_TYPE = 2;

    /**
     * Preference file that submitInfo writes under the keys "str_remark", "invoice",
     * "str_invoice", "invoice_code" and "invoice_type".
     */
    private static final String PREFS = "com.app.shanjiang.main.user";

    private final RemarkViewBinding binding;
    private final Context context;
    /**
     * Whether an invoice is wanted; when false, validation passes and submitInfo stores an empty
     * title and code.
     */
    private boolean invoice;
    private int invoiceType;

    public RemarkViewModel(RemarkViewBinding binding, Intent intent) {
        super(binding);
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        String remark = intent.getStringExtra("remark");
        binding.remarkEt.setText(remark == null ? "" : remark);
        String invoiceTitle = intent.getStringExtra("invoice");
        binding.invoiceTitleEt.setText(invoiceTitle == null ? "" : invoiceTitle);
        binding.invoiceCodeEt.setText(SharedSetting.getInvoiceCode(context));
        // The stored value is taken raw here; changedInvoiceType below normalizes it.
        invoiceType = SharedSetting.getInvoiceType(context);
        setInvoice(SharedSetting.isInvoice(context));
        changedInvoiceType(invoiceType);
    }

    /**
     * Marks exactly one of the two choice images as selected and shows the invoice fields only
     * when an invoice is wanted.
     */
    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
        binding.needIv.setImageResource(invoice ? R.drawable.comment_selecte : R.drawable.comment_noselecte);
        binding.noNeedIv.setImageResource(invoice ? R.drawable.comment_noselecte : R.drawable.comment_selecte);
        binding.invoiceLayout.setVisibility(invoice ? View.VISIBLE : View.GONE);
    }

    public void changedInvoiceType(int type) {
        // Any type other than 2 becomes personal; for example, a stored 0 or 5 turns into 1.
        invoiceType = type == COMPANY_TYPE ? COMPANY_TYPE : PERSONAL_TYPE;
        boolean company = invoiceType == COMPANY_TYPE;
        binding.personalTv.setTextColor(company ? Color.DKGRAY : Color.RED);
        binding.companyTv.setTextColor(company ? Color.RED : Color.DKGRAY);
        // Only company invoices show the taxpayer number field.
        binding.invoiceCodeEt.setVisibility(company ? View.VISIBLE : View.GONE);
        if (!company) {
            binding.invoiceTitleEt.setHint("个人");
        } else {
            binding.invoiceTitleEt.setHint("单位名称");
        }
    }

    /** An invoice needs a title, and a company invoice also the taxpayer number. */
    public boolean verificationData() {
        if (!invoice) {
            return true;
        }
        // A personal invoice always passes, even with an empty title, because submitInfo
        // substitutes "个人" for a blank title.
        if (invoiceType == COMPANY_TYPE) {
            if (TextUtils.isEmpty(binding.invoiceTitleEt.getText().toString().trim())) {
                ToastUtils.showToast("请填写单位名称");
                return false;
            }
            if (TextUtils.isEmpty(binding.invoiceCodeEt.getText().toString().trim())) {
                ToastUtils.showToast("请填写纳税人识别号");
                return false;
            }
        }
        return true;
    }

    /** Stores the form for the order page and returns it as the result intent's extras. */
    public Intent submitInfo() {
        String remark = binding.remarkEt.getText().toString().trim();
        // The title is "" with no invoice, the trimmed text for a company, and for a personal
        // invoice the trimmed text or "个人" when blank. For example, a personal invoice with "  "
        // typed stores "个人".
        String title = !invoice ? "" : invoiceType == COMPANY_TYPE ? binding.invoiceTitleEt.getText().toString().trim()
                : TextUtils.isEmpty(binding.invoiceTitleEt.getText().toString().trim()) ? "个人" : binding.invoiceTitleEt.getText().toString().trim();
        // Anything but a company invoice stores an empty code, which overwrites a previously saved
        // code.
        String code = invoice && invoiceType == COMPANY_TYPE ? binding.invoiceCodeEt.getText().toString().trim() : "";
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so the preferences hold the new values before the intent is
        // returned.
        editor.putString("str_remark", remark)
                .putInt("invoice", invoice ? 1 : 0)
                .putString("str_invoice", title)
                .putString("invoice_code", code)
                .putInt("invoice_type", invoiceType)
                .commit();
        // The result carries the same values as the preferences, except that the flag goes as the
        // boolean "is_invoice" rather than 1 or 0.
        Intent intent = new Intent();
        intent.putExtra("remark", remark);
        intent.putExtra("invoice", title);
        intent.putExtra("invoice_code", code);
        intent.putExtra("invoice_type", invoiceType);
        intent.putExtra("is_invoice", invoice);
        return intent;
    }
}
