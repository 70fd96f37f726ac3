package com.app.shanjiang.user.model;

public class FeedBackTypeModel {
    private String type;
    private boolean choose;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeedBackTypeModel(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
