/*
 * Builds the home page floors inside the constructor. The target layout is cleared, then each
 * template that has items becomes a horizontal row of equally wide pictures. A tap first reports
 * the template's event code and the item's content code and index to the listener, then opens the
 * item's page through CommJumpPage with the HOME source.
 */
package com.app.shanjiang.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.mall.fragment.MallTemplateFragment;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;

import java.util.List;

/**
 * The home page's "floors": each template becomes a row of its pictures in the given layout; a
 * tap reports the template and item codes for statistics and opens the item's target.
 */
public class HomeTemplatesView {

    public HomeTemplatesView(final Activity activity, LinearLayout typesLayout, List<HomeResponce.Templates> templates,
                             final GoodsFragment.OnResetCodeListener listener) {
        // Clearing first lets a new instance rebuild the same layout with fresh data. A null list
        // leaves the layout empty.
        typesLayout.removeAllViews();
        if (templates == null) {
            return;
        }
        int width = MainApp.getAppInstance().getScreenWidth();
        int gap = Util.dip2px(activity, 2);
        for (final HomeResponce.Templates template : templates) {
            List<MallTemplateItemBean> items = template.getItem();
            if (items == null || items.isEmpty()) {
                continue;
            }
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, gap, 0, gap);
            // Row height is the screen width divided by the item count, with a divisor of at least
            // 2. A 1080 px screen with 3 items gives 360; a single item gives 540.
            int height = width / Math.max(2, items.size());
            for (final MallTemplateItemBean item : items) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setPadding(gap, 0, gap, 0);
                // An item with no URL keeps a blank picture that still takes its share of the row
                // and still responds to taps.
                if (!TextUtils.isEmpty(item.getImgUrl())) {
                    APIManager.loadUrlImage(item.getImgUrl(), image);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onResetCode(template.getEventCode(), item.getContentCode(), item.getIndex());
                        }
                        CommJumpPage.JumpTo(activity, MallTemplateFragment.pageData(item, JumpPageData.FromType.HOME, null), null);
                    }
                });
                // Width 0 with weight 1 splits the row equally among its items.
                row.addView(image, new LinearLayout.LayoutParams(0, height, 1));
            }
            typesLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
