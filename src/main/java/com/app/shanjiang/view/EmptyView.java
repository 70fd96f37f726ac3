/*
 * Shows one of two empty-state panels inflated from R.layout.empty_layout. One panel has only an
 * icon and text, and the other has an icon, text and a RoundButton. Every constructor ends in the
 * three-argument one, which reads four resource ids from the EmptyView attributes, inflates the
 * layout into this FrameLayout, finds the child views and applies each id that is not 0. After
 * that the chainable setters change icons, texts and the button listener, and updateEmptyType
 * picks which panel is visible.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.view.drawable.RoundButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义多状态布局
 */
public class EmptyView extends FrameLayout {

    /**
     * These are the two values updateEmptyType acts on; the EmptyType annotation lets lint flag
     * any other int passed in.
     */
    public static final int NO_BUTTON_EMPTY_VIEW = 0x01f;
    public static final int YES_BUTTON_EMPTY_VIEW = 0x02f;
    private View mEmptyClickLayout;
    private ImageView mIvEmptyDataIcon, mIvEmptyClick;
    private TextView mEmptyNoClickTextView, mTvEmptyClickTextView;
    private Context mContext;
    private RoundButton mClickButton;
    private View mEmptyNoClickLayout;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(
            @NonNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These are resource ids read from XML, with 0 meaning not set. Field initializers run right
     * after super() and before the rest of the constructor body, so the values that getAttrArray
     * stores are not reset to 0.
     */
    private int mEmptyClickImages = 0, mEmptyStrRes = 0, mEmptyNoClickStrRes = 0, mEmptyNoClickImaRes = 0;

    private void bindView() {
        mEmptyNoClickLayout = findViewById(R.id.empty_data_layout);
        mIvEmptyDataIcon = findViewById(R.id.iv_empty_data_icon);
        mEmptyNoClickTextView = findViewById(R.id.tv_empty_data_content);

        mEmptyClickLayout = findViewById(R.id.empty_data_layout_click);
        mIvEmptyClick = findViewById(R.id.iv_empty_data_click_icon);
        mTvEmptyClickTextView = findViewById(R.id.tv_empty_data_click_content);
        mClickButton = findViewById(R.id.empty_click_button);

        // Only ids given in XML are applied, so a panel with no attributes keeps the icon and text
        // defined in the layout file.
        if (0 != mEmptyClickImages) {
            setEmptyClickImageRes(mEmptyClickImages);
        }
        if (0 != mEmptyStrRes) {
            setEmptyClickTextContent(mEmptyStrRes);
        }
        if (0 != mEmptyNoClickImaRes) {
            setEmptyNoButtonImageRes(mEmptyNoClickImaRes);
        }
        if (0 != mEmptyNoClickStrRes) {
            setEmptyNoButtonTextContent(mEmptyNoClickStrRes);
        }

    }

    public EmptyView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //提取自定义属性
        getAttrArray(attrs);
        //初始化View
        initView();
    }

    private void getAttrArray(AttributeSet attrs) {
        // Indices 0 to 3 are positions in the R.styleable.EmptyView array: 0 is the click icon, 1
        // the click text, 2 the no-button icon and 3 the no-button text. They must follow that
        // array's attribute order, and an attribute left out gives 0.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        mEmptyClickImages = typedArray.getResourceId(0, 0);
        mEmptyStrRes = typedArray.getResourceId(1, 0);

        mEmptyNoClickStrRes = typedArray.getResourceId(3, 0);
        mEmptyNoClickImaRes = typedArray.getResourceId(2, 0);
        typedArray.recycle();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Inflating with this as the root adds the layout's views as children, which bindView then
        // finds; every setter below depends on this having run in the constructor.
        LayoutInflater.from(mContext).inflate(R.layout.empty_layout, this);
        bindView();
    }

    public EmptyView setEmptyButtonClickListener(final EmptyButtonClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays in place rather than being
        // cleared.
        if (null != listener) {
            mClickButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.emptyButtonClick(v);
                }
            });
        }
        return this;
    }

    public EmptyView setEmptyButtonTextContent(@StringRes int contentRes) {
        // Resolves the string through the context and hands it to the CharSequence overload; the
        // other @StringRes overloads work the same way.
        setEmptyButtonTextContent(mContext.getString(contentRes));
        return this;
    }

    public EmptyView setEmptyButtonTextContent(CharSequence contentStr) {
        mClickButton.setText(contentStr);
        return this;
    }

    public EmptyView setEmptyClickImageRes(@DrawableRes int imgRes) {
        mIvEmptyClick.setImageResource(imgRes);
        return this;
    }


    public EmptyView setEmptyClickTextContent(@StringRes int contentRes) {
        setEmptyClickTextContent(mContext.getString(contentRes));
        return this;
    }

    public EmptyView setEmptyClickTextContent(CharSequence contentStr) {
        mTvEmptyClickTextView.setText(contentStr);
        return this;
    }

    public EmptyView setEmptyNoButtonImageRes(@DrawableRes int imgRes) {
        mIvEmptyDataIcon.setImageResource(imgRes);
        return this;
    }

    public EmptyView setEmptyNoButtonTextContent(@StringRes int stringRes) {
        setEmptyNoButtonTextContent(mContext.getString(stringRes));
        return this;
    }

    public EmptyView setEmptyNoButtonTextContent(CharSequence contentStr) {
        mEmptyNoClickTextView.setText(contentStr);
        return this;
    }

    public EmptyView updateEmptyType(@EmptyType int emptyType) {

        // Each case shows one panel and hides the other with GONE, so the hidden one takes no
        // space; any other value leaves visibility as it was.
        switch (emptyType) {
            case NO_BUTTON_EMPTY_VIEW:
                mEmptyClickLayout.setVisibility(GONE);
                mEmptyNoClickLayout.setVisibility(VISIBLE);
                break;
            case YES_BUTTON_EMPTY_VIEW:
                mEmptyClickLayout.setVisibility(VISIBLE);
                mEmptyNoClickLayout.setVisibility(GONE);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Retained only in source, so it serves lint checks and adds nothing at run time.
     */
    @IntDef({NO_BUTTON_EMPTY_VIEW, YES_BUTTON_EMPTY_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyType {
    }

    /**
     * Receives the clicked button view from the listener wrapped in setEmptyButtonClickListener.
     */
    public interface EmptyButtonClickListener {
        void emptyButtonClick(View view);
    }

}
