/*
 * A tab bar in which each tab opens its own dropdown panel in one shared PopupWindow. There is an
 * optional stock checkbox on tab 0 and an optional strip below the tabs that lists the active
 * filters. setValue builds the tabs from a list of panel views and titles, and clk routes each
 * tap. startAnimation creates the window on first use, shows it, or swaps its content, and
 * onPressBack and fragmentOnKeyBack close it. Every close, back press, stock toggle and filter
 * clear reports through OnTopClickListener.updateData. setStyle(int) and setDefaultChecked take
 * effect only if called before setValue, and setValue must run before any method that indexes
 * tabViews.
 */
package com.app.shanjiang.view.expandtab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataFilter;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.ui.CustomFilterDialog;

import java.util.ArrayList;

/**
 * 选项卡栏
 */
public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {
    /**
     * Called by the filter strip's delete button right after updateData, so it must be set before
     * that button can be tapped.
     */
    private OnCloseClickListener onCloseClickListener;

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    /**
     * Panel views, one per tab and indexed like tabViews; a null entry makes startAnimation open
     * nothing for that tab.
     */
    private ArrayList<View> mPopupViewArray;
    public int changeTxtIndex = -1;
    /**
     * Index of the tab whose panel is open or being opened; -1 means none, and it is reset to -1
     * by onPressBack when a showing panel closes.
     */
    private int selectPosition = -1;
    /**
     * Single window shared by every tab, created lazily in startAnimation; only its content view
     * changes between tabs.
     */
    private PopupWindow popupWindow;
    private Context mContext;

    private int displayWidth;
    private int displayHeight;

    /**
     * Set when the stock checkbox changes while a panel is open, so the next close reports
     * showLoading as true; cleared after every report.
     */
    private boolean forceUpdate;
    /**
     * True for tabs greyed out by setNoClick; setUpdateSeleView skips them so their disabled look
     * stays.
     */
    public boolean[] viewNoClicks;
    public View[] tabViews;
    /**
     * When false, tab 0 is the stock checkbox (or hidden) instead of a panel tab, and
     * startAnimation ignores position 0.
     */
    private boolean hasCatView;
    private CustomFilterDialog customFilterDialog;
    private RelativeLayout filterReLayout;
    private LinearLayout filterlinLayout;

    private OnTopClickListener mOnTopClickListener;

    /**
     * Value 1 gives tabs brown text and a down arrow when created; in that style setUpdateSeleView
     * changes only the arrows, not the text colour.
     */
    private int style = -1;
    private boolean defaultChecked = true;

    private boolean isSpec;
    private boolean isBrand;
    private boolean isAttention;

    /**
     * Each caller in this class passes the stock checkbox state as the first argument, or the new
     * checked value when the checkbox itself changes.
     */
    public interface OnTopClickListener {
        void updateData(boolean isShowStockGoods, boolean showLoading, boolean needUpdateFilter, boolean onKeyBack);
    }

    public ExpandTabView(Context context) {
        super(context);
        init(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The context is cast to Activity, so building this view with any other context throws
     * ClassCastException.
     */
    private void init(Context context) {
        mContext = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
    }

    @SuppressLint("ResourceAsColor")
    private void setStyle(View view) {
        TextView tv = (TextView) view.findViewById(R.id.txt);
        tv.setTextColor(mContext.getResources().getColor(R.color.text_brown));
        Drawable drawable = getResources().getDrawable(R.drawable.collection_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * show() is called on the view at selectPosition; every caller passes selectPosition as
     * position, so both refer to the same panel.
     */
    private void showPopup(int position) {
        View currentPopupView = mPopupViewArray.get(selectPosition);
        if (currentPopupView instanceof ViewBaseAction) {
            ((ViewBaseAction) currentPopupView).show();
        }
        if (popupWindow.getContentView() != mPopupViewArray.get(position)) {
            popupWindow.setContentView(mPopupViewArray.get(position));
        }
        // Below API 24 the window keeps the WRAP_CONTENT height it was created with.
        if (Build.VERSION.SDK_INT < 24)
            popupWindow.showAsDropDown(this, 0, 0);
        else {
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);//获取控件相对于屏幕的位置坐标
            // Makes the window fill the screen below the bar, e.g. a 1920 px screen with the bar
            // bottom at 400 gives a height of 1520.
            int h = getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(this, 0, 0);
        }
    }

    private void startAnimation() {
        // Without a category view, tab 0 has no panel to open.
        if (!hasCatView) {
            if (selectPosition == 0) {
                return;
            }
        }
        if (mPopupViewArray != null) {
            if (mPopupViewArray.get(selectPosition) == null)
                return;
            if (popupWindow == null) {
                popupWindow = new PopupWindow(mPopupViewArray.get(selectPosition)
                        , LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.popupWindowAnimation);
                // Not focusable, so key events such as back keep going to the window behind the
                // popup.
                popupWindow.setFocusable(false);
                popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.sp_top_bg));// 不设置此项则PopupWindow不会响应外部点击事件
            }
            // Each panel must contain R.id.layout, otherwise this throws; tapping that area closes
            // the popup like a back press.
            mPopupViewArray.get(selectPosition).findViewById(R.id.layout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPressBack(false);
                }
            });

            // When another tab's panel is showing, it is dismissed with this as listener, so
            // onDismiss reopens the window with the newly selected tab's view.
            if (!popupWindow.isShowing()) {
                showPopup(selectPosition);
            } else {
                View oldPopupView = popupWindow.getContentView();
                popupWindow.setOnDismissListener(this);
                popupWindow.dismiss();
                if (oldPopupView instanceof ViewBaseAction) {
                    ((ViewBaseAction) oldPopupView).hide();
                }
            }
        }

    }

    /**
     * Must run before selectPosition is reset to -1, since it indexes the panel list with it.
     */
    private void hideView() {
        View currentPopupView = mPopupViewArray.get(selectPosition);
        if (currentPopupView instanceof ViewBaseAction) {
            ((ViewBaseAction) currentPopupView).hide();
        }
    }

    /**
     * Requires setValue first; position indexes tabViews.
     */
    public void setTopTitle(int position, String s) {
        ((TextView) tabViews[position].findViewById(R.id.txt)).setText(s);
    }

    public void setBrand(boolean brand) {
        isBrand = brand;
    }

    /**
     * setChecked fires the stock checkbox listener when the state changes, so this can trigger
     * updateData or set forceUpdate.
     */
    public void isShowGoods(int position, boolean flag) {
        CheckBox cb = ((CheckBox) tabViews[position].findViewById(R.id.sp_top_sele_havegoods));
        cb.setChecked(flag);
    }

    public void setBargianDrawables() {
        CheckBox cb = ((CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods));
        cb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.juzan_select), null, null, null);
    }

    public void setSpec(boolean spec) {
        isSpec = spec;
    }

    /**
     * Does nothing unless the tab was disabled by setNoClick; it restores the click handler and
     * text colour, and setUpdateSeleView redraws the arrow later.
     */
    public void setCanClick(int position) {
        if (!viewNoClicks[position]) {
            return;
        }
        View toggleView = tabViews[position];
        toggleView.setOnClickListener(clk);
        viewNoClicks[position] = false;
        ((TextView) toggleView.findViewById(R.id.txt)).setTextColor(Color.parseColor("#3b0303"));
    }

    /**
     * Removes the handler and greys both the text and the arrow; viewNoClicks keeps
     * setUpdateSeleView from restyling it.
     */
    public void setNoClick(int position) {
        View toggleView = tabViews[position];
        toggleView.setOnClickListener(null);
        viewNoClicks[position] = true;
        TextView tv = (TextView) toggleView.findViewById(R.id.txt);
        tv.setTextColor(Color.parseColor("#d3d0d0"));
        Drawable drawable = getResources().getDrawable(R.drawable.collection_down_dis);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The tag is the tab index set in setValue. For example, with tab 2 open, tapping tab 3 sets
     * selectPosition to 3 and swaps the panel; tapping tab 3 again closes it through onPressBack.
     */
    public OnClickListener clk = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int tag = (Integer) v.getTag();
            // Tab 1 opens the filter dialog instead of a panel whenever a dialog was passed to
            // setValue.
            if (tag == 1 && null != customFilterDialog) {
                customFilterDialog.show();
            } else if (tag != selectPosition) {
                selectPosition = tag;
                startAnimation();
                setUpdateSeleView();
            } else {
                onPressBack(false);
            }
        }
    };

    /**
     * The selected tab gets the up arrow and all others the down arrow; with selectPosition at -1
     * every enabled tab shows down.
     */
    public void setUpdateSeleView() {
        for (int i = 0; i < tabViews.length; i++) {
            if (viewNoClicks[i])
                continue;
            View toggleView = tabViews[i];
            if (!hasCatView && i == 0) {
                ((CheckBox) toggleView.findViewById(R.id.sp_top_sele_havegoods)).setTextColor(Color.parseColor("#333333"));
            }
            if (style == 1) {
                ((TextView) toggleView.findViewById(R.id.txt)).setCompoundDrawablesWithIntrinsicBounds(0, 0, (i == selectPosition) ? R.drawable.collection_up : R.drawable.collection_down, 0);
            } else {
                TextView tv = (TextView) toggleView.findViewById(R.id.txt);
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, (i == selectPosition) ? R.drawable.collection_up : R.drawable.collection_down, 0);
                tv.setTextColor(Color.parseColor("#3b0303"));

            }

        }
    }

    /**
     * names must have at least v.size() entries. hasMenu matters only for tab 0 when hasCatView is
     * false. Each tab is tagged with its index for clk.
     */
    public void setValue(ArrayList<View> v, String[] names, boolean hasCatView, CustomFilterDialog customFilterDialog, boolean hasMenu) {
        if (mContext == null)
            return;
        this.customFilterDialog = customFilterDialog;
        this.hasCatView = hasCatView;
        mPopupViewArray = v;
        tabViews = new View[v.size()];
        viewNoClicks = new boolean[v.size()];
        this.setOrientation(VERTICAL);
        LinearLayout linearLayout = new LinearLayout(mContext);
        // Always 1, so every visible tab gets equal width.
        int withHeight = 1;

        for (int i = 0; i < tabViews.length; i++) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.weight = 1;
            tabViews[i] = View.inflate(mContext, R.layout.sp_top_sele, null);
            if (style == 1) {
                setStyle(tabViews[i]);
            }
            if (!hasCatView) {//商品列表
                if (i == 0) {
                    // A GONE tab 0 leaves its width to the remaining tabs.
                    if (!hasMenu) {
                        tabViews[i].setVisibility(View.GONE);
                    } else {
                        params.weight = 1;
                        final CheckBox cb = ((CheckBox) tabViews[i].findViewById(R.id.sp_top_sele_havegoods));
                        ((TextView) tabViews[i].findViewById(R.id.txt)).setVisibility(GONE);
                        cb.setVisibility(VISIBLE);
                        cb.setChecked(defaultChecked);
                        cb.setText(names[i]);
                        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            //仅仅只有显示都库存的状态改变时需要更新数据 其它情况将逻辑产生的状态改变设置进来
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // While a panel is open the refresh is deferred through
                                // forceUpdate and reported when the panel closes.
                                if (popupWindow != null) {
                                    if (!popupWindow.isShowing())
                                        mOnTopClickListener.updateData(isChecked, true, true, false);
                                    else {
                                        forceUpdate = true;
                                    }
                                } else {
                                    mOnTopClickListener.updateData(isChecked, true, true, false);
                                }
                            }
                        });
                    }
                } else {//其余根据类目筛选
                    params.weight = withHeight;
                    TextView tv = (TextView) tabViews[i].findViewById(R.id.txt);
                    tv.setText(names[i]);
                    tabViews[i].setOnClickListener(clk);
                }
            } else {
                ((TextView) tabViews[i].findViewById(R.id.txt)).setText(names[i]);
                tabViews[i].setOnClickListener(clk);
            }
            tabViews[i].setTag(i);
            linearLayout.addView(tabViews[i], params);
        }
        // The tab row becomes the first child; addFilterResultLayout later adds the strip below
        // it.
        this.addView(linearLayout);
    }

    /**
     * 显示库存开关现在是否显示
     */
    public boolean showStockIsVisible() {
        // The checkbox is made visible only for a non-category bar built with hasMenu.
        return ((CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods)).getVisibility() == VISIBLE;
    }

    /**
     * Registered only when switching tabs in startAnimation, so it reopens the window with the new
     * tab; unregistered so later plain closes do not reopen it.
     */
    @Override
    public void onDismiss() {
        showPopup(selectPosition);
        popupWindow.setOnDismissListener(null);
    }

    /**
     * Returns false when back only closed the panel, true when the caller may leave. If a panel is
     * open, updateData runs twice: first from onPressBack with any pending forceUpdate, then here
     * with forceUpdate already cleared to false.
     */
    public boolean fragmentOnKeyBack(boolean isActivity) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                onPressBack(false);
                mOnTopClickListener.updateData(getShowStockStatus(), forceUpdate, true, false);
                forceUpdate = false;
                return false;
            } else {
                // Popup exists but is hidden: the refresh is reported with needUpdateFilter false.
                mOnTopClickListener.updateData(getShowStockStatus(), forceUpdate, false, false);
                forceUpdate = false;
                if (isActivity)
                    ((Activity) mContext).finish();
                return true;
            }
        } else {
            if (isActivity)
                ((Activity) mContext).finish();
            return true;
        }
    }

    /**
     * Closes the popup if it is showing and notifies the listener.
     *
     * @return true if the popup was showing
     */
    public boolean onPressBack(boolean forceUpdate) {
        // Both branches call updateData; a showing panel is closed and any forceUpdate pending
        // from the checkbox is merged with the argument before reporting.
        MainApp.logDebug("test", "onPressBack");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideView();
            selectPosition = -1;
            setUpdateSeleView();
            this.forceUpdate = forceUpdate || this.forceUpdate;
            mOnTopClickListener.updateData(getShowStockStatus(), this.forceUpdate, true, false);
            this.forceUpdate = false;
            return true;
        } else {
            this.forceUpdate = forceUpdate;
            mOnTopClickListener.updateData(getShowStockStatus(), this.forceUpdate, true, false);
            this.forceUpdate = false;
            return false;
        }
    }

    public void setOnTopClickListener(OnTopClickListener l) {
        this.mOnTopClickListener = l;
    }

    public void setNeedChangeTxtIndex(int index) {
        changeTxtIndex = index;
    }

    /**
     * Returns false whenever the tab-0 checkbox is not visible, whatever its checked state.
     */
    public boolean getShowStockStatus() {
        CheckBox cb = (CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods);
        return cb.getVisibility() == View.VISIBLE ? cb.isChecked() : false;
    }

    /**
     * May fire the checkbox listener and so trigger updateData or a deferred forceUpdate.
     */
    public void setShowStockStatus(boolean showStock) {
        CheckBox cb = (CheckBox) tabViews[0].findViewById(R.id.sp_top_sele_havegoods);
        cb.setChecked(showStock);
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setDefaultChecked(boolean b) {
        defaultChecked = b;
    }

    /**
     * Sets the size on both the checkbox and the title of every tab.
     */
    public void setCheckBoxTextSize(int textSize) {
        for (int i = 0; i < tabViews.length; i++) {
            ((CheckBox) tabViews[i].findViewById(R.id.sp_top_sele_havegoods)).setTextSize(textSize);
            ((TextView) tabViews[i].findViewById(R.id.txt)).setTextSize(textSize);
        }
    }

    /**
     * Inflates a fresh strip and replaces the stored one on each call.
     */
    private View getResultLayout() {
        filterReLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sp_top_filter_result_rela_layout, null);
        return filterReLayout;
    }

    /**
     * Checks identity among direct children only, so the strip is added at most once.
     */
    private boolean filterLayoutAlrAdd(RelativeLayout fl) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View v = this.getChildAt(i);
            if (v == fl) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each filter with selections becomes one label "name:a,b", e.g. name Size with S and M gives
     * "Size:S,M". With isAttention, a filter whose first selected position is 0 is skipped;
     * otherwise one is skipped only when its single selection is at position 0. An empty array
     * leaves the strip untouched.
     */
    public void addFilterResultLayout(DataFilter[] filterData) {
        if (filterReLayout == null) {
            filterReLayout = (RelativeLayout) getResultLayout();
        }
        if (filterlinLayout == null) {
            filterlinLayout = (LinearLayout) filterReLayout.findViewById(R.id.sp_top_filter_result_lin);
        }
        // Clears old labels so each call shows only the current filters.
        filterlinLayout.removeAllViews();
        for (int i = 0; i < filterData.length; i++) {
            StringBuilder sb = new StringBuilder();
            int tempSize = filterData[i].selectNameForTypeId.size();
            if (tempSize != 0) {
                if (isAttention) {
                    if (filterData[i].selectPosition.get(0).intValue() == 0) {
                    } else {
                        sb.append(filterData[i].name + ":");
                        for (int j = 0; j < tempSize; j++) {
                            if (j == 0)
                                sb.append(filterData[i].selectNameForTypeId.get(j));
                            else
                                sb.append("," + filterData[i].selectNameForTypeId.get(j));
                        }
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.sp_top_filter_result, null);
                        tv.setText(sb.toString());
                        filterlinLayout.addView(tv);
                    }
                } else if (tempSize == 1 && filterData[i].selectPosition.get(0).intValue() == 0) {

                } else {
                    sb.append(filterData[i].name + ":");
                    for (int j = 0; j < tempSize; j++) {
                        if (j == 0)
                            sb.append(filterData[i].selectNameForTypeId.get(j));
                        else
                            sb.append("," + filterData[i].selectNameForTypeId.get(j));
                    }
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.sp_top_filter_result, null);
                    tv.setText(sb.toString());
                    filterlinLayout.addView(tv);
                }
            }
            if (!filterLayoutAlrAdd(filterReLayout)) {
                LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
                this.addView(filterReLayout, params);
            }
            // The strip is shown only when at least one label was built.
            if (filterlinLayout.getChildCount() > 0) {
                filterReLayout.setVisibility(View.VISIBLE);
            } else {
                filterReLayout.setVisibility(View.GONE);
            }
            // Clearing hides the strip and requests a refresh with every flag true before
            // notifying onCloseClickListener.
            filterReLayout.findViewById(R.id.sp_top_filter_result_delete).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清空筛选结果
                    filterReLayout.setVisibility(View.GONE);
                    mOnTopClickListener.updateData(getShowStockStatus(), true, true, true);
                    onCloseClickListener.onCloseClick();
                }

            });
        }
    }

    /**
     * Does nothing if no strip was ever created.
     */
    public void hideFilterLayout() {
        if (filterReLayout != null) {
            filterReLayout.setVisibility(View.GONE);
        }
    }

    public void setIsAttention(boolean b) {
        this.isAttention = b;
    }

    /**
     * Returns false before the first panel was ever opened.
     */
    public boolean popupWindowIsShow() {
        if (popupWindow != null)
            return popupWindow.isShowing();
        else
            return false;
    }

    public void setOnCloseClickListener(OnCloseClickListener l) {
        this.onCloseClickListener = l;
    }
}
