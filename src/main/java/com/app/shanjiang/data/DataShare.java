/*
 * Share title, text, image and id, plus the wxMini flag and its path.
 */
package com.app.shanjiang.data;

public class DataShare {
    public String shImgUrl;
    public String share_content;
    public String share_title;
    public String shId;
    public boolean wxMini;
    public String wxMiniPath;
}
