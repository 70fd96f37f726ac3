/*
 * Shows a dialog offering two membership renewal options and reports the choice through EventBus.
 * getInstance packs the bean and an origin type into the arguments. onCreateView inflates the
 * binding, setData reads the arguments back and picks the explanation text, and initView labels
 * the two buttons. A button tap posts a MemberTypeEvent built from the chosen entry plus the
 * origin type, then dismisses the dialog.
 */
package com.app.shanjiang.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.DialogRenewalsBinding;
import com.app.shanjiang.event.MemberTypeEvent;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.model.ReNewListBean;
import com.app.shanjiang.model.RenewwalsBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenewalsFragment extends DialogFragment implements ViewOnClickListener {

    private DialogRenewalsBinding binding;
    private RenewwalsBean bean;
    /**
     * Origin given to getInstance: 2 selects the renewal text and any other value the center text,
     * and it is copied into each posted event.
     */
    private int comeType;

    public static RenewalsFragment getInstance(RenewwalsBean bean, int type){
        RenewalsFragment fragment=new RenewalsFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void initView(){
        // Labels are set only with at least two entries; with one, both buttons keep their layout
        // text, though the VIP button still posts entry 0.
        if (bean.getRenewList().size()>1){
            binding.btnVip.setText(bean.getRenewList().get(0).getBtnText());
            binding.btnSvip.setText(bean.getRenewList().get(1).getBtnText());
        }
    }

    private void setData() {
        // getInstance always supplies both arguments; initView and onClick read bean without a
        // null check, so they depend on this step.
        if (getArguments()!=null){
            bean= (RenewwalsBean) getArguments().getSerializable("bean");
            comeType=getArguments().getInt("type");
            binding.tvExplain.setText(comeType==2?bean.getRenewContent():bean.getCenterContent());
        }
        binding.setListener(this);
        // Applies the listener binding now instead of at the next frame, so taps reach onClick at
        // once.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        // Entry 0 backs the VIP button and entry 1 the SVIP button; a tap whose entry is missing
        // is ignored.
        List<ReNewListBean> dataLst=bean.getRenewList();
        if (v.getId()==R.id.iv_close){
            dismiss();
        }else if (v.getId()==R.id.btn_vip && dataLst.size()>0){
            MemberTypeEvent event=new MemberTypeEvent(dataLst.get(0).getMemberType(),dataLst.get(0).getYearType(),dataLst.get(0).getPrice(),dataLst.get(0).getExplain());
            event.type=comeType;
            EventBus.getDefault().post(event);
            dismiss();
        }else if (v.getId()==R.id.btn_svip && dataLst.size()>1){
            MemberTypeEvent event=new MemberTypeEvent(dataLst.get(1).getMemberType(),dataLst.get(1).getYearType(),dataLst.get(1).getPrice(),dataLst.get(1).getExplain());
            event.type=comeType;
            EventBus.getDefault().post(event);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to come before the window content is set, which the
        // DialogFragment does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding=DataBindingUtil.inflate(inflater,R.layout.dialog_renewals,container,false);
        // setData must run first because initView reads the bean it loads.
        setData();
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        //对话框窗口使用透明背景
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
