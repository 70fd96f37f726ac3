/*
 * One name/value attribute line of a goods detail, held in DataGoodsDetail.dgdAtt.
 */
package com.app.shanjiang.data;

import java.io.Serializable;

public class DataGoodsDetailAttr implements Serializable {
    public String attributeName;
    public String attributeValue;
}
