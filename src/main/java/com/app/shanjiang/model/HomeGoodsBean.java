/*
 * Holds a goods id, image URL, int type and a more flag, and implements Serializable; every field
 * is a String, int or boolean, so standard serialization can write it.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    /**
     * False until setMore(true) is called.
     */
    private boolean more;
    private String goodsId;
    private int type;
    private String img640url;

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg640url() {
        return img640url;
    }

    public void setImg640url(String img640url) {
        this.img640url = img640url;
    }
}
