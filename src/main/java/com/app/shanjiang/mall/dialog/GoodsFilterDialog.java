/*
 * Builds a filter panel in code and docks it on the end edge of the screen. The panel has a
 * minimum and a maximum price box, then a title and a flow of chips for each attribute type, with
 * Reset and Done buttons at the bottom. Picks are kept as chip indexes in chosen, one set per
 * attribute type at the same position as in datas, and chip colors are redrawn from those sets.
 * setDatas must run before anything reads chosen, which is why the constructor calls it last. Done
 * turns the sets and price boxes into a GoodsSelectedAttributeBean through selection(), and both
 * buttons report to the listener, if one is set, before dismissing.
 */
package com.app.shanjiang.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.shanjiang.mall.model.AttributeName;
import com.app.shanjiang.mall.model.AttributeTypeBean;
import com.app.shanjiang.mall.model.GoodsSelectedAttributeBean;
import com.app.shanjiang.tool.Util;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Goods filter panel: a price range and, per attribute type, its values as chips (one or many may
 * be picked, as the type allows). "Done" hands the choice over (types and value ids each
 * comma-joined, and the prices); "Reset" clears it and hands over null.
 */
public class GoodsFilterDialog extends Dialog {

    /**
     * Receives the result when a button closes the dialog. The argument is null after Reset, or
     * after Done when nothing is picked and both price boxes are blank.
     */
    public interface OnFinishClickListener {
        void onFinishClick(GoodsSelectedAttributeBean selectedAttributeBean);
    }

    private List<AttributeTypeBean> datas;
    /**
     * Holds one set of picked chip indexes per attribute type, matched to datas by position. The
     * sets are cleared in place rather than replaced, so chip listeners that captured a set keep
     * writing to the live one.
     */
    private final List<Set<Integer>> chosen = new ArrayList<>();
    private OnFinishClickListener onFinishClickListener;
    private final LinearLayout attributesLayout;
    private final EditText minPrice;
    private final EditText maxPrice;

    public GoodsFilterDialog(Context context, int theme, List<AttributeTypeBean> datas) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Util.dip2px(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, padding);
        body.addView(title(context, "价格区间"));
        LinearLayout priceRow = new LinearLayout(context);
        minPrice = priceInput(context, "最低价");
        maxPrice = priceInput(context, "最高价");
        priceRow.addView(minPrice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView dash = new TextView(context);
        dash.setText(" - ");
        priceRow.addView(dash);
        priceRow.addView(maxPrice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        body.addView(priceRow);
        attributesLayout = new LinearLayout(context);
        attributesLayout.setOrientation(LinearLayout.VERTICAL);
        body.addView(attributesLayout);
        scrollView.addView(body);
        // Weight 1 with zero height lets the scrolling body fill all height left after the button
        // row, which keeps the buttons pinned at the bottom.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(context);
        TextView reset = button(context, "重置", Color.DKGRAY, Color.rgb(0xF2, 0xF2, 0xF2));
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blanks both boxes and every set of picks, then rebuilds the chips so none shows
                // as picked, before reporting null.
                minPrice.setText("");
                maxPrice.setText("");
                for (Set<Integer> set : chosen) {
                    set.clear();
                }
                buildAttributes();
                if (onFinishClickListener != null) {
                    onFinishClickListener.onFinishClick(null);
                }
                dismiss();
            }
        });
        TextView done = button(context, "完成", Color.WHITE, Color.RED);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishClickListener != null) {
                    onFinishClickListener.onFinishClick(selection());
                }
                dismiss();
            }
        });
        buttons.addView(reset, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Docks the dialog at four fifths of the screen width and full height; on a
            // 1080-pixel-wide screen the width is 1080 * 4 / 5 = 864 pixels.
            window.setGravity(Gravity.END);
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Runs last because buildAttributes needs attributesLayout to exist and the chosen sets to
        // be in place.
        setDatas(datas);
    }

    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    /**
     * Picks survive only when the very same list object is passed again; any other list, null
     * included, drops them all. chosen is then grown with empty sets until there is one per type,
     * so chosen.get(t) in buildAttributes and selection always finds a set. A null list is stored
     * as an empty one.
     */
    public void setDatas(List<AttributeTypeBean> datas) {
        if (datas != this.datas) {
            chosen.clear();
        }
        this.datas = datas == null ? new ArrayList<AttributeTypeBean>() : datas;
        while (chosen.size() < this.datas.size()) {
            chosen.add(new HashSet<Integer>());
        }
        buildAttributes();
    }

    /**
     * Rebuilds every title and chip from scratch on each call. Each chip listener captures its
     * type, its index and that type's set of picks, and redraws only its own row of chips.
     */
    private void buildAttributes() {
        Context context = getContext();
        attributesLayout.removeAllViews();
        for (int t = 0; t < datas.size(); t++) {
            final AttributeTypeBean type = datas.get(t);
            final Set<Integer> picks = chosen.get(t);
            attributesLayout.addView(title(context, type.getName()));
            final FlowLayout chips = new FlowLayout(context);
            List<AttributeName> names = type.getAttr();
            if (names != null) {
                for (int i = 0; i < names.size(); i++) {
                    final int index = i;
                    TextView chip = button(context, names.get(i).getName(), Color.DKGRAY, Color.rgb(0xF2, 0xF2, 0xF2));
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a picked chip unpicks it. Tapping any other chip adds it,
                            // first emptying the set when the type is not multiple. For example,
                            // with picks {1}, tapping chip 3 gives {3} on a single-pick type and
                            // {1, 3} on a multi-pick type.
                            if (picks.contains(index)) {
                                picks.remove(index);
                            } else {
                                if (!type.isMultiple()) {
                                    picks.clear();
                                }
                                picks.add(index);
                            }
                            markChips(chips, picks);
                        }
                    });
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, Util.dip2px(context, 8), Util.dip2px(context, 8));
                    chips.addView(chip, params);
                }
            }
            // Colors the new chips from the picks kept so far, so a rebuild with the same list
            // shows the earlier choices.
            markChips(chips, picks);
            attributesLayout.addView(chips);
        }
    }

    /**
     * Relies on the chip at child position i standing for attribute index i. This holds because
     * buildAttributes adds exactly one chip per name, in order, and nothing else to the row.
     */
    private static void markChips(ViewGroup chips, Set<Integer> picks) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            boolean selected = picks.contains(i);
            TextView chip = (TextView) chips.getChildAt(i);
            chip.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            chip.setBackgroundColor(selected ? Color.RED : Color.rgb(0xF2, 0xF2, 0xF2));
        }
    }

    /**
     * Adds the type's getType() once for each picked value, so the two lists stay the same length
     * and line up by position. For example, two values under one type and one under another give
     * three entries in each list, and each joined string has three comma-separated parts. Order
     * within one type follows HashSet iteration, not chip order.
     */
    private GoodsSelectedAttributeBean selection() {
        List<String> types = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (int t = 0; t < datas.size(); t++) {
            AttributeTypeBean type = datas.get(t);
            for (Integer index : chosen.get(t)) {
                types.add(type.getType());
                values.add(type.getAttr().get(index).getId());
            }
        }
        String min = minPrice.getText().toString().trim();
        String max = maxPrice.getText().toString().trim();
        // With no picks and both boxes blank there is nothing to filter on, so null is reported,
        // the same as after Reset.
        if (types.isEmpty() && min.isEmpty() && max.isEmpty()) {
            return null;
        }
        GoodsSelectedAttributeBean bean = new GoodsSelectedAttributeBean();
        bean.setAttributeType(TextUtils.join(",", types));
        bean.setAttributeNameValue(TextUtils.join(",", values));
        // A blank box becomes null rather than an empty string; the text is trimmed first, so
        // spaces alone count as blank.
        bean.setMinimumPrice(min.isEmpty() ? null : min);
        bean.setHighestPrice(max.isEmpty() ? null : max);
        return bean;
    }

    private static TextView title(Context context, String text) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextColor(Color.BLACK);
        title.setPadding(0, Util.dip2px(context, 10), 0, Util.dip2px(context, 6));
        return title;
    }

    private static EditText priceInput(Context context, String hint) {
        EditText input = new EditText(context);
        input.setHint(hint);
        // The number class without the decimal flag accepts digits only.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        return input;
    }

    private static TextView button(Context context, String text, int textColor, int background) {
        TextView button = new TextView(context);
        int padding = Util.dip2px(context, 8);
        // Horizontal padding is twice the vertical: 8 dp top and bottom, 16 dp left and right.
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        return button;
    }
}
