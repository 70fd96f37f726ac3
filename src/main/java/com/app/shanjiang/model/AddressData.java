/*
 * Holds one address as eight string fields with plain accessors and no validation; every field is
 * null until set. The class has no superclass, so it carries no result or success() state of its
 * own and appears inside replies such as AddrlistResponce.
 */
package com.app.shanjiang.model;

public class AddressData {
    /**
     * defaultAddress is a String, not a boolean, so callers decide what counts as the default by
     * comparing its text.
     */
    private String defaultAddress;
    private String addressId;
    private String consignee;
    /**
     * City, province and district are separate fields next to the free-text address, so any full
     * display line is put together by the caller.
     */
    private String cityText;
    private String provinceText;
    private String districtText;
    private String address;
    private String mobile;

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public String getProvinceText() {
        return provinceText;
    }

    public void setProvinceText(String provinceText) {
        this.provinceText = provinceText;
    }

    public String getDistrictText() {
        return districtText;
    }

    public void setDistrictText(String districtText) {
        this.districtText = districtText;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
