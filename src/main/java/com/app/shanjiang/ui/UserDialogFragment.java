package com.app.shanjiang.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.model.UserPreferenceBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SharedSetting;

/**
 * Asks the user which goods to see first (men's, women's or all), preselected from the start
 * data; confirming stores the choice as the app's sex code and tells the listener.
 */
public class UserDialogFragment extends DialogFragment {

    public enum Sex {
        MAN("0"), WOMAN("1"), ALL("2");

        private final String id;

        Sex(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public interface OnChangedClickListener {
        void onChanged();
    }

    private static final String ARG_DOWN_SCALE_FACTOR = "down_scale_factor";
    private static final String ARG_SEX = "sex";

    private OnChangedClickListener onChangedClickListener;
    private Sex chosen = Sex.ALL;

    public static UserDialogFragment newInstance(float downScaleFactor, UserPreferenceBean bean) {
        UserDialogFragment fragment = new UserDialogFragment();
        Bundle args = new Bundle();
        args.putFloat(ARG_DOWN_SCALE_FACTOR, downScaleFactor);
        args.putString(ARG_SEX, bean == null ? null : bean.getSex());
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    public void setOnChangedClickListener(OnChangedClickListener onChangedClickListener) {
        this.onChangedClickListener = onChangedClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String sex = getArguments() == null ? null : getArguments().getString(ARG_SEX);
        for (Sex value : Sex.values()) {
            if (value.getId().equals(sex)) {
                chosen = value;
            }
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = Util.dip2px(getContext(), 16);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText("请选择您想看的商品");
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        final LinearLayout choices = new LinearLayout(getContext());
        choices.setPadding(0, padding, 0, padding);
        String[] names = {"男士", "女士", "全部"};
        for (int i = 0; i < Sex.values().length; i++) {
            final Sex value = Sex.values()[i];
            TextView choice = new TextView(getContext());
            choice.setText(names[i]);
            choice.setGravity(Gravity.CENTER);
            choice.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = value;
                    markChoice(choices);
                }
            });
            choices.addView(choice, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        markChoice(choices);
        content.addView(choices);
        TextView confirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.RED);
        confirm.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedSetting.setSexCode(v.getContext(), chosen.getId());
                if (onChangedClickListener != null) {
                    onChangedClickListener.onChanged();
                }
                dismiss();
            }
        });
        content.addView(confirm);
        return content;
    }

    private void markChoice(LinearLayout choices) {
        for (int i = 0; i < choices.getChildCount(); i++) {
            boolean selected = Sex.values()[i] == chosen;
            TextView choice = (TextView) choices.getChildAt(i);
            choice.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            choice.setBackgroundColor(selected ? Color.RED : Color.rgb(0xF2, 0xF2, 0xF2));
        }
    }
}
