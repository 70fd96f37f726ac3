package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class SysMsgListBean extends BaseBean {
    private List<SystemMsgBean> items;

    public List<SystemMsgBean> getItems() {
        return items;
    }

    public void setItems(List<SystemMsgBean> items) {
        this.items = items;
    }
}
