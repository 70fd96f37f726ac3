/*
 * Image URL and special id of one entry in DataGoodsDetail.dgdRec.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataGoodsDetailRec implements Serializable {
    public String imgurl;
    public String specialId;
}
