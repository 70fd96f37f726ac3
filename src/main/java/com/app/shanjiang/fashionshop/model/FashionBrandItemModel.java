/*
 * One brand entry as a BaseObservable. The id, name, icon, image URL, style, number and brandWith
 * are plain fields, while showDeleteBt is the only bindable property.
 */
package com.app.shanjiang.fashionshop.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.app.shanjiang.BR;

public class FashionBrandItemModel extends BaseObservable {
    private String brandId;
    private boolean showDeleteBt;
    private String brandName;
    private String brandIcon;
    private String imgUrl;
    private String style;
    private String number;
    /**
     * brandWith is the only int field, so a missing value reads as 0.
     */
    private int brandWith;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Bindable
    public boolean isShowDeleteBt() {
        return showDeleteBt;
    }

    /**
     * Only this setter notifies, with BR.showDeleteBt, so bound rows redraw their delete mark at
     * once; values set through the other setters after binding reach the views only on a later
     * rebind.
     */
    public void setShowDeleteBt(boolean showDeleteBt) {
        this.showDeleteBt = showDeleteBt;
        notifyPropertyChanged(BR.showDeleteBt);
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getBrandWith() {
        return brandWith;
    }

    public void setBrandWith(int brandWith) {
        this.brandWith = brandWith;
    }
}
