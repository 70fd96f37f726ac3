/*
 * Base class for the reply beans in this package: it holds result, message and pageCode, and
 * implements Serializable so that its subclasses can be serialized too.
 */
package com.app.shanjiang.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    private String result;
    private String message;
    private String pageCode;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only an exact "1" counts as success. "0", " 1" and null all give false, and a null result
     * cannot throw because the literal is the receiver.
     */
    public boolean success() {
        return "1".equals(result);
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
