/*
 * Shows the user agreement and privacy text with a clickable link and a checkbox, and records
 * consent under the POPINFO key through SPUtils. setContent and setLink supply the text lines and
 * the link. bindView joins the lines, makes the text around 链接 a span that opens the link in
 * WebviewActivity, and wires both buttons. Agreeing requires the checkbox to be ticked, while
 * cancelling opens HGAgainDialog, whose sure button comes back through sure() and records the same
 * consent. In both paths the HGCallback, if one is set, is called before the dialog is dismissed.
 */
package com.app.shanjiang.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.allen.library.utils.SPUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogHgBinding;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.view.dialog.BaseFragmentDialog;

import java.util.List;
import java.util.Objects;

public class HGDialog extends BaseFragmentDialog<DialogHgBinding> implements View.OnClickListener, HGAgainDialog.HGAgainCallback {

    private static final int MARGIN_WIDTH = 50;
    private static final float DIM = 0.4f;

    private String mLink;
    private List<String> mContent;
    private HGCallback callback;

    public static HGDialog create(FragmentManager fragmentManager) {
        HGDialog dialog = new HGDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public float getDimAmount() {
        return DIM;
    }

    @Override
    public int getWidth() {
        return getResources().getDisplayMetrics().widthPixels - Util.dip2px(mContext, MARGIN_WIDTH);
    }

    @Override
    public int getHeight() {
        // Screen height less 150 dp via Util.dip2px; 150 is a literal here rather than a constant
        // like MARGIN_WIDTH.
        return getResources().getDisplayMetrics().heightPixels - Util.dip2px(mContext, 150);
    }

    @Override
    public boolean getCancelable() {
        // Returns false, whereas HGAgainDialog returns true.
        return false;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_hg;
    }

    @Override
    public void bindView() {
        // With no lines or no link, the dialog dismisses itself before wiring the buttons, so
        // setContent and setLink must be called before this runs.
        if (null == mContent || mContent.isEmpty() || TextUtils.isEmpty(mLink)) {
            dismiss();
            return;
        }
        StringBuilder buffer = new StringBuilder();
        int inx = 0;
        // The first line is followed by one newline and each later line by two, so the list [A, B]
        // becomes A, a newline, B, then two newlines.
        for (String str : mContent) {
            if (inx > 0) {
                buffer.append(str);
                buffer.append("\n");
                buffer.append("\n");
            } else {
                buffer.append(str);
                buffer.append("\n");
            }
            inx++;
        }
        SpannableString spannableString = new SpannableString(buffer);
        // The span is set only when the joined text contains 链接 after at least one character. The span runs from one
        // character before it to the character after it, so 链接 at index 10 gives 9 to 13.
        int linkIndex = buffer.indexOf("链接");
        if (linkIndex > 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebviewActivity.start(mContext, mLink, "用户许可协议和隐私政策");
                }
            }, linkIndex - 1, linkIndex + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        mBinding.commonPopDialogCancelBtn.setOnClickListener(this);
        mBinding.commonPopDialogSureBtn.setOnClickListener(this);
        // The ClickableSpan receives taps only with LinkMovementMethod set; the transparent
        // highlight colour hides the tap highlight.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
        mBinding.tvContent.setText(spannableString);
        mBinding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_pop_dialog_cancel_btn:
                // This uses the fragment's own getFragmentManager rather than
                // getBaseFragmentManager. Passing this means HGAgainDialog's sure button ends in
                // sure() below.
                HGAgainDialog.create(getFragmentManager()).setAgainCallback(this).show();
                break;
            case R.id.common_pop_dialog_sure_btn:
                // Consent is stored and the callback called only when the privacy checkbox is
                // ticked; otherwise a toast asks the user to agree first and the dialog stays
                // open.
                if (mBinding.cbPrivacy.isChecked()) {
                    SPUtils.put("POPINFO", true);
                    if (null != callback) {
                        callback.sure();
                    }
                    dismiss();
                } else {
                    Toast.makeText(mBinding.getRoot().getContext(), "请先同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public HGDialog show() {
        Objects.requireNonNull(getBaseFragmentManager(), "mFragmentManage is not null");
        // The style is set before show because DialogFragment reads it when it creates the dialog.
        setStyle(STYLE_NO_TITLE, R.style.NoticeDialog);
        show(getBaseFragmentManager());
        return this;
    }

    public HGDialog setCallback(HGCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void sure() {
        SPUtils.put("POPINFO", true);
        if (null != callback) {
            callback.sure();
        }
        dismiss();
    }

    public interface HGCallback {
        void sure();
    }

    public HGDialog setLink(String link) {
        this.mLink = link;
        return this;
    }

    public HGDialog setContent(List<String> content) {
        this.mContent = content;
        return this;
    }

}
