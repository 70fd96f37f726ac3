/*
 * Holds two strings, cats and sex, each with a getter and setter that store and return it as is.
 * Both are null until set.
 */
package com.app.shanjiang.model;

public class UserPreferenceBean {
    private String cats;
    private String sex;

    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
