/*
 * Exposes its data as public fields with no accessors, including a list of Option entries that
 * each carry their own selection flag.
 */
package com.app.shanjiang.model;

import java.util.List;

public class DataPromotion {
    public boolean isSele;
    public String enable;
    public String title;
    public String typeName;
    public String type;
    public String activityId;
    public String url;
    public int group;
    public List<DataPromotion.Option> options;

    public static class Option {
        public boolean isSele;
        public String couponId;
        public String title;
    }
}
