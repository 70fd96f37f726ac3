/*
 * Shows one MarqueeGroupModel at a time as an optional head image plus a message, and steps to the
 * next one every INTERVAL ms through a Runnable posted on a main-thread Handler. The running flag
 * decides whether the ticker reposts itself; start and pause set and clear it. Detaching only
 * drops the pending post, so reattaching resumes. index and extracted are reset together whenever
 * a list is loaded or a pass wraps around.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice strip: shows the notices one after another (head image and message) every few
 * seconds. Half way through the list it asks its Notify for fresh data (extractData); at the end
 * of the list it asks it to hand the fresh list over (notifyDataSetChanged -> setUpdateList) and
 * starts again.
 */
public class NoticeView extends LinearLayout {

    public interface Notify {
        void extractData();

        void notifyDataSetChanged();
    }

    private static final long INTERVAL = 3000;

    private final ImageView headView;
    private final TextView messageView;
    /**
     * Bound to the main looper, so the ticker runs on the thread that may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MarqueeGroupModel> notices = new ArrayList<>();
    private Notify notify;
    private int index;
    private boolean running;
    /**
     * Makes extractData fire only once per pass through the list.
     */
    private boolean extracted;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showNext();
            if (running) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        headView = new ImageView(context);
        int size = Util.dip2px(context, 20);
        LayoutParams headParams = new LayoutParams(size, size);
        headParams.rightMargin = Util.dip2px(context, 6);
        addView(headView, headParams);
        messageView = new TextView(context);
        messageView.setSingleLine(true);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setTextSize(12);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setNotify(Notify notify) {
        this.notify = notify;
    }

    /** First list: shows it from the start and starts cycling. */
    public void setNoticeList(List<MarqueeGroupModel> list) {
        setUpdateList(list);
        start();
    }

    /** Replaces the list the strip cycles through, starting again at its first notice. */
    public void setUpdateList(List<MarqueeGroupModel> list) {
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        index = 0;
        extracted = false;
        // An empty or null list hides the whole strip; the ticker is not stopped here.
        setVisibility(notices.isEmpty() ? GONE : VISIBLE);
        bind();
    }

    public void start() {
        // The guard keeps a second ticker from being posted. The first notice is already bound, so
        // the first step comes one INTERVAL later.
        if (running || notices.isEmpty()) {
            return;
        }
        running = true;
        handler.postDelayed(ticker, INTERVAL);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(ticker);
    }

    private void showNext() {
        if (notices.isEmpty()) {
            return;
        }
        index++;
        // Fires once the index reaches half the size, so with 6 notices it fires at index 3. With
        // a single notice the half is 0, so the first step both asks for data and wraps.
        if (!extracted && index >= notices.size() / 2 && notify != null) {
            extracted = true;
            notify.extractData();
        }
        // At the end of a pass the index returns to 0 before notifyDataSetChanged. A list handed
        // over during that call is therefore bound from its first notice by the bind below.
        if (index >= notices.size()) {
            index = 0;
            extracted = false;
            if (notify != null) {
                notify.notifyDataSetChanged();
            }
        }
        bind();
    }

    private void bind() {
        if (notices.isEmpty() || index >= notices.size()) {
            return;
        }
        MarqueeGroupModel model = notices.get(index);
        if (TextUtils.isEmpty(model.getImgUrl())) {
            headView.setVisibility(GONE);
        } else {
            headView.setVisibility(VISIBLE);
            APIManager.loadImage(model.getImgUrl(), headView);
        }
        // The message may carry HTML markup; a null message clears the text.
        messageView.setText(model.getMessage() == null ? "" : Html.fromHtml(model.getMessage()));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Removing first leaves a single pending ticker if one is still queued.
            handler.removeCallbacks(ticker);
            handler.postDelayed(ticker, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(ticker);
    }
}
