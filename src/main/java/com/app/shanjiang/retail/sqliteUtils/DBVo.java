package com.app.shanjiang.retail.sqliteUtils;

/** One cached WeChat mini-program code: the id it belongs to (goods id, or "shopId" + shop id) and the image data (Base64). */
public class DBVo {

    private final String pid;
    private final String code;

    public DBVo(String pid, String code) {
        this.pid = pid;
        this.code = code;
    }

    public String getPid() {
        return pid;
    }

    public String getCode() {
        return code;
    }
}
