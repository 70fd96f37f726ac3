// Stand-in for Qiyu's ConsultSource (no customer-service chat server here): where a consultation comes from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public String shopId;
    public long staffId;
    public long groupId;
    public String vipLevel;
    public ProductDetail productDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
