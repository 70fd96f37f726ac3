/*
 * Holds an int result, a message and a DataBean whose cateList carries category entries made of an
 * id and a name. Only CateListBean is Parcelable, so single categories can go into an Intent or
 * Bundle while the outer beans cannot. Its parcel form writes id then name, and the Parcel
 * constructor reads them back in the same order.
 */
package com.app.shanjiang.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class RetailProductTypeBean {
    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CateListBean> cateList;

        public List<CateListBean> getCateList() {
            return cateList;
        }

        public void setCateList(List<CateListBean> cateList) {
            this.cateList = cateList;
        }

        public static class CateListBean implements Parcelable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Kept beside the Parcel constructor so a category can still be built empty and filled
             * by setters.
             */
            public CateListBean() {
            }

            /**
             * Must read fields in exactly the order writeToParcel writes them; adding a field
             * means changing both methods.
             */
            protected CateListBean(Parcel in) {
                this.id = in.readString();
                this.name = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 means the content holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.name);
            }

            /**
             * Parcelable requires this public static CREATOR field; readers use it to rebuild
             * instances from a Parcel.
             */
            public static final Creator<CateListBean> CREATOR = new Creator<CateListBean>() {
                @Override
                public CateListBean createFromParcel(Parcel source) {
                    return new CateListBean(source);
                }

                @Override
                public CateListBean[] newArray(int size) {
                    // Returns an array of nulls for the framework to fill.
                    return new CateListBean[size];
                }
            };
        }
    }
}
