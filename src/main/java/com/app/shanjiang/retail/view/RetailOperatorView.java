/*
 * A LinearLayout that inflates a bar of five operator buttons into itself and forwards each tap to
 * one OperatorClick callback. Each constructor runs initView, which wires every button to this
 * view's onClick, and onClick maps the clicked view's id to the matching callback method. The
 * callback can be set at any time, and taps that arrive while it is null are dropped.
 */
package com.app.shanjiang.retail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;

public class RetailOperatorView extends LinearLayout implements View.OnClickListener{
    private OperatorClick operatorClick;
    public  RetailOperatorView(Context context)
    {
        super(context);
        initView();
    }
    public  RetailOperatorView(Context context, AttributeSet attrs){
        super(context, attrs);
        initView();
    }

    public  RetailOperatorView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView()
    {
        // Attaching to this view (true) makes the layout's buttons descendants of it, so the
        // findViewById calls below can find them; they must run after the inflate.
        LayoutInflater.from(getContext()).inflate(R.layout.head_retail_click_view,this,true);
        findViewById(R.id.btn_select_product).setOnClickListener(this);
        findViewById(R.id.btn_plus_price).setOnClickListener(this);
        findViewById(R.id.btn_usr_info).setOnClickListener(this);
        findViewById(R.id.btn_remove).setOnClickListener(this);
        findViewById(R.id.btn_invalid).setOnClickListener(this);
        // setPadding takes pixels, so this is 20 px on each side regardless of screen density.
        setPadding(20,20,20,20);
    }
    @ClickTrace

    @Override
    public void onClick(View v)
    {
        if (operatorClick == null){
            return;
        }
        // Ids not listed here are ignored; a new button needs both a listener in initView and a
        // case here.
        switch (v.getId())
        {
            case R.id.btn_select_product:
                operatorClick.gotoSelectProduct();
                break;
            case R.id.btn_plus_price:
                operatorClick.gotoPlusProduct();
                break;
            case R.id.btn_usr_info:
                operatorClick.gotoUserCenter();
                break;
            case R.id.btn_remove:
                operatorClick.gotoDeleteProduct();
                break;
            case R.id.btn_invalid:
                operatorClick.gotoInvalidProduct();
                break;
        }
    }
    public interface OperatorClick{
        void gotoSelectProduct();
        void gotoUserCenter();
        void gotoPlusProduct();
        void gotoDeleteProduct();
        void gotoInvalidProduct();
    }
    public void setOperatorClick(OperatorClick operatorClick) {
        this.operatorClick = operatorClick;
    }
}
