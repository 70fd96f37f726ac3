/*
 * Pairs an int layout value with an arbitrary Object payload.
 */
package com.app.shanjiang.model;

public class HeaderFooterBean {
    private int layout;
    private Object object;

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * The only constructor requires both values, so the compiler provides no no-argument
     * constructor for this class.
     */
    public HeaderFooterBean(int layout, Object object) {
        this.layout = layout;
        this.object = object;
    }
}
