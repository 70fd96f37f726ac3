/*
 * Holds an int result and a nested data object with one name string. It has plain getters and
 * setters with no checks, so the fields read 0 and null until set.
 */
package com.app.shanjiang.retail.model;

public class EditShopNameBean {
    private int result;
    private ShopNameData data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ShopNameData getData() {
        return data;
    }

    public void setData(ShopNameData data) {
        this.data = data;
    }

    public static class ShopNameData {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
