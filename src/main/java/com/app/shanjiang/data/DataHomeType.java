/*
 * Home category tab entry with an icon and a pressed icon, parsed from the "types" array.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataHomeType implements Serializable {
    public int type;
    public String catId;
    public String catName;
    public String icon;
    public String pressIcon;
    public String position;
}
