/*
 * Serializable tag bean with an impress name and id, a cat name and id, and two boolean flags. All
 * of them are set and read through plain accessors with no checks, and both flags default to false
 * until set.
 */
package com.app.shanjiang.order.model;

public class CatTypeModel implements java.io.Serializable {
    private String impressName;
    private boolean flag;
    private boolean choose;
    private String catName;
    private String impressId;
    private String catId;

    public String getImpressName() {
        return impressName;
    }

    public void setImpressName(String impressName) {
        this.impressName = impressName;
    }

    /**
     * Read with getFlag, unlike choose, which uses isChoose.
     */
    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getImpressId() {
        return impressId;
    }

    public void setImpressId(String impressId) {
        this.impressId = impressId;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}
