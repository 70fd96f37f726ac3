// Stand-in for Qiyu's YSFUserInfo (no customer-service chat server here): the user a chat would be for.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    /** JSON array of the user's fields. */
    public String data;
}
