/*
 * Holds one value of type T behind a getter and a setter.
 */
package com.app.shanjiang.fashionshop.model;

public class BaseBinddingViewTypeModel<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
