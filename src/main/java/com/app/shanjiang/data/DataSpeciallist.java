/*
 * One special as ParseJsonData reads it from a "specials" array or from a plain JSON array. It
 * carries title, images, share text and wxMini path, display fields, and its goods as
 * HomeGoodsBean items. It is Serializable, so it can be written whole along with its goods list.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.model.HomeGoodsBean;
import java.io.Serializable;
import java.util.List;

public class DataSpeciallist implements Serializable {
    public String spId;
    public String imgUrl;
    public String share_content;
    public String share_title;
    public String wxMiniPath;
    public boolean wxMini;
    public boolean isWapShare;
    public String activeUrl;
    public int type;
    public String spTitle;
    public String salePoint;
    public String viewType;
    public boolean emptyGoods;
    public String wh;
    public String cornerIcon;
    public String title;
    public String saleTime;
    public List<HomeGoodsBean> goods;
    public String linkId;
    public String topImg;
}
