/*
 * Models a paged product-list response: a result code, message and page code wrap a DataBean
 * holding a total and a list of ListBean products. ListBean adds a selection flag and a formatted
 * original-price string on top of the raw fields, and implements Parcelable so single products can
 * travel in a Bundle or Intent. Its writeToParcel and Parcel constructor must handle the ten
 * fields in the same order, since the Parcel carries no field names.
 */
package com.app.shanjiang.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class RetailProductBean implements Serializable {

    private DataBean data;
    private String message;
    private String pageCode;
    /**
     * Primitive int, so it reads 0 when the response leaves it out.
     */
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPageCode() {
        return pageCode;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Held apart from list and never compared with list.size() here.
         */
        private int total;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ListBean implements Parcelable {

            private String goodsId;
            private String goodsName;
            private String stock;
            private String shopPrice;
            private String imgUrl;
            private String svipPrice;
            private String plusPrice;
            private String priceLabel;
            private String sellPrice;
            /**
             * Selection state kept with the product rather than a value from the response; it
             * defaults to false and crosses the Parcel as one byte.
             */
            private boolean select;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPlusPrice() {
                return plusPrice;
            }

            public String getPriceLabel() {
                return priceLabel;
            }

            public String getSellPrice() {
                return sellPrice;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            /**
             * Prefixes a fixed label to the raw shopPrice text without parsing it; for shopPrice
             * "59.9" the result is that label followed by "59.9", and a null shopPrice is appended
             * as the text "null".
             */
            public String getShopPriceDesp(){
                return "原价¥"+shopPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getSvipPrice() {
                return svipPrice;
            }

            public boolean isSelect() {
                return select;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setPlusPrice(String plusPrice) {
                this.plusPrice = plusPrice;
            }

            public void setPriceLabel(String priceLabel) {
                this.priceLabel = priceLabel;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public void setSvipPrice(String svipPrice) {
                this.svipPrice = svipPrice;
            }

            /**
             * Kept beside the Parcel constructor so an item can still be built empty and filled
             * through its setters.
             */
            public ListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the nine strings in declaration order and then select as byte 1 or 0; the
             * Parcel constructor reads the same sequence, so adding or moving a field needs the
             * same change on both sides.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.goodsId);
                dest.writeString(this.goodsName);
                dest.writeString(this.stock);
                dest.writeString(this.shopPrice);
                dest.writeString(this.imgUrl);
                dest.writeString(this.svipPrice);
                dest.writeString(this.plusPrice);
                dest.writeString(this.priceLabel);
                dest.writeString(this.sellPrice);
                dest.writeByte(this.select ? (byte) 1 : (byte) 0);
            }

            public ListBean(Parcel in) {
                this.goodsId = in.readString();
                this.goodsName = in.readString();
                this.stock = in.readString();
                this.shopPrice = in.readString();
                this.imgUrl = in.readString();
                this.svipPrice = in.readString();
                this.plusPrice = in.readString();
                this.priceLabel = in.readString();
                this.sellPrice = in.readString();
                // Any nonzero byte counts as true, matching the 1 written for a selected item.
                this.select = in.readByte() != 0;
            }

            /**
             * The Parcelable machinery looks up this static field by the name CREATOR to rebuild
             * items; newArray only allocates an empty array of the requested size.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
