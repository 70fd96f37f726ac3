/*
 * Category node with a normal and a pressed icon and name; childs holds its subcategories.
 */
package com.app.shanjiang.data;

public class DataClassify {
    public String catPressIcon;
    public String catIcon;
    public DataClassify[] childs;
    public String catPressName;
    public String catId;
    public String fontColor;
    public String catName;
}
