/*
 * Runs the message center screen: a recycler of message categories with unread counts, with a
 * session list fragment placed in R.id.content. Counts are loaded through refreshData. The first
 * successful load fills the list, and later loads only update counts in place. The read-all dialog
 * clears counts on the server and locally, and tapping a category opens its screen by type.
 */
package com.app.shanjiang.user.viewmodel;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityMessageCenterBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SessionListFragment;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.activity.MessageListActivity;
import com.app.shanjiang.user.activity.SystemMessageActivity;
import com.app.shanjiang.user.activity.TradeMessageActivity;
import com.app.shanjiang.user.model.MessageResponce;
import com.app.shanjiang.user.model.MessageTypeResponce;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Rows use R.layout.item_rv_message_type and are backed by the inherited items list.
 */
public class MessageCenterViewModel extends BaseRecyclerViewModel<MessageTypeResponce,ActivityMessageCenterBinding> {

    private SessionListFragment fragment;
    private FragmentActivity activity;
    /**
     * Holds the objects from the first load; items holds the same objects, so setting numbers here
     * also updates the rows.
     */
    private List<MessageTypeResponce> newsList;
    private ActivityMessageCenterBinding binding;

    public MessageCenterViewModel(FragmentActivity activity, ActivityMessageCenterBinding binding) {
        super(R.layout.item_rv_message_type);
        this.activity = activity;
        this.binding = binding;
        // Sizes 1 and 13 go through UITool.dip2px, so the divider keeps the same look across
        // screen densities.
        setItemDecoration(new RecycleViewDivider(MainApp.getAppInstance(), LinearLayoutManager.HORIZONTAL,
                UITool.dip2px(MainApp.getAppInstance(),1), MainApp.getAppInstance().getResources().getColor(R.color.divider_color),
                UITool.dip2px(MainApp.getAppInstance(),13)));
        addSessionFragment();
    }

    private void addSessionFragment(){
        fragment = new SessionListFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Only refreshData calls this, so nothing loads until the owner calls it; the list is built
     * once, when newsList is still null.
     */
    private void loadData(){
        RxHttpUtils.createApi(ApiService.class)
                .systemMsgCount()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MessageResponce>(activity) {
                    @Override
                    public void onSuccess(MessageResponce responce) {
                        if (responce.success()) {
                            if (newsList == null) {
                                newsList = responce.getNews();
                                items.addAll(newsList);
                            }else {
                                upateMessageNumber(responce);
                            }
                        }
                    }
                });
    }

    /**
     * Counts are matched by position, assuming the server returns categories in the same order; a
     * longer new list throws and the error is only logged, leaving earlier updates in place.
     */
    private void upateMessageNumber(MessageResponce responce){
        try {
            List<MessageTypeResponce> news1 = responce.getNews();
            int leng = news1.size();
            for (int i = 0;i<leng;i++){
                newsList.get(i).setNumber(news1.get(i).getNumber());
            }
        }catch (Exception e){
            Logger.e("upateMessageNumber error ",e);
        }
    }



    public SessionListFragment getFragment() {
        return fragment;
    }

    public void oneKeyReadMsg() {
        showReadDialog(true);
    }

    public void refreshData() {
        loadData();
    }

    /**
     * Callers pass true to also clear the session fragment's unread messages; both paths send the
     * server read-all request.
     */
    public void showReadDialog(final boolean readAll) {
        final Dialog dialog = new CustomDialog(activity, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt = (TextView) dialog.findViewById(R.id.txt_content);
        txt.setText(activity.getString(R.string.read_all_message_hint));
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView btn_sure = (TextView) dialog.findViewById(R.id.btn_sure);
        dialog.show();
        btn_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RxHttpUtils.createApi(ApiService.class)
                        .readedNews()
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseBean>(activity) {
                            @Override
                            public void onSuccess(BaseBean baseResponce) {
                                if (baseResponce.success()){
                                    //update list
                                    for (MessageTypeResponce item : items){
                                        item.setNumber(0);
                                    }
                                    // notifyDataSetChanged is needed because the counts change
                                    // inside the existing items and the list itself does not
                                    // change.
                                    binding.messageTypeRecylerview.getAdapter().notifyDataSetChanged();
                                }else {
                                    Toast.makeText(activity,baseResponce.getMessage(),Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                // The session list is cleared at once, without waiting for the server, and the
                // dialog closes before the request returns.
                if (readAll){
                    if (fragment != null){
                        fragment.getBinding().getViewModel().clearUnreadMsg();
                    }
                }

                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int viewType, View v, MessageTypeResponce item) {
        // Type 0 opens a message list with the item's name and URL, 1 opens trade messages, 2
        // opens system messages; any other type does nothing.
        if (item != null) {
            if (item.getType() == 0) {
                MessageListActivity.start(activity,item.getName(),item.getUrl());
            } else if (item.getType() == 1) {
                TradeMessageActivity.start(activity);
            } else if (item.getType() == 2) {
                SystemMessageActivity.start(activity);
            }

        }
    }
}
