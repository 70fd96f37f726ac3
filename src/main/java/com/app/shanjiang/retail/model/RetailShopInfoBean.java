/*
 * Models a shop-info response: result code, message and page code around a DataBean describing one
 * shop. DataBean holds the shop's identifiers, name, description, avatar, level and reward as
 * strings, a validity flag with a remaining-time count, and two nested objects, WxBean with two
 * strings and LimitBean with four ints. DataBean is Parcelable and writes its two nested objects
 * through Java serialization inside the Parcel, which is why WxBean and LimitBean implement
 * Serializable. getShopDescriptionShow turns the raw description into a short display string.
 */
package com.app.shanjiang.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class RetailShopInfoBean implements Serializable {
    private DataBean data;
    private String message;
    private String pageCode;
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

    public static class DataBean implements Parcelable {

        /**
         * Read through two getters, isIsValid and isValid, and written through two setters,
         * setIsValid and setValid; all four touch this one field, so either pair can be used.
         */
        private boolean isValid;
        /**
         * Plain int with no unit applied here; it is only stored, parcelled and returned.
         */
        private int restValidTime;
        private String shopId;
        private String level;
        private String shopSn;
        private String shopName;
        private String shopDescription;
        private String avatar;
        private String reward;
        private WxBean wx;
        private LimitBean limit;

        public String getAvatar() {
            return avatar;
        }

        public String getLevel() {
            return level;
        }

        public LimitBean getLimit() {
            return limit;
        }

        public int getRestValidTime() {
            return restValidTime;
        }

        public String getReward(){
            return reward;
        }

        public String getShopDescription() {
            return shopDescription;
        }

        /**
         * Three cases: null or empty gives a fixed placeholder; more than 16 characters gives the
         * first 16 plus "..."; otherwise the description as is. A 20-character description becomes
         * 19 characters, while one of exactly 16 is returned unchanged.
         */
        public String getShopDescriptionShow() {
            if(TextUtils.isEmpty(shopDescription)){
                return "暂无介绍";
            }
            if(shopDescription.length() > 16){
                return shopDescription.substring(0, 16) + "...";
            }
            return shopDescription;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopSn() {
            return shopSn;
        }

        public WxBean getWx() {
            return wx;
        }

        public boolean isIsValid() {
            return isValid;
        }

        public boolean isValid() {
            return isValid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIsValid(boolean isValid) {
            this.isValid = isValid;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLimit(LimitBean limit) {
            this.limit = limit;
        }

        public void setRestValidTime(int restValidTime) {
            this.restValidTime = restValidTime;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public void setShopDescription(String shopDescription) {
            this.shopDescription = shopDescription;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopSn(String shopSn) {
            this.shopSn = shopSn;
        }

        public void setValid(boolean valid) {
            isValid = valid;
        }

        public void setWx(WxBean wx) {
            this.wx = wx;
        }

        /**
         * Lets a DataBean be built without a Parcel and filled through its setters.
         */
        public DataBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the parcel format. The Parcel constructor reads isValid, restValidTime,
         * the seven strings, wx and limit back in this same sequence, so reordering either side
         * shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean crosses as byte 1 or 0 and is read back in the constructor with != 0, so
            // any nonzero byte means valid.
            dest.writeByte(this.isValid ? (byte) 1 : (byte) 0);
            dest.writeInt(this.restValidTime);
            dest.writeString(this.shopId);
            dest.writeString(this.level);
            dest.writeString(this.shopSn);
            dest.writeString(this.shopName);
            dest.writeString(this.shopDescription);
            dest.writeString(this.avatar);
            dest.writeString(this.reward);
            // writeSerializable works here only because WxBean and LimitBean implement
            // Serializable; both nested objects are written whole, with all their fields.
            dest.writeSerializable(this.wx);
            dest.writeSerializable(this.limit);
        }

        public DataBean(Parcel in) {
            this.isValid = in.readByte() != 0;
            this.restValidTime = in.readInt();
            this.shopId = in.readString();
            this.level = in.readString();
            this.shopSn = in.readString();
            this.shopName = in.readString();
            this.shopDescription = in.readString();
            this.avatar = in.readString();
            this.reward = in.readString();
            // The two casts hold as long as wx is read before limit, mirroring writeToParcel;
            // swapping one side alone makes the cast throw ClassCastException.
            this.wx = (WxBean) in.readSerializable();
            this.limit = (LimitBean) in.readSerializable();
        }

        /**
         * The Parcelable machinery finds this field by the name CREATOR to rebuild a DataBean;
         * newArray only allocates an empty array of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Two plain strings carried as one Serializable object inside the DataBean parcel.
         */
        public static class WxBean implements Serializable {
            private String goodsDetail;
            private String home;

            public String getGoodsDetail() {
                return goodsDetail;
            }

            public String getHome() {
                return home;
            }

            public void setGoodsDetail(String goodsDetail) {
                this.goodsDetail = goodsDetail;
            }

            public void setHome(String home) {
                this.home = home;
            }
        }


        /**
         * All four fields are ints and read 0 when absent; shopDescription and shopName here are
         * numbers, unlike the String fields of the same names in DataBean.
         */
        public static class LimitBean implements Serializable {
            private int maxPrice;
            private int minPrice;
            private int shopDescription;
            private int shopName;

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public int getShopDescription() {
                return shopDescription;
            }

            public int getShopName() {
                return shopName;
            }

            public void setMaxPrice(int maxPrice) {
                this.maxPrice = maxPrice;
            }

            public void setMinPrice(int minPrice) {
                this.minPrice = minPrice;
            }

            public void setShopDescription(int shopDescription) {
                this.shopDescription = shopDescription;
            }

            public void setShopName(int shopName) {
                this.shopName = shopName;
            }
        }
    }
}
