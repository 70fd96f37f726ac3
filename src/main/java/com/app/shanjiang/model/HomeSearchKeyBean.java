/*
 * Adds a single defaultKeyword string to BaseBean, null until set.
 */
package com.app.shanjiang.model;

public class HomeSearchKeyBean extends BaseBean {
    private String defaultKeyword;

    public String getDefaultKeyword() {
        return defaultKeyword;
    }

    public void setDefaultKeyword(String defaultKeyword) {
        this.defaultKeyword = defaultKeyword;
    }
}
