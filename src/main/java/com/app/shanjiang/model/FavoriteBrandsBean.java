/*
 * Groups a list of brand entries, one sale section and a list of preheat sections, where each
 * section is a SaleSpecialBean wrapping ForegroundItemBean entries with an icon and title. The
 * same SaleSpecialBean type serves both the single saleSpecial field and each element of
 * preheatSpecial, so a change to its shape affects both.
 */
package com.app.shanjiang.model;

import java.util.List;

public class FavoriteBrandsBean extends BaseBean {
    private List<FavoriteBrandsBean.BrandItemBean> brands;
    private FavoriteBrandsBean.SaleSpecialBean saleSpecial;
    private List<FavoriteBrandsBean.SaleSpecialBean> preheatSpecial;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean; null until
     * set.
     */
    public List<FavoriteBrandsBean.BrandItemBean> getBrands() {
        return brands;
    }

    public void setBrands(List<FavoriteBrandsBean.BrandItemBean> brands) {
        this.brands = brands;
    }

    public FavoriteBrandsBean.SaleSpecialBean getSaleSpecial() {
        return saleSpecial;
    }

    public void setSaleSpecial(FavoriteBrandsBean.SaleSpecialBean saleSpecial) {
        this.saleSpecial = saleSpecial;
    }

    public List<FavoriteBrandsBean.SaleSpecialBean> getPreheatSpecial() {
        return preheatSpecial;
    }

    public void setPreheatSpecial(List<FavoriteBrandsBean.SaleSpecialBean> preheatSpecial) {
        this.preheatSpecial = preheatSpecial;
    }

    /**
     * Has the same brandId, brandName and down fields as FavoriteBrandSpecailBean, but its image
     * field is imgUrl rather than imageUrl.
     */
    public static class BrandItemBean {
        private String brandId;
        private String brandName;
        private String imgUrl;
        private boolean down;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isDown() {
            return down;
        }

        public void setDown(boolean down) {
            this.down = down;
        }
    }

    /**
     * specials is null until setSpecials is called, and iterating it then throws
     * NullPointerException.
     */
    public static class SaleSpecialBean {
        private List<ForegroundItemBean> specials;
        private String icon;
        private String title;

        public List<ForegroundItemBean> getSpecials() {
            return specials;
        }

        public void setSpecials(List<ForegroundItemBean> specials) {
            this.specials = specials;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
