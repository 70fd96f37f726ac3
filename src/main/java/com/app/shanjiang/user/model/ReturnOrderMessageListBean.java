package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class ReturnOrderMessageListBean extends BaseBean {
    private List<ReturnOrderMessageBean> items;

    public List<ReturnOrderMessageBean> getItems() {
        return items;
    }

    public void setItems(List<ReturnOrderMessageBean> items) {
        this.items = items;
    }
}
