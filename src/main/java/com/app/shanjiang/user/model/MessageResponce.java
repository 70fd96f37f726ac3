package com.app.shanjiang.user.model;

import com.app.shanjiang.model.BaseBean;
import java.util.List;

public class MessageResponce extends BaseBean {
    private List<MessageTypeResponce> news;

    public List<MessageTypeResponce> getNews() {
        return news;
    }

    public void setNews(List<MessageTypeResponce> news) {
        this.news = news;
    }
}
