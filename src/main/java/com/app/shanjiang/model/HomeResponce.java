/*
 * Has no fields or methods of its own; it encloses two static nested types, BrandBean with image,
 * id and name strings, and Templates with a list of MallTemplateItemBean and an event code.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.mall.model.MallTemplateItemBean;
import java.util.List;

public class HomeResponce {

    public static class BrandBean {
        private String imgUrl;
        private String brandId;
        private String brandName;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * Because Templates is static, it can be created without an outer HomeResponce instance, as
     * new HomeResponce.Templates().
     */
    public static class Templates {
        private List<MallTemplateItemBean> item;
        private String eventCode;

        public List<MallTemplateItemBean> getItem() {
            return item;
        }

        public void setItem(List<MallTemplateItemBean> item) {
            this.item = item;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }
    }
}
