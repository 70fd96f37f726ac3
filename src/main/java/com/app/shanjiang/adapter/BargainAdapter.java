/*
 * Shows a RecyclerView list of bargain offers. Each row has a status label, highlighted progress
 * text, a price, an image, an hh:mm:ss countdown, and share and buy buttons. The constructor
 * registers a callback with the app-wide MainApp timer. On each tick the callback decrements every
 * bean's bargain and pay countdowns in the shared mDatas list, moves beans whose bargain time has
 * run out to complete or ended using their "(a/b)" figures, and drops beans whose pay time has run
 * out. It then asks one listener, or the adapter itself, to redraw. Buying puts the bean into
 * MainApp's bargain goods list before OrderNewActivity opens.
 */
package com.app.shanjiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OrderNewActivity;
import com.app.shanjiang.model.BargainBean;
import com.app.shanjiang.model.BargainShareBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.List;

public class BargainAdapter extends RecyclerView.Adapter<BargainAdapter.BargainViewHolder> {
    /**
     * Status codes compared with BargainBean.getStatus(). Code "0" shows the bargaining label and
     * counts down the bargain time. Codes "1" and "2" show the complete and ended labels and count
     * down the pay time.
     */
    public static final String BARGAIN_STATUS_HOUR = "0";
    public static final String BARGAIN_STATUS_DAY = "1";
    public static final String BARGAIN_STATUS_END = "2";
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<BargainBean> mDatas;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private int paddingBottom;//调整item的padding值

    private BargainCompleteListener mOnBargainCompleteListener;
    private OnPayUpdateDataListener mPayUpdateDataListener;
    private NotifyDataSetChangedItem mNotifyDataSetChangedItem;
    private BargainHomeDataChangedListener mOnBargainHomeDataChangedListener;
    private BargainEmptyListener mOnBargainEmptyListener;
   private boolean myBargain;
    /**
     * Records that the empty listener has already fired for the current empty spell, so it fires
     * only once until the list has items again.
     */
    private boolean empty = false;

    public BargainAdapter(Context context, List<BargainBean> list) {
        this.mContext = context;
        this.mDatas = list;
        this.mLayoutInflater = LayoutInflater.from(context);
        // 11dp converted to pixels. It is added below the last row only.
        paddingBottom = Util.dip2px(context,11);
        // The timer callback starts as soon as the adapter exists, so the countdowns run even
        // before the adapter is attached to a view.
        computingTime();

    }

    private void computingTime() {
        MainApp.getAppInstance().refreshBargainTime(new MainApp.RefreshViewTimeCallBack() {

            @Override
            public void callback() {
                // The list is read again on every tick, so a list passed to setListData is picked
                // up at the next tick.
                List<BargainBean> list = getListData();
                if(list == null || list.isEmpty()){
                    if(mOnBargainEmptyListener != null && !empty){
                        mOnBargainEmptyListener.execute();
                        empty = true;
                    }
                }else {
                    boolean isBargainEnd = false;
                    boolean isPayEnd = false;
                    Iterator<BargainBean> iterator = list.iterator();
                    while (iterator.hasNext()){
                        // Clearing the flag whenever items exist lets the empty listener fire
                        // again the next time the list empties.
                        empty = false;
                        BargainBean bean = iterator.next();
                        // Both countdowns lose 1 per tick, and setTimeText treats them as seconds.
                        // A value already at 0 is clamped there, so isBargainEnd is set again on
                        // every later tick while such a bean stays in the list.
                        if (bean.getBargainTime() <= 0) {
                            bean.setBargainTime(0);
                            if (BARGAIN_STATUS_HOUR.equals(bean.getStatus()) || BARGAIN_STATUS_DAY.equals(bean.getStatus())) {
                                // The figures decide the final status. "(5/5)" gives [5,5] and
                                // moves to "1" (complete), while "(2/5)" gives [2,5] and moves to
                                // "2" (ended). Text without "(" or "/" gives [0,0], and 0>=0
                                // counts as complete.
                                int[] numbers = getBargainNumbers(bean.getBargainInfo());
                                if (numbers[0] >= numbers[1])
                                    bean.setStatus(BARGAIN_STATUS_DAY);

                                if (numbers[0] < numbers[1])
                                    bean.setStatus(BARGAIN_STATUS_END);
                            }
                            isBargainEnd = true;
                        } else {
                            bean.setBargainTime(bean.getBargainTime() - 1);
                        }
                        if(bean.getBargainPayTime() <= 0){
                            bean.setBargainPayTime(0);
                            isPayEnd = true;
                            // The iterator's remove takes the bean out of mDatas itself. A plain
                            // List.remove inside this loop would throw
                            // ConcurrentModificationException.
                            iterator.remove();
                        }else {
                            bean.setBargainPayTime(bean.getBargainPayTime() - 1);
                        }
                    }
                    // The branches are exclusive. When a completion listener is set and any
                    // bargain time is at zero, only that listener runs for this tick. Otherwise,
                    // pay expiry notifies the home listener and then redraws the whole list.
                    if (mOnBargainCompleteListener != null && isBargainEnd) {
                        mOnBargainCompleteListener.execute();
                    }else if(isPayEnd){
                        if(mOnBargainHomeDataChangedListener!=null){
                            mOnBargainHomeDataChangedListener.execute();
                        }
                        notifyDataSetChanged();
                    }else if (mNotifyDataSetChangedItem != null && !isPayEnd && !empty) {
                        mNotifyDataSetChangedItem.notifyDataItem();
                    }
                }
            }

        });
    }

    @Override
    public BargainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.bargain_item, parent, false);
        BargainViewHolder holder = new BargainViewHolder(view);
        // One listener is attached per holder. It reads the bean from the row's tag, which
        // onBindViewHolder resets on every bind, so it always sees the bean currently shown.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, (BargainBean) v.getTag());
                }
            }
        });

        holder.bargainShareTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag holds the Integer position set at bind time. getItem returns null for an
                // out-of-range position, and in that case no dialog is built.
                int mPosition = (int) v.getTag();
                BargainBean bargainBean = (BargainBean) getItem(mPosition);
                BargainShareBean shareSource = bargainBean == null ? null : bargainBean.getShare();
                if (shareSource != null) {
                    DataSpeciallist dataSpeciallist = new DataSpeciallist();
                    dataSpeciallist.imgUrl = shareSource.getImgUrl();
                    dataSpeciallist.share_content = shareSource.getShareContent();
                    dataSpeciallist.share_title = shareSource.getShareTitle();
                    dataSpeciallist.activeUrl = shareSource.getActivityUrl();
                    new ShareDialog(mContext, true, 0, shareSource.getShareData(), null, dataSpeciallist, 0, null);
                }
            }
        });
        holder.bargainBuyTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A stale or out-of-range position makes getItem return null, and the click is
                // then ignored.
                if (getItem((int) v.getTag()) == null) {
                    return;
                }
                // The order screen is started before the clickPay listener is told about the
                // purchase.
                buyBargian(v);
               if(mPayUpdateDataListener != null){
                   mPayUpdateDataListener.clickPay();
               }
            }
        });

        return holder;
    }

    /**
     * addGoodCart must run first so that MainApp's bargain goods list already holds this item when
     * OrderNewActivity opens. The "bargain" extra marks the order as a bargain purchase.
     */
    private void buyBargian(View v) {
        addGoodCart(v);
        Intent intent = new Intent(mContext, OrderNewActivity.class);
        intent.putExtra("OrderNewActivity_isShowNo", true);
        intent.putExtra("bargain", true);
        mContext.startActivity(intent);
    }

    private void addGoodCart(View v) {
        int mPosition = (int) v.getTag();
        BargainBean bargainBean = (BargainBean) getItem(mPosition);
        // The list is cleared first, so it holds only the item being bought.
        MainApp.getAppInstance().getBargainGoodsList().clear();
        OrderItem orderItem = new OrderItem();
        orderItem.gsId = bargainBean.getGoodsId();
        orderItem.gsImgSmallUrl = bargainBean.getImageUrl();
        orderItem.specId = bargainBean.getSpecId();
        orderItem.num = bargainBean.getNum();
        MainApp.getAppInstance().addBargainGoodsCartList(orderItem);
    }

    @Override
    public int getItemCount() {
        // Unlike getItem, this assumes mDatas is not null.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(BargainViewHolder holder, int position) {
        BargainBean bean = mDatas.get(position);
        // Both branches set the bottom padding. This stops a recycled view from keeping the extra
        // padding of the last row when it is reused for another position.
        if (getItemCount() - 1 == position) {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), paddingBottom);
        } else {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), 0);
        }
        holder.itemView.setTag(bean);
        holder.bargainBuyTv.setTag(position);
        holder.bargainShareTv.setTag(position);
        holder.bargainStatusTv.setText(getStatusName(bean));
        holder.goodsNameTv.setText(bean.getGoodsName());
        setBargainInfoTextView(holder, bean);
        setTextViewSpannabel(holder.priceTv, bean);
        // Status "0" counts down the bargain time and shows both buttons. Statuses "1" and "2"
        // count down the pay time and hide share, leaving only buy.
        if (BARGAIN_STATUS_HOUR.equals(bean.getStatus())) {
            setTimeText(holder, bean.getBargainTime());
            holder.bargainBuyTv.setVisibility(View.VISIBLE);
            holder.bargainShareTv.setVisibility(View.VISIBLE);
        } else if (BARGAIN_STATUS_DAY.equals(bean.getStatus()) || BARGAIN_STATUS_END.equals(bean.getStatus())) {
            setTimeText(holder, bean.getBargainPayTime());
            holder.bargainBuyTv.setVisibility(View.VISIBLE);
            holder.bargainShareTv.setVisibility(View.GONE);
        }
        APIManager.loadUrlImage(bean.getImageUrl(), holder.goodsImageIv);
    }

    /**
     * Parses "(a/b)" into [a, b]; for example, "(3/5)" gives [3, 5]. Without both "(" and "/" it
     * returns [0, 0]. A missing ")" or non-numeric text between the marks makes substring or
     * Integer.parseInt throw.
     */
    private int[] getBargainNumbers(String bargainInfo) {
        int[] numbers = new int[2];
        String leftNumber = "";
        String leftRightNumber = "";
        int num = 0;
        int stock = 0;
        if (bargainInfo.contains("(") && bargainInfo.contains("/")) {
            leftNumber = bargainInfo.substring(bargainInfo.indexOf("(") + 1, bargainInfo.indexOf("/"));
            leftRightNumber = bargainInfo.substring(bargainInfo.indexOf("/") + 1, bargainInfo.indexOf(")"));
            num = Integer.parseInt(leftNumber);
            stock = Integer.parseInt(leftRightNumber);
        }
        numbers[0] = num;
        numbers[1] = stock;
        return numbers;
    }

    private void setBargainInfoTextView(BargainViewHolder holder, BargainBean bean) {
        String bargainInfo = bean.getBargainInfo();
        // For "(3/5)" the extracted "3" is passed as the text to highlight in red. Text without
        // the marks goes to the integer-highlighting helper instead.
        if (bargainInfo.contains("(") && bargainInfo.contains("/")) {
            String num = bargainInfo.substring(bargainInfo.indexOf("(") + 1, bargainInfo.indexOf("/"));
            holder.bargainInfoTv.setText(SpannableTextViewUtils.getHighlightStyle(num, bargainInfo, mContext.getResources().getColor(R.color.flash_red)));
        } else {
            holder.bargainInfoTv.setText(SpannableTextViewUtils.getIntNumberHighLightStyle(bargainInfo, mContext.getResources().getColor(R.color.flash_red)));
        }
    }

    private void setTextViewSpannabel(TextView textView, BargainBean bean) {
        // The text is "¥" followed by the price, so priceindexof is always 0 and the span covers
        // only the symbol. For example, price 29.9 gives "¥29.9" with the span over [0,1), shown
        // at 8dip because the second argument is true.
        StringBuilder stringBuilder = new StringBuilder("\u00a5");
        stringBuilder.append(bean.getPrice());
        int priceindexof = stringBuilder.indexOf("\u00a5");
        SpannableStringBuilder ss = new SpannableStringBuilder(stringBuilder.toString());
        ss.setSpan(new AbsoluteSizeSpan(8, true), 0, priceindexof + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * Any status other than "0" or "1", including null, gets the ended label.
     */
    private String getStatusName(BargainBean bean) {
        if (BARGAIN_STATUS_HOUR.equals(bean.getStatus())) {
            return mContext.getResources().getString(R.string.bargaining);
        } else if (BARGAIN_STATUS_DAY.equals(bean.getStatus())) {
            return mContext.getResources().getString(R.string.bargain_complete);
        } else {
            return mContext.getResources().getString(R.string.bargaining_end);
        }
    }

    public List<BargainBean> getListData() {
        return mDatas;
    }

    /**
     * The list is swapped without any notify call, so the caller must refresh the view. The timer
     * reads the new list at its next tick.
     */
    public void setListData(List<BargainBean> list) {
        this.mDatas = list;
    }

    /**
     * Appends to the current list in place, with no notify call.
     */
    public void addListDataAll(List<BargainBean> list) {
        mDatas.addAll(list);
    }

    /**
     * Returns null when the list is null or the position is out of range, logging the exception
     * instead of throwing.
     */
    public Object getItem(int position) {
        Object object = null;
        try {
            if (this.mDatas != null) {
                object = mDatas.get(position);
            }

        } catch (Exception e) {
            Logger.e("bargainAdapter getItem IndexOutOfBoundsException " + e.getMessage(), e);
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives hh 1, mm
     * (3725-3600)/60=2 and ss 5, shown as "01", "02", "05". At 0 all three read "00". Hours above
     * 99 show as three digits.
     */
    public void setTimeText(BargainViewHolder holder, long time) {
        if (time <= 0) {
            holder.mmTv.setText("00");
            holder.ssTv.setText("00");
        }

        long hh = time / 3600;
        if (hh > 0) {
            holder.hhTv.setText(appendValue(hh));
            long mm = (time - hh * 60 * 60) / 60;
            holder.mmTv.setText(appendValue(mm));
        } else {
            holder.hhTv.setText(appendValue(0));
            long mm = time / 60;
            holder.mmTv.setText(appendValue(mm));
        }
        long ss = time % 60;
        holder.ssTv.setText(appendValue(ss));
    }

    /**
     * Pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    private String appendValue(long value) {
        return value < 10 ? ("0" + value) : (value + "");
    }

    public class BargainViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImageIv;
        public TextView hhTv;
        public TextView mmTv;
        public TextView ssTv;
        public TextView goodsNameTv;
        public TextView priceTv;
        public TextView bargainInfoTv;
        public TextView bargainShareTv;
        public TextView bargainBuyTv;
        public TextView bargainStatusTv;

        public BargainViewHolder(View itemView) {
            super(itemView);
            this.hhTv = (TextView) itemView.findViewById(R.id.time_hh_tv);
            this.mmTv = (TextView) itemView.findViewById(R.id.time_mm_tv);
            this.ssTv = (TextView) itemView.findViewById(R.id.time_ss_tv);
            this.goodsNameTv = (TextView) itemView.findViewById(R.id.name);
            this.priceTv = (TextView) itemView.findViewById(R.id.bargain_price_tv);
            this.bargainInfoTv = (TextView) itemView.findViewById(R.id.bargain_info_tv);
            this.goodsImageIv = (ImageView) itemView.findViewById(R.id.goods_image);
            this.bargainShareTv = (TextView) itemView.findViewById(R.id.bargain_share_tv);
            this.bargainBuyTv = (TextView) itemView.findViewById(R.id.bargain_buy_tv);
            this.bargainStatusTv = (TextView) itemView.findViewById(R.id.bargain_status_tv);

        }
    }

    public void setOnBargainCompleteListener(BargainCompleteListener onBargainCompleteListener) {
        this.mOnBargainCompleteListener = onBargainCompleteListener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View v, BargainBean data);
    }

    public interface BargainCompleteListener {
        public void execute();
    }




    public void setNotifyDataSetChangedItem(NotifyDataSetChangedItem notifyDataSetChangedItem) {
        this.mNotifyDataSetChangedItem = notifyDataSetChangedItem;
    }

    public void setPayUpdateDataListener(OnPayUpdateDataListener payUpdateDataListener) {
        this.mPayUpdateDataListener = payUpdateDataListener;
    }

    public void setOnBargainHomeDataChangedListener(BargainHomeDataChangedListener onBargainHomeDataChangedListener) {
        this.mOnBargainHomeDataChangedListener = onBargainHomeDataChangedListener;
    }

    public interface OnPayUpdateDataListener{
         void clickPay();
    }

    public interface NotifyDataSetChangedItem {
        public void notifyDataItem();
    }

    public interface BargainHomeDataChangedListener {
        public void execute();
    }


    public void setOnBargainEmptyListener(BargainEmptyListener OnBargainEmptyListener) {
        this.mOnBargainEmptyListener = OnBargainEmptyListener;
    }

    public interface BargainEmptyListener {
        public void execute();
    }

    /**
     * Removes each bean by equals and then notifies once for the whole batch. A null or empty list
     * changes nothing and triggers no redraw.
     */
    public void removeDatas(List<BargainBean> list){
        if(list != null && !list.isEmpty()){
            for (BargainBean bargainBean : list){
                mDatas.remove(bargainBean);
            }
            notifyDataSetChanged();
        }
    }

}
