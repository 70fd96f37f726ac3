/*
 * Carries a set of string settings and boolean flags, plus one nested PopupContent of rule lines
 * and a link, exposed as get/set pairs on top of BaseBean and IStartResponse. No method computes,
 * checks or converts a value: each getter hands back what its setter last stored, so null or an
 * empty string passes through unchanged. The showPopup flag and the popup content are separate
 * fields, and either can be set without the other.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.http.services.IStartResponse;
import java.io.Serializable;
import java.util.List;

public class StartResponce extends BaseBean implements IStartResponse {
    private String customerPhone;
    private String specialWH;
    private String sex;
    /**
     * The primitive booleans hideSearch, showPopup and collect read false until set. Their getters
     * use the is-prefix, so their bean property names drop it.
     */
    private boolean hideSearch;
    private boolean showPopup;
    private String customerEmail;
    private String settledEmail;
    private String shopId;
    private String about;
    /**
     * Stored as a String, not a boolean, and its getter getIsBinding makes the bean property name
     * isBinding.
     */
    private String isBinding;
    private PopupContent popupContent;
    private boolean collect;
    private String cats;
    private String homeStyleType;

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getSpecialWH() {
        return specialWH;
    }

    public void setSpecialWH(String specialWH) {
        this.specialWH = specialWH;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isHideSearch() {
        return hideSearch;
    }

    public void setHideSearch(boolean hideSearch) {
        this.hideSearch = hideSearch;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getSettledEmail() {
        return settledEmail;
    }

    public void setSettledEmail(String settledEmail) {
        this.settledEmail = settledEmail;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public PopupContent getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(PopupContent popupContent) {
        this.popupContent = popupContent;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getHomeStyleType() {
        return homeStyleType;
    }

    public void setHomeStyleType(String homeStyleType) {
        this.homeStyleType = homeStyleType;
    }

    /**
     * Serializable, so it can go through Java serialization, but that only succeeds at runtime if
     * the rules list object is itself serializable, since List as a type is not.
     */
    public static class PopupContent implements Serializable {
        private List<String> rules;
        private String link;

        /**
         * Returns the stored list itself, so a caller that changes it changes this object's
         * content.
         */
        public List<String> getRules() {
            return rules;
        }

        public void setRules(List<String> rules) {
            this.rules = rules;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
