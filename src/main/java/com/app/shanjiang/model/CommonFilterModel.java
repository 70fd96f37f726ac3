/*
 * Pairs any payload of type T with a selection flag that starts false and changes only through
 * setChoose.
 */
package com.app.shanjiang.model;

public class CommonFilterModel<T> {
    private boolean choose;
    private T data;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
