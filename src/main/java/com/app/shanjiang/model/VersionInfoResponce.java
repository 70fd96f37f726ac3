/*
 * Built on BaseBean, it wraps a single VersionData that holds a title, an address, a now string,
 * remark lines and an int type, each behind a plain getter and setter.
 */
package com.app.shanjiang.model;

public class VersionInfoResponce extends BaseBean {
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    public static class VersionData {
        private String now;
        /**
         * An array, and getRemark returns the same array object, so edits to it change this
         * holder.
         */
        private String[] remark;
        private String title;
        private String address;
        /**
         * Primitive int, so it reads 0 until setType is called.
         */
        private int type;

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String[] getRemark() {
            return remark;
        }

        public void setRemark(String[] remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
