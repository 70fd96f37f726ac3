/*
 * Holds eight string fields for one template item, each read and written through a plain getter
 * and setter with no checks, defaults or conversion, so every field is null until its setter runs.
 * The class has no superclass, so unlike the BaseBean replies it has no result field or success()
 * check.
 */
package com.app.shanjiang.mall.model;

public class MallTemplateItemBean {
    private String eventCode;
    private String contentCode;
    /**
     * index is a String, not a number, so any sorting or positioning by it needs parsing first;
     * for example "10" sorts before "9" as text.
     */
    private String index;
    private String type;
    private String tplItemId;
    private String link;
    private String name;
    private String imgUrl;

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getContentCode() {
        return contentCode;
    }

    public void setContentCode(String contentCode) {
        this.contentCode = contentCode;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTplItemId() {
        return tplItemId;
    }

    public void setTplItemId(String tplItemId) {
        this.tplItemId = tplItemId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
