/*
 * Shows a notice dialog in one of two modes, chosen when it starts. If the response has words, it
 * shows a title and body. Otherwise it shows a bitmap scaled to screen width. The views are built
 * in onStart through init. Tapping the image opens a goods, special-list or promotion screen,
 * depending on the picture type in the response, and then closes the dialog.
 */
package com.app.shanjiang.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.model.NoticeResponce;

import java.io.IOException;

public class NoticeDialog extends Dialog {


    private ImageView close;
    private ImageView imageNoticeIv;
    private LinearLayout contentLin;
    private TextView contentTv;
    private TextView titleTv;
    private ImageView imageClose;
    private LinearLayout picLin;
    private Bitmap picNotice;
    private Context context;
    private NoticeResponce noticeResponce;


    public NoticeDialog(Context context, NoticeResponce noticeResponce) {
        super(context);
        this.context = context;
        this.noticeResponce = noticeResponce;
    }

    /**
     * Leaves noticeResponce and picNotice null, so init shows the picture layout with no image,
     * and an image tap only dismisses.
     */
    public NoticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public NoticeDialog(Context context, int theme, NoticeResponce noticeResponce, Bitmap picNotice) {
        super(context, theme);
        this.context = context;
        this.noticeResponce = noticeResponce;
        this.picNotice = picNotice;
    }

    /**
     * Inflates and binds a fresh layout on every call, so each onStart rebuilds the content.
     * initView must run before initListener and the mode setup, since both use the looked-up
     * views.
     */
    public void init() throws IOException {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_notice, null);
        setContentView(v);
        setCanceledOnTouchOutside(true);

        if (getWindow() != null) {
            getWindow().setWindowAnimations(0);
        }

        initView(v);

        initListener();

        // Text mode requires words to be present. A response with only picture data falls through
        // to picture mode.
        if (noticeResponce != null && noticeResponce.getWords() != null) {
            titleTv.setText(noticeResponce.getWords().getTitle());
            contentTv.setText(noticeResponce.getWords().getContent());
            picLin.setVisibility(View.GONE);
        } else {
            contentLin.setVisibility(View.GONE);
            // The text close button is hidden with its section. Picture mode uses imageClose
            // instead.
            close.setVisibility(View.GONE);
            picLin.setVisibility(View.VISIBLE);

            if (picNotice != null) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The image is 80% of screen width, and its height keeps the bitmap's aspect
                // ratio. With a 1080 px screen, width = 864. A 600x800 bitmap then gives height =
                // 864*800/600 = 1152. Multiplying before dividing avoids integer truncation of the
                // ratio.
                linearParams.width = (int)(MainApp.getAppInstance().getScreenWidth() * 0.8);
                linearParams.height = linearParams.width * picNotice.getHeight() / picNotice.getWidth();
                imageNoticeIv.setScaleType(ImageView.ScaleType.FIT_XY);
                imageNoticeIv.setLayoutParams(linearParams);
                imageNoticeIv.setImageBitmap(picNotice);
            }

        }
    }

    private void initListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imageNoticeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no picture data there is nowhere to go, so the tap just closes the dialog.
                if (noticeResponce == null || noticeResponce.getPicture() == null) {
                    dismiss();
                    return;
                }
                Intent intent = null;
                // Types 0, 1 and 3 pass linkId as a string ID, and type 2 passes it unchanged as
                // the promotion URL. Any other type starts no activity but still dismisses.
                switch (noticeResponce.getPicture().getType()) {
                    case 0:
                        //跳转单品
                        intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("fromPage", "公告");
                        intent.putExtra("GoodsDetailActivity_gsId", "" + noticeResponce.getPicture().getLinkId());
                        break;
                    case 1:
                    case 3:
                        //首页主题活动商品列表，分类1
                        intent = new Intent(context, SpecialGoodsActivity.class);
                        intent.putExtra("fromType", context.getString(R.string.notice));
                        intent.putExtra("SpecialGoodsActivity_gsId", "" + noticeResponce.getPicture().getLinkId());
                        // SINGLE_TOP reuses a SpecialGoodsActivity already at the top of the task
                        // instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        break;
                    case 2:
                        intent = new Intent(context, PromotionDetailActivity.class);
                        intent.putExtra("PromotionDetailActivity_activeUrl", noticeResponce.getPicture().getLinkId());
                        break;

                }
                if (intent != null) {
                    context.startActivity(intent);
                }
                dismiss();
            }
        });
    }

    public void initView(View v) {
        contentTv = (TextView) v.findViewById(R.id.dialog_notice_text);
        titleTv = (TextView) v.findViewById(R.id.dialog_notice_title);
        close = (ImageView) v.findViewById(R.id.dialog_notice_close);
        imageNoticeIv = (ImageView) v.findViewById(R.id.dialog_notice_pic);
        contentLin = (LinearLayout) v.findViewById(R.id.dialog_notice_text_lin);
        picLin = (LinearLayout) v.findViewById(R.id.dialog_notice_pic_lin);
        imageClose = (ImageView) v.findViewById(R.id.dialog_notice_pic_close);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            init();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
