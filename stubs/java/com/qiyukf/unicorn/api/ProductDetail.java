// Stand-in for Qiyu's ProductDetail (no customer-service chat server here): the product card a chat would carry.
// The Builder fills the instance create() returned, so setters called after create() still apply.
package com.qiyukf.unicorn.api;

public class ProductDetail {
    private String title, desc, picture, note, url;
    private int show;
    private boolean alwaysSend;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String v) { detail.title = v; return this; }
        public Builder setDesc(String v) { detail.desc = v; return this; }
        public Builder setPicture(String v) { detail.picture = v; return this; }
        public Builder setNote(String v) { detail.note = v; return this; }
        public Builder setUrl(String v) { detail.url = v; return this; }
        public Builder setShow(int v) { detail.show = v; return this; }
        public Builder setAlwaysSend(boolean v) { detail.alwaysSend = v; return this; }

        public ProductDetail create() {
            return detail;
        }
    }
}
