/*
 * Builds one cart group: a title bar for the special the goods belong to, a list of promotional
 * events with coupon actions, and a container for the CartItemView rows. addGoodsView adds a row
 * and also records it by its DataGoodsNorms, so that updateGoodsDiscount can push fresh coupon
 * lists to the matching goods and spec. Event rows and the receive button share one
 * EventClickListener, which opens a BottomDialog. When that dialog closes, the events are saved to
 * MainApp and EventCallBack lets the owner refresh this group. removeGoodsView removes the whole
 * group from its parent once its last row is gone.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.BottomDialog;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.model.CartEventBean;
import com.app.shanjiang.model.CartSpecilal;
import com.app.shanjiang.model.EventCouponBean;
import com.app.shanjiang.model.GoodsData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CartSpecialView {

    public SpecialDataNorms special;
    public ViewGroup gsView;
    public ViewGroup view;
    public Context ctx;
    /**
     * updateGoodsDiscount matches entries by comparing goods_id and specId fields rather than by
     * looking up the key object.
     */
    private HashMap<DataGoodsNorms, CartItemView> itemViews = new HashMap<DataGoodsNorms, CartItemView>();

    /**
     * Holds the last non-empty coupon list seen while building events; dialogs opened from an
     * event row read coupons from that row's tag instead.
     */
    public List<EventCouponBean> coupons; //活动优惠券

    /**
     * Holds the options of the last event that has any, kept across rebuilds; the receive button
     * opens its dialog with this list.
     */
    public List<EventCouponBean> options; //领券活动

    private EventCallBack callBack;

    public String specialId;

    public interface EventCallBack{
        void updateEventItem(CartSpecialView specialView, String specialId);
    }

    /**
     * A linear scan that calls equals on each element's id, so specialId may be null but no
     * element's getSpecialId() may be.
     */
    public boolean existSpecialId(String specialId, List<CartSpecilal> list) {
        if (list == null || list.isEmpty() == true) {
            return false;
        }
        for (CartSpecilal specilal : list) {
            if (specilal.getSpecialId().equals(specialId)) {
                return true;
            }
        }
        return false;
    }

    public void removeEvents() {
        ViewGroup layout = (ViewGroup) view.findViewById(R.id.special_event_layout);
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    public CartSpecialView(Context ctx, final SpecialDataNorms special, EventCallBack callBack) {
        this.callBack = callBack;
        this.ctx = ctx;
        this.special = special;
        specialId = special.specialId;
        view = (ViewGroup) View.inflate(this.ctx, R.layout.cart_special_item,
                null);
        view.setTag(this);
        gsView = (ViewGroup) this.view.findViewById(R.id.goods_layout);
        View titleView = view.findViewById(R.id.special_title_layout);
        // The title bar is hidden for an empty name or for the id "0".
        if (Util.isEmpty(special.specialName) || "0".equals(special.specialId)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            View arrow_iv = view.findViewById(R.id.arrow_iv);
            // The arrow and the link to the special's goods page exist only when action is set.
            if (special.action) {
                arrow_iv.setVisibility(View.VISIBLE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(ctx, SpecialGoodsActivity.class);
                        it.putExtra("fromType",ctx.getString(R.string.shopping_car));
                        it.putExtra("SpecialGoodsActivity_gsId", special.specialId);
                        it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        ctx.startActivity(it);
                    }
                });
            } else {
                arrow_iv.setVisibility(View.GONE);
            }
            TextView spec_title_tv = view.findViewById(R.id.spec_title_tv);
            spec_title_tv.setText(special.specialName);
        }
        // The event rows are built at construction from special.events.
        updateSpecialName(special.events);
    }

    public void addGoodsView(CartItemView view, LinearLayout.LayoutParams lp, DataGoodsNorms norm) {
        gsView.addView(view.view, lp);
        itemViews.put(norm, view);
    }

    /**
     * parent must be the container that holds this group's view; the removed row's entry stays in
     * itemViews.
     */
    public void removeGoodsView(ViewGroup parent, View v) {
        gsView.removeView(v);
        if (gsView.getChildCount() == 0) {
            parent.removeView(view);
        }
    }

    public void updateGoodsDiscount(List<GoodsData> goodsList) {
        Set<DataGoodsNorms> sets = itemViews.keySet();
        for (GoodsData data : goodsList) {
            for (DataGoodsNorms key : sets) {
                // specId is a string compared with the spec id turned into text, so a spec of 12
                // matches "12".
                if (key.goods_id.equals(data.getGoodsId()) &&
                        key.specId.equals("" + data.getSpecId())) {
                    if (itemViews.get(key) != null) {
                        itemViews.get(key).updateDiscout(data.getActivity());
                    }
                }
            }
        }


    }

    /**
     * Returns true as soon as one event has a non-empty title, and false when every title is
     * empty. updateSpecialName calls it only after checking that events are non-null, and hides
     * the layout when it returns false.
     */
    private boolean isEventsTitleEmpty() {
        boolean isEmpty = false;

        for (CartEventBean bean : special.events) {//所有名字都空时隐藏
            if (StringUtils.isEmpty(bean.getTitle())) {
                continue;
            }
            isEmpty = true;
            break;
        }

        return isEmpty;
    }

    /***
     * 添加多个优惠活动
     * @param events
     */
    public void updateSpecialName(List<CartEventBean> events) {
        // Stores the list into the special first, so that closing the dialog later saves this same
        // list to MainApp.
        special.events = events;
        ViewGroup layout = (ViewGroup) view.findViewById(R.id.special_event_layout);
        layout.removeAllViews();
        // This is the only place receive_tv is hidden; when events are present it stays as it was
        // unless some event has options.
        if (events == null || events.isEmpty()) {
            view.findViewById(R.id.receive_tv).setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            return;
        }

        if(!isEventsTitleEmpty()){
            layout.setVisibility(View.GONE);
        }else {
            layout.setVisibility(View.VISIBLE);
        }
        EventClickListener listener = new EventClickListener();

        // The first titled row gets no top margin and later ones get 10dp, all 18dp tall; index
        // counts only titled rows because untitled events skip before index++.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(ctx, 18));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(ctx, 18));
        layoutParams1.topMargin = Util.dip2px(ctx, 10);
        int index = 1;
        for (CartEventBean bean : special.events) {
            // Options are picked up before the title check, so even an untitled event can enable
            // the receive button.
            if(bean.getOptions() != null && !bean.getOptions().isEmpty()){
                options = bean.getOptions();
            }
            if(options != null && !options.isEmpty()){//领券
                view.findViewById(R.id.receive_tv).setVisibility(View.VISIBLE);
                view.findViewById(R.id.receive_tv).setOnClickListener(listener);
            }
            String title = bean.getTitle();
            if (StringUtils.isEmpty(title)) {
                continue;
            }
            View eventView = View.inflate(ctx, R.layout.cart_event_item, null);
            if (index > 1) {
                eventView.setLayoutParams(layoutParams1);
            } else {
                eventView.setLayoutParams(layoutParams);
            }
            index++;
            eventView.setTag(bean);
            layout.addView(eventView);
            eventView.findViewById(R.id.option_arrow).setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);

            // Only rows whose event has coupons are made clickable; the listener reads those
            // coupons back from the CartEventBean tag.
            if(bean.getCoupons() != null && !bean.getCoupons().isEmpty()){
                coupons = bean.getCoupons();
                eventView.setOnClickListener(listener);
            }

            ImageView mines_iv = eventView.findViewById(R.id.mines_iv);
            String label = bean.getLabel();
            if (StringUtils.isEmpty(label)) {
                mines_iv.setVisibility(View.GONE);
            }else {
                mines_iv.setVisibility(View.VISIBLE);
                APIManager.loadUrlImage(label, mines_iv);
            }

            TextView event_title_tv = eventView.findViewById(R.id.event_title_tv);
            event_title_tv.setText(title);
            TextView prompt_tv = eventView.findViewById(R.id.prompt_tv);
            prompt_tv.setText(bean.getPrompt());
        }
    }

    /**
     * Tells a tapped event row (id event_layout) apart from the receive button by view id. An
     * event row opens the coupons on its tag, and the receive button opens the stored options.
     */
    class EventClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            BottomDialog dialog = new BottomDialog(ctx, new BottomDialog.BottomDialogCallBack() {
                @Override
                public void onResult(int result) {

                }

                @Override
                public void closeDialog() {
                    // Closing saves the events and asks the owner to refresh only when a callback
                    // was supplied; onResult is ignored.
                    if(callBack != null){
                        MainApp.getAppInstance().setEvents(specialId, special.events);
                        callBack.updateEventItem(CartSpecialView.this, specialId);
                    }
                }
            });
            if(view.getId() == R.id.event_layout){
                dialog.showEventCouponDialog(((CartEventBean) view.getTag()).getCoupons());
            }else if(view.getId() == R.id.receive_tv){
                dialog.showEventReceiveCouponDialog(options);
            }
        }
    }
}
