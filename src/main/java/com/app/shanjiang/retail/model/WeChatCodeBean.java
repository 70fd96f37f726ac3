/*
 * Holds a string result, a message and a data object with one imageData string. The string is
 * stored as given, and no decoding happens in this class.
 */
package com.app.shanjiang.retail.model;

public class WeChatCodeBean {
    private String result;
    private String message;
    private WeChatCodeData data;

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

    public WeChatCodeData getData() {
        return data;
    }

    public void setData(WeChatCodeData data) {
        this.data = data;
    }

    public static class WeChatCodeData {
        private String imageData;

        public String getImageData() {
            return imageData;
        }

        public void setImageData(String imageData) {
            this.imageData = imageData;
        }
    }
}
