/*
 * Image URL list read from a response's "data" object by ParseJsonData.parseDataImages.
 */
package com.app.shanjiang.data;

public class DataImages {
    public String[] imgUrl;
}
