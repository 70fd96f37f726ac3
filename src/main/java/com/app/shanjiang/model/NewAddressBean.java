/*
 * Models a paged list of saved addresses on top of BaseBean, with the records in data and a totals
 * count and a page code alongside. Each DataBean holds one address: country, province, city and
 * district values with their text forms, the street address, consignee, mobile, zipcode, a
 * best-time string and a default flag. Fastjson's JSONField annotation maps the JSON key for the
 * default flag. Every other field binds by its own name through the plain getters and setters.
 */
package com.app.shanjiang.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NewAddressBean extends BaseBean{

    /**
     * Null when never set, so even an empty page needs a null check before iterating.
     */
    private List<DataBean> data;
    /**
     * Kept as text, so comparing it with data.size() or paging on it needs parsing first.
     */
    private String totals;

    private String pageCode;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Overrides BaseBean's accessor to read this class's own pageCode field, so the value set
     * through setPageCode here is the one returned.
     */
    @Override
    public String getPageCode() {
        return pageCode;
    }

    public String getTotals() {
        return totals;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Writes only this class's own field, which pairs it with the overriding getter above.
     */
    @Override
    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public static class DataBean {

        private String addressId;
        private String userId;
        /**
         * Each region level has two fields, one plain and one with a Text suffix; they are set
         * independently, and nothing here keeps them consistent.
         */
        private String country;
        private String countryText;
        private String province;
        private String provinceText;
        private String city;
        private String cityText;
        private String district;
        private String districtText;
        private String address;
        private String consignee;
        private String mobile;
        private String zipcode;

        // JSON key "default" is a Java keyword
        @JSONField(name = "default")
        private int defaultX;
        /**
         * bestTime is free text, and no format is enforced here.
         */
        private String bestTime;

        public String getAddress() {
            return address;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getBestTime() {
            return bestTime;
        }

        public String getCity() {
            return city;
        }

        public String getCityText() {
            return cityText;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getCountry() {
            return country;
        }

        public String getCountryText() {
            return countryText;
        }

        /**
         * Holds the value of the JSON key default as an int, so a response without that key leaves
         * it at 0.
         */
        public int getDefaultX() {
            return defaultX;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictText() {
            return districtText;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceText() {
            return provinceText;
        }

        public String getUserId() {
            return userId;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setBestTime(String bestTime) {
            this.bestTime = bestTime;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCityText(String cityText) {
            this.cityText = cityText;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryText(String countryText) {
            this.countryText = countryText;
        }

        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictText(String districtText) {
            this.districtText = districtText;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvinceText(String provinceText) {
            this.provinceText = provinceText;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }
    }
}
