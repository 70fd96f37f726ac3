/*
 * Pairs a sort name with a sortDesc string.
 */
package com.app.shanjiang.fashionshop.model;

public class GoodsSortModel {
    private String sortName;
    private String sortDesc;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    /**
     * The only constructor takes both strings, so each instance gets its name and description when
     * it is created.
     */
    public GoodsSortModel(String sortName, String sortDesc) {
        this.sortName = sortName;
        this.sortDesc = sortDesc;
    }
}
