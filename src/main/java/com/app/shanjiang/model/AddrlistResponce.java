/*
 * Carries a list of AddressData with result and totals as strings. It does not extend BaseBean, so
 * it has no success() method; callers compare result themselves, and data may be null.
 */
package com.app.shanjiang.model;

import java.util.List;

public class AddrlistResponce {
    private String result;
    private String totals;
    private List<AddressData> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    public List<AddressData> getData() {
        return data;
    }

    public void setData(List<AddressData> data) {
        this.data = data;
    }
}
