package com.app.shanjiang.user.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSessionListBinding;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.ConsultSourceBean;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.SessionListResponce;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.qiyukf.unicorn.api.pop.OnSessionListChangedListener;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.qiyukf.unicorn.api.pop.ShopInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 多会话列表 viewModel
 */

public class SessionListViewModel extends BaseRecyclerViewModel<SessionListResponce, FragmentSessionListBinding>{

    /**
     * Rows are built from the session list of POPManager and kept current through a session-change
     * listener.
     */
    private FragmentSessionListBinding binding;
    private Activity                   activity;
    //会话列表
    private List<SessionListResponce> sessionInfoList = new ArrayList<>();
    private SessionListChangedListener sessionListChangedListener;

    public SessionListViewModel(Activity activity,FragmentSessionListBinding binding) {
        super(R.layout.item_rv_session_list);

        this.activity = activity;
        this.binding = binding;
        // Divider thickness is 1 dp, converted to pixels with dip2px.
        setItemDecoration(new RecycleViewDivider(
                MainApp. getAppInstance(),
                0,
                UITool.dip2px(MainApp. getAppInstance(), 1),
                MainApp. getAppInstance().getResources().getColor(R.color.divider_color),
                UITool.dip2px(MainApp. getAppInstance(), 13)));
        loadData();
     }

    /**
     * One row is built per session, using the shop's avatar and name. sessionInfoList keeps every
     * row built so far, and all of it is added to items on each call.
     */
    private void addSessionList(List<Session> sessionIds) {
        for (Session session : sessionIds) {
            ShopInfo shopInfo = POPManager.getShopInfo(session.getContactId());
            SessionListResponce sessionInfo = new SessionListResponce(shopInfo.getAvatar(), shopInfo.getName(),
                    session.getContent(), session.getUnreadCount(), session.getTime(), session.getContactId());
            sessionInfoList.add(sessionInfo);
        }
        items.addAll(sessionInfoList);
    }

    /**
     * Existing rows are updated in place, matched by contact id, and only the first match is
     * changed. Sessions with no row are ignored. items holds the same row objects, so they change
     * too.
     */
    private void updateSessionList(List<Session> sessionIds) {
        for (Session session : sessionIds) {
            for (SessionListResponce sessionInfo : sessionInfoList) {
                if (session.getContactId().equals(sessionInfo.getContactId())) {
                    sessionInfo.setLastMessage(session.getContent());
                    sessionInfo.setSessionTime(session.getTime());
                    sessionInfo.setUnReadCount(session.getUnreadCount());
                    break;
                }
            }
        }

    }




    /**
     * Unread counts are cleared in POPManager and on each row, then the whole list is redrawn.
     */
    public void clearUnreadMsg() {
        for (SessionListResponce item : items) {
            POPManager.clearUnreadCount(item.getContactId());
            item.setUnReadCount(0);
        }

        binding.sessionListRecylerview.getAdapter().notifyDataSetChanged();
    }

    public void loadData() {
        addSessionList(POPManager.getSessionList());
        // The listener is registered only once. The same call with false in
        // unRemoveSesstionListener detaches it.
        if (sessionListChangedListener == null) {
            sessionListChangedListener = new SessionListChangedListener();
            POPManager.addOnSessionListChangedListener(sessionListChangedListener, true);
        }

    }

    public void showDeleteDialog(final SessionListResponce responce) {
        final Dialog dialog = new CustomDialog(activity, R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);

        TextView content = (TextView) dialog.findViewById(R.id.txt_content);
        content.setText(activity.getString(R.string.delete_message_hint));

        final TextView tvSure = (TextView) dialog.findViewById(R.id.btn_sure);
        final TextView tvCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        dialog.show();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is deleted in POPManager, then its row is removed from items by
                // reference. sessionInfoList still holds that row.
                POPManager.deleteSession(responce.getContactId(),true);
                items.remove(responce);
                binding.sessionListRecylerview.getAdapter().notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public class SessionListChangedListener implements OnSessionListChangedListener{
        /**
         * Only this view model creates the listener.
         */
        private SessionListChangedListener() {
        }

        @Override
        public void onSessionDelete(String sessionId) {

        }

        @Override
        public void onSessionUpdate(List<Session> list) {
            updateSessionList(list);
        }
    }

    public void unRemoveSesstionListener(){
        POPManager.addOnSessionListChangedListener(sessionListChangedListener, false);
    }

    @Override
    public void onItemClick(View view, int pos, View itemView, SessionListResponce item) {
        ConsultSourceBean consultSourceBean = new ConsultSourceBean();
        consultSourceBean.setShopId(item.getContactId());
        consultSourceBean.setVipLevel(UserInfoCache.getInstance().getVipLevel(activity));
        MainApp.consultService(activity, "", item.getShopName(), null, consultSourceBean);

    }

    @Override
    public boolean onItemLongClick(int pos, View itemView, SessionListResponce item) {
        // A null item returns false, so the long click is not consumed.
        if (item != null){
            showDeleteDialog(item);
            return true;
        }
        return false;
    }
}
