/*
 * Holds one page of mall template data: banners with a ratio string, two brand blocks, a list of
 * templates and a goods block. MallGoodsItemBean nests a list of MallGoodsBean goods under a
 * title, an icon and two flags. MallTemplates nests a list of MallTemplateItemBean entries with a
 * title, an event code and a slot for a view model. All members are plain getters and setters with
 * no checks, and every list or nested bean is null until set.
 */
package com.app.shanjiang.mall.model;

import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import java.util.List;

public class MallTemplateBean {
    private List<MallBannerBean> banners;
    /**
     * Kept as a string; nothing here parses it.
     */
    private String bannerRatio;
    /**
     * brands and downBrands are both MallBrandBean, so each carries its own title, icon and items.
     */
    private MallBrandBean brands;
    /**
     * Each MallTemplates entry in this list carries its own item list, so templates and their
     * items form two levels.
     */
    private List<MallTemplateBean.MallTemplates> templates;
    private MallBrandBean downBrands;
    /**
     * A single goods block, not a list; the goods themselves sit in its items list.
     */
    private MallTemplateBean.MallGoodsItemBean goods;

    public List<MallBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<MallBannerBean> banners) {
        this.banners = banners;
    }

    public String getBannerRatio() {
        return bannerRatio;
    }

    public void setBannerRatio(String bannerRatio) {
        this.bannerRatio = bannerRatio;
    }

    public MallBrandBean getBrands() {
        return brands;
    }

    public void setBrands(MallBrandBean brands) {
        this.brands = brands;
    }

    public List<MallTemplateBean.MallTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<MallTemplateBean.MallTemplates> templates) {
        this.templates = templates;
    }

    public MallBrandBean getDownBrands() {
        return downBrands;
    }

    public void setDownBrands(MallBrandBean downBrands) {
        this.downBrands = downBrands;
    }

    public MallTemplateBean.MallGoodsItemBean getGoods() {
        return goods;
    }

    public void setGoods(MallTemplateBean.MallGoodsItemBean goods) {
        this.goods = goods;
    }

    /**
     * Groups goods under one title and icon; faShionShop and hideSeparate are false until set.
     */
    public static class MallGoodsItemBean {
        private List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> items;
        private String icon;
        private String title;
        private boolean faShionShop;
        private boolean hideSeparate;

        public List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> getItems() {
            return items;
        }

        public void setItems(List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> items) {
            this.items = items;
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

        public boolean isFaShionShop() {
            return faShionShop;
        }

        public void setFaShionShop(boolean faShionShop) {
            this.faShionShop = faShionShop;
        }

        public boolean isHideSeparate() {
            return hideSeparate;
        }

        public void setHideSeparate(boolean hideSeparate) {
            this.hideSeparate = hideSeparate;
        }

        /**
         * Holds one goods entry in which every field, prices and counts included, is a String, so
         * any arithmetic or comparison needs parsing first.
         */
        public static class MallGoodsBean {
            private String goodsId;
            private String goodsName;
            private String stocknum;
            private String label;
            private String discount;
            private String saleType;
            /**
             * crazyPrice, flashPrice, shopPrice and svipPrice are kept side by side as strings;
             * nothing here chooses between them.
             */
            private String crazyPrice;
            private String flashPrice;
            private String shopPrice;
            private String saleNum;
            private String svipPrice;
            private String imgUrl;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getStocknum() {
                return stocknum;
            }

            public void setStocknum(String stocknum) {
                this.stocknum = stocknum;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getSaleType() {
                return saleType;
            }

            public void setSaleType(String saleType) {
                this.saleType = saleType;
            }

            public String getCrazyPrice() {
                return crazyPrice;
            }

            public void setCrazyPrice(String crazyPrice) {
                this.crazyPrice = crazyPrice;
            }

            public String getFlashPrice() {
                return flashPrice;
            }

            public void setFlashPrice(String flashPrice) {
                this.flashPrice = flashPrice;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(String saleNum) {
                this.saleNum = saleNum;
            }

            public String getSvipPrice() {
                return svipPrice;
            }

            public void setSvipPrice(String svipPrice) {
                this.svipPrice = svipPrice;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }

    /**
     * Holds one template: its item list, a TType string, an event code, a title and a
     * BaseRecyclerViewModel slot.
     */
    public static class MallTemplates {
        private List<MallTemplateItemBean> item;
        private String TType;
        private String eventCode;
        /**
         * Holds a view model object beside the template's data; it is null until
         * setBrandTempViewModel is called, and nothing in this class creates one.
         */
        private BaseRecyclerViewModel brandTempViewModel;
        private String title;

        public List<MallTemplateItemBean> getItem() {
            return item;
        }

        public void setItem(List<MallTemplateItemBean> item) {
            this.item = item;
        }

        public String getTType() {
            return TType;
        }

        public void setTType(String TType) {
            this.TType = TType;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public BaseRecyclerViewModel getBrandTempViewModel() {
            return brandTempViewModel;
        }

        public void setBrandTempViewModel(BaseRecyclerViewModel brandTempViewModel) {
            this.brandTempViewModel = brandTempViewModel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
