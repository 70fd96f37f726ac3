/*
 * Builds a vertical panel in code: a colour chip row, a size row with an optional size-table link,
 * and, in a non-activity popup, a quantity stepper. The picked colour and size are held as indices
 * in colorIndex and sizeIndex. Each chip tap goes through select, which updates the order item,
 * notifies the listeners, redraws every chip through refreshChips and rewrites the choice text.
 * Two choosers can be linked through otherView, so that a tap in one replays the same indices in
 * the other.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.tool.Util;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * Spec chooser of a goods: its colours and sizes as chips (combinations the goods does not have
 * are greyed out) and, in the popup, the quantity. Picking a colour and a size fixes the spec of
 * the order item, reports the price and the colour's picture, writes the choice into the "click"
 * text view and mirrors it in the other chooser of the page.
 */
public class OrderItemView {

    /**
     * Receives the price of a complete spec, as text with a leading yen sign.
     */
    public interface OnSpecSelectlistener {
        void onSelect(String info);
    }

    /**
     * Receives the small image URL of the attr that matches the tapped colour.
     */
    public interface OnColorSelectlistener {
        void onSelect(String colorUrl);
    }

    public final View view;
    /**
     * Chooser of the same goods elsewhere on the page; a chip tap here calls its select with this
     * chooser's resulting indices.
     */
    public OrderItemView otherView;

    private final Context context;
    private final OrderItem item;
    private final DataGoodsNorms norm;
    private final OnSpecSelectlistener specSelectlistener;
    private OnColorSelectlistener colorSelectlistener;
    private TextView clickTv;
    private final FlowLayout colorChips;
    private final FlowLayout sizeChips;
    private TextView numView;
    /**
     * Index into norm.colors, or -1 when no colour is picked; sizeIndex works the same way for
     * norm.sizes.
     */
    private int colorIndex = -1;
    private int sizeIndex = -1;

    public OrderItemView(Context context, DataGoodsNorms[] dgns, boolean isPopup, OrderItem item,
                         final String sizeTableUrl, boolean isActivity, OnSpecSelectlistener specSelectlistener) {
        this.context = context;
        this.item = item;
        this.specSelectlistener = specSelectlistener;
        // The spec data is looked up by the item's gsId; without an item or an id, norm stays null
        // and no chip rows are built.
        this.norm = item == null || item.gsId == null ? null : MainApp.getDataGoodsNormsById(item.gsId, dgns);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Util.dip2px(context, 10);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        colorChips = new FlowLayout(context);
        sizeChips = new FlowLayout(context);
        // A row is added only when the goods has at least one colour; the size row below follows
        // the same rule.
        if (norm != null && norm.colors != null && norm.colors.length > 0) {
            root.addView(label("颜色"));
            root.addView(colorChips);
        }
        if (norm != null && norm.sizes != null && norm.sizes.length > 0) {
            LinearLayout sizeHead = new LinearLayout(context);
            sizeHead.addView(label("尺码"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (!TextUtils.isEmpty(sizeTableUrl)) {
                TextView sizeTable = label("尺码对照表 >");
                sizeTable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebviewActivity.start(OrderItemView.this.context, sizeTableUrl, "尺码对照表");
                    }
                });
                sizeHead.addView(sizeTable);
            }
            root.addView(sizeHead);
            root.addView(sizeChips);
        }
        // The stepper is built only in a popup that is not an activity, so numView stays null in
        // every other case.
        if (isPopup && !isActivity) {
            root.addView(numberRow());
        }
        view = root;
        // An existing spec on the item preselects its colour and size; if several attrs share that
        // spec id, the last one wins.
        if (item != null && item.specId > -1 && norm != null && norm.attrs != null) {
            for (DataGoodsNorms.Attr attr : norm.attrs) {
                if (attr.specId == item.specId) {
                    colorIndex = attr.color;
                    sizeIndex = attr.size;
                }
            }
        }
        // Chips are drawn only after the preselection, so the picked ones come out highlighted.
        refreshChips();
    }

    public void setOnColorSelectlistener(OnColorSelectlistener colorSelectlistener) {
        this.colorSelectlistener = colorSelectlistener;
    }

    public void setClickTv(TextView clickTv) {
        this.clickTv = clickTv;
        // Shows the current choice at once, since select only writes to a text view that is
        // already set.
        showChoice();
    }

    /** Clears the choice (nothing picked, no spec). */
    public void setAllGridNotSele() {
        colorIndex = -1;
        sizeIndex = -1;
        if (item != null) {
            item.specId = -1;
        }
        refreshChips();
        showChoice();
    }

    private TextView label(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.DKGRAY);
        label.setPadding(0, Util.dip2px(context, 6), 0, Util.dip2px(context, 6));
        return label;
    }

    private View numberRow() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(label("数量"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView minus = chip("－");
        // The count shown is at least 1, even when item.num is zero or negative or there is no
        // item.
        numView = chip(String.valueOf(Math.max(1, item == null ? 1 : item.num)));
        TextView plus = chip("＋");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    setNum(item.num - 1);
                }
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    setNum(item.num + 1);
                }
            }
        });
        row.addView(minus);
        row.addView(numView);
        row.addView(plus);
        return row;
    }

    private void setNum(int num) {
        // The limit is buyup_num, then stock_num if that is smaller, each counted only when
        // positive. For example, buyup_num 5 and stock_num 3 give a max of 3, so a request for 4
        // stores 3, and a request for 0 stores 1.
        int max = norm != null && norm.buyup_num > 0 ? norm.buyup_num : Integer.MAX_VALUE;
        if (norm != null && norm.stock_num > 0) {
            max = Math.min(max, norm.stock_num);
        }
        item.num = Math.max(1, Math.min(num, max));
        numView.setText(String.valueOf(item.num));
    }

    private TextView chip(String text) {
        TextView chip = new TextView(context);
        int padding = Util.dip2px(context, 8);
        chip.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        chip.setGravity(Gravity.CENTER);
        chip.setText(text);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, padding, padding);
        chip.setLayoutParams(params);
        return chip;
    }

    /**
     * Returns the first attr matching both indices, where an index of -1, or a dimension the goods
     * lacks, matches anything. For example, color 2 with size -1 returns the first attr of colour
     * 2, which tells fill that this colour has at least one size.
     */
    private DataGoodsNorms.Attr findAttr(int color, int size) {
        if (norm == null || norm.attrs == null) {
            return null;
        }
        boolean hasColors = norm.colors != null && norm.colors.length > 0;
        boolean hasSizes = norm.sizes != null && norm.sizes.length > 0;
        for (DataGoodsNorms.Attr attr : norm.attrs) {
            if ((!hasColors || color < 0 || attr.color == color) && (!hasSizes || size < 0 || attr.size == size)) {
                return attr;
            }
        }
        return null;
    }

    private void refreshChips() {
        fill(colorChips, norm == null ? null : norm.colors, true);
        fill(sizeChips, norm == null ? null : norm.sizes, false);
    }

    private void fill(FlowLayout chips, String[] names, final boolean colors) {
        chips.removeAllViews();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView chip = chip(names[i]);
            // A colour chip is enabled when some attr pairs it with the current size, or with any
            // size when none is picked; size chips mirror this against the current colour.
            boolean available = colors ? findAttr(i, sizeIndex) != null : findAttr(colorIndex, i) != null;
            boolean selected = colors ? i == colorIndex : i == sizeIndex;
            chip.setEnabled(available);
            // Selected chips show white on red, and unavailable ones show light grey text on the
            // grey background.
            chip.setTextColor(selected ? Color.WHITE : available ? Color.DKGRAY : Color.LTGRAY);
            chip.setBackgroundColor(selected ? Color.RED : Color.rgb(0xF2, 0xF2, 0xF2));
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A colour tap keeps the current size and a size tap keeps the current colour.
                    // The partner is only called from here and not from select, with colorTapped
                    // false, so two choosers linked to each other do not loop and only the tapped
                    // one reports an image.
                    select(colors ? index : colorIndex, colors ? sizeIndex : index, colors);
                    if (otherView != null) {
                        otherView.select(colorIndex, sizeIndex, false);
                    }
                }
            });
            chips.addView(chip);
        }
    }

    void select(int color, int size, boolean colorTapped) {
        colorIndex = color;
        sizeIndex = size;
        boolean needColor = norm != null && norm.colors != null && norm.colors.length > 0;
        boolean needSize = norm != null && norm.sizes != null && norm.sizes.length > 0;
        // attr is null when no attr matches the pair, for example after mirroring a colour that
        // lacks the current size; no spec is then set.
        DataGoodsNorms.Attr attr = findAttr(colorIndex, sizeIndex);
        if (colorTapped && colorSelectlistener != null && attr != null) {
            colorSelectlistener.onSelect(attr.smallImgUrl);
        }
        if (item != null) {
            // Complete only when every dimension the goods has is picked and an attr matches; a
            // goods with sizes only is complete after a single size tap.
            boolean complete = (!needColor || colorIndex >= 0) && (!needSize || sizeIndex >= 0) && attr != null;
            item.specId = complete ? attr.specId : -1;
            item.colorIndex = colorIndex;
            item.sizeIndex = sizeIndex;
            // The names are stored for showChoice; a dimension that is unpicked or absent stores
            // an empty string.
            item.color = needColor && colorIndex >= 0 ? norm.colors[colorIndex] : "";
            item.size = needSize && sizeIndex >= 0 ? norm.sizes[sizeIndex] : "";
            if (complete && specSelectlistener != null) {
                // Reports only on a complete spec, with the price taken from norm by that spec's
                // id.
                specSelectlistener.onSelect("¥" + norm.getPrice(attr.specId));
            }
        }
        // Redrawing both rows recomputes which chips are enabled and selected for the new pair.
        refreshChips();
        showChoice();
    }

    private void showChoice() {
        if (clickTv == null || item == null) {
            return;
        }
        // A specId above -1 means a complete spec was picked; anything else shows the prompt
        // asking for colour and size.
        if (item.specId > -1) {
            clickTv.setText("已选：" + (item.color == null ? "" : item.color) + " " + (item.size == null ? "" : item.size));
        } else {
            clickTv.setText("请选择颜色 尺码");
        }
    }
}
