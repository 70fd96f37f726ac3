/*
 * Holds one page's class name and title as a serializable path entry. Equality and hash code
 * depend on the class name alone, so two entries for the same page class with different titles
 * compare equal. The title is read only by the three page-kind checks, each of which compares it
 * with a fixed literal.
 */
package com.galnovel.statistics;

import java.io.Serializable;

public class TracePathInfo implements Serializable {

    private   String        mPageClazzName;
    private   String        mPageTitleName;

    public TracePathInfo () {
    }

    public TracePathInfo (String pageClazzName, String pageTitleName) {
        mPageClazzName = pageClazzName;
        mPageTitleName = pageTitleName;
    }

    @Override
    public boolean equals (Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // a plain TracePathInfo, even when both hold the same class name.
        if (getClass () == obj.getClass ()) {
            TracePathInfo convert = (TracePathInfo) obj;
            return getmPageClazzName () == null ? convert.getmPageClazzName () == null
                    : getmPageClazzName ().equals (convert.getmPageClazzName ());
        }
        return false;
    }

    @Override
    public int hashCode () {
        // Agrees with equals: a null class name hashes to 0, so entries that are equal by class
        // name always share a hash.
        return getmPageClazzName () == null ? 0 : getmPageClazzName ().hashCode ();
    }

    /**
     * Putting the literal first makes this return false instead of throwing when the title is
     * null; the same holds for the two checks below.
     */
    public boolean isGoodsDetailPage () {
        return "商品详情".equals (getmPageTitleName ());
    }

    public boolean isShopHomePage () {
        return "店铺".equals (getmPageTitleName ());
    }

    public boolean isRecommentPage () {
        return "推荐商品".equals (getmPageTitleName ());
    }

    public String getmPageClazzName () {
        return mPageClazzName;
    }

    public void setmPageClazzName (String mPageClazzName) {
        this.mPageClazzName = mPageClazzName;
    }

    public String getmPageTitleName () {
        return mPageTitleName;
    }

    public void setmPageTitleName (String mPageTitleName) {
        this.mPageTitleName = mPageTitleName;
    }
}
