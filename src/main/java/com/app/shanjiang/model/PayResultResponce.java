/*
 * Holds the result of a payment request: a wrapper whose one field, data, carries a PayResultData
 * with order, group, coupon, gift-goods and share-token details. Nested types model parts of that
 * payload: Goods with an Album of three image URLs, PopShare for popup texts, and ShareToken with
 * a ShareUserInfo and a list of PrivilegeList entries. Most members just store and return fields.
 * A few getters replace null with an empty string or list, and getCountDown multiplies the stored
 * value by 1000. isEmptyWealth, isLessFive and isNoFriendInvite combine the isGetShareToken flag
 * with the share token's timeout, totalNum, lessNum and privilegeList to decide what the result
 * page shows.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * toString here prints only data, so anything inherited from BaseBean does not appear in its
 * output.
 */
public class PayResultResponce extends BaseBean {
    /**
     * Null until setData is called, so callers of getData must handle a missing result.
     */
    private PayResultData data;

    public PayResultData getData() {
        return data;
    }

    public void setData(PayResultData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation calls PayResultData.toString for the nested dump; a null data
        // prints as data=null instead of throwing.
        return "PayResultResponce{" +
                "data=" + data +
                '}';
    }

    /**
     * Most fields have a setter and getter of matching name. getAmount, getAvatar, getAvatarList,
     * getMyWealth and getTag replace missing values, and getCountDown rescales the stored number.
     * The closing checks read shareToken and must run after it and isGetShareToken are set.
     */
    public static class PayResultData extends BaseBean {
        private String ruleUrl;
        /**
         * Gates the share-token checks. isLessFive returns true whenever this is false, and
         * isNoFriendInvite returns false. setGetShareToken is the only setter that writes it.
         */
        private boolean isGetShareToken;
        /**
         * Stored and returned as a single String, not as a list.
         */
        private String noShareTextList;
        /**
         * May be null. The second clause of isEmptyWealth tests for that, while isLessFive and
         * isNoFriendInvite read it whenever isGetShareToken is true.
         */
        private ShareToken shareToken;
        /**
         * Two setters, setIsShowPop and setShowPop, write this same flag, and two getters,
         * getIsShowPop and isShowPop, read it.
         */
        private boolean isShowPop;
        private PopShare pop;
        private String orderId;
        private String orderNo;
        private String consignee;
        private String goodsPrice;
        private String groupId;
        private String goodId;
        /**
         * Kept exactly as set; only getCountDown scales it, so a stored 30 reads back as 30000.
         */
        private long countDown;
        private String imgUrl; // sku图片
        private String skuInfo; // sku规格
        private String name; // 拼主名称
        private String avatar; // 拼主头像
        private int num; // 购买件数
        private String bgImg; // 背景图 注：取的sku商品主图的高斯模糊缩略图
        private String animIcon; // 动图Icon地址
        private String cartoonImg;//失败页面小图卡通

        private String flashStock;
        private String myWealth;
        private String level;
        /**
         * getGoods returns this reference unchanged, so it stays null when never set, unlike
         * getAvatarList, which substitutes an empty list.
         */
        private List<Goods> goods;// 赠品数据 如果不存在此字段 不需要请求赠品数据
        /**
         * A non-static inner class, so every Goods instance holds a reference to an enclosing
         * PayResultData and is created through one, as in data.new Goods().
         */
        public class Goods {
            private String goodId;
            private String name;
            private String price;
            private String shareUrl;
            private Album album;

            /**
             * Also non-static, so an Album needs an enclosing Goods instance. Its three getters
             * return the stored URL strings with no fallback when one is null.
             */
            public class Album {
                private String img120url;
                private String img320url;
                private String img640url;

                public String getImg120url() {
                    return img120url;
                }

                public String getImg320url() {
                    return img320url;
                }

                public String getImg640url() {
                    return img640url;
                }

                public void setImg120url(String img120url) {
                    this.img120url = img120url;
                }

                public void setImg320url(String img320url) {
                    this.img320url = img320url;
                }

                public void setImg640url(String img640url) {
                    this.img640url = img640url;
                }
            }

            public Album getAlbum() {
                return album;
            }

            public String getGoodId() {
                return goodId;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setAlbum(Album album) {
                this.album = album;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }


        /**
         * Its accessors drop the m prefix, as getGroupTotal and setGroupTotal; the prefixed name
         * shows only here and in toString.
         */
        private int mGroupTotal;
        /**
         * getAvatarList returns a fresh empty ArrayList while this is null, so items added to that
         * returned list are not kept in this object.
         */
        private List<String> mAvatarList;

        private boolean receiveCoupon;
        private String couponImage;
        private String couponId;

        /**
         * getTag turns null into an empty string; setTag stores the value as given.
         */
        private String mTag;
        /**
         * One entry of ShareToken.privilegeList. isEmptyWealth looks only at that list's size, not
         * at these fields.
         */
        public static class PrivilegeList {
            private String avatar;
            private int expireTime;
            private String money;
            private String name;
            private int type;

            public String getAvatar() {
                return avatar;
            }

            public int getExpireTime() {
                return expireTime;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setExpireTime(int expireTime) {
                this.expireTime = expireTime;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
        /**
         * Popup content: a title, a middle line and a list of description lines.
         * getDescriptionTextList returns the stored reference, which is null until set.
         */
        public static class PopShare {
            private String title;
            private String middleText;
            private List<String> descriptionTextList;

            public List<String> getDescriptionTextList() {
                return descriptionTextList;
            }

            public String getMiddleText() {
                return middleText;
            }

            public String getTitle() {
                return title;
            }

            public void setDescriptionTextList(List<String> descriptionTextList) {
                this.descriptionTextList = descriptionTextList;
            }

            public void setMiddleText(String middleText) {
                this.middleText = middleText;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
        /**
         * Its timeout, totalNum and lessNum drive requestHintVisible here and the isEmptyWealth,
         * isLessFive and isNoFriendInvite checks on PayResultData.
         */
        public static class ShareToken {
            private int timeout;
            private ShareUserInfo shareUserInfo;
            private String shareText;
            private String wxMiniPath;
            private String shareImg;
            private String buttonName;
            private int totalNum;
            private int lessNum;
            private List<PrivilegeList> privilegeList;

            public String getButtonName() {
                return buttonName;
            }

            public int getLessNum() {
                return lessNum;
            }

            public List<PrivilegeList> getPrivilegeList() {
                return privilegeList;
            }

            public String getShareImg() {
                return shareImg;
            }

            public String getShareText() {
                return shareText;
            }

            public ShareUserInfo getShareUserInfo() {
                return shareUserInfo;
            }

            public int getTimeout() {
                return timeout;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getWxMiniPath() {
                return wxMiniPath;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            public void setLessNum(int lessNum) {
                this.lessNum = lessNum;
            }

            public void setPrivilegeList(List<PrivilegeList> privilegeList) {
                this.privilegeList = privilegeList;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public void setShareText(String shareText) {
                this.shareText = shareText;
            }

            public void setShareUserInfo(ShareUserInfo shareUserInfo) {
                this.shareUserInfo = shareUserInfo;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setWxMiniPath(String wxMiniPath) {
                this.wxMiniPath = wxMiniPath;
            }

            /**
             * Returns a boxed Boolean that is true only when timeout is positive and lessNum
             * equals totalNum. For example, timeout 60 with totalNum 5 and lessNum 5 gives true,
             * while timeout 0 or lessNum 4 gives false. For equal counts this is the
             * positive-timeout side of the test isNoFriendInvite makes with timeout <= 0.
             */
            public Boolean requestHintVisible() {     //弹框显示的逻辑
                Boolean isCouponEmpty;
                if ((getTimeout() > 0) && (getLessNum() == getTotalNum())) {
                    isCouponEmpty = true;
                } else {
                    isCouponEmpty = false;
                }
                return isCouponEmpty;
            }
        }

        /**
         * Holds only the sharing user's avatar string, with a plain getter and setter.
         */
        public static class ShareUserInfo {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }


        /**
         * Like mBuyerNum below, its accessors, getFightStatus and setFightStatus, drop the m
         * prefix.
         */
        private int mFightStatus;
        private int mBuyerNum;
        private boolean canReport;
        /**
         * amount is declared further down; getAmount returns an empty string while it is null.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAnimIcon(String animIcon) {
            this.animIcon = animIcon;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarList(List<String> mAvatarList) {
            this.mAvatarList = mAvatarList;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public void setBuyerNum(int mBuyerNum) {
            this.mBuyerNum = mBuyerNum;
        }

        public void setCanReport(boolean canReport) {
            this.canReport = canReport;
        }

        public void setCartoonImg(String cartoonImg) {
            this.cartoonImg = cartoonImg;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponImage(String couponImage) {
            this.couponImage = couponImage;
        }

        public void setFightStatus(int mFightStatus) {
            this.mFightStatus = mFightStatus;
        }

        public void setFlashStock(String flashStock) {
            this.flashStock = flashStock;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this qualifier.
         */
        public void setGetShareToken(boolean getShareToken) {
            isGetShareToken = getShareToken;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupTotal(int mGroupTotal) {
            this.mGroupTotal = mGroupTotal;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Writes the same field as setShowPop; either may be used, and the last call wins.
         */
        public void setIsShowPop(boolean isShowPop) {
            this.isShowPop = isShowPop;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMyWealth(String myWealth) {
            this.myWealth = myWealth;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoShareTextList(String noShareTextList) {
            this.noShareTextList = noShareTextList;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPop(PopShare pop) {
            this.pop = pop;
        }

        public void setReceiveCoupon(boolean receiveCoupon) {
            this.receiveCoupon = receiveCoupon;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public void setShareToken(ShareToken shareToken) {
            this.shareToken = shareToken;
        }

        public void setShowPop(boolean showPop) {
            isShowPop = showPop;
        }

        public void setSkuInfo(String skuInfo) {
            this.skuInfo = skuInfo;
        }

        public void setTag(String mTag) {
            this.mTag = mTag;
        }

        @Override
        public String toString() {
            // Dumps stored values, not getter results: countDown appears in its stored unit rather
            // than multiplied by 1000, and avatar and amount are not listed. shareToken, pop and
            // the Goods elements define no toString of their own, so they print as class name and
            // hash.
            return "PayResultData{" +
                    "ruleUrl='" + ruleUrl + '\'' +
                    ", isGetShareToken=" + isGetShareToken +
                    ", noShareTextList='" + noShareTextList + '\'' +
                    ", shareToken=" + shareToken +
                    ", isShowPop=" + isShowPop +
                    ", pop=" + pop +
                    ", orderId='" + orderId + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", consignee='" + consignee + '\'' +
                    ", goodsPrice='" + goodsPrice + '\'' +
                    ", groupId='" + groupId + '\'' +
                    ", goodId='" + goodId + '\'' +
                    ", countDown=" + countDown +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", skuInfo='" + skuInfo + '\'' +
                    ", name='" + name + '\'' +
                    ", num=" + num +
                    ", bgImg='" + bgImg + '\'' +
                    ", animIcon='" + animIcon + '\'' +
                    ", cartoonImg='" + cartoonImg + '\'' +
                    ", goods=" + goods +
                    ", flashStock='" + flashStock + '\'' +
                    ", myWealth='" + myWealth + '\'' +
                    ", level='" + level + '\'' +
                    ", mGroupTotal=" + mGroupTotal +
                    ", mAvatarList=" + mAvatarList +
                    ", receiveCoupon=" + receiveCoupon +
                    ", couponImage='" + couponImage + '\'' +
                    ", couponId='" + couponId + '\'' +
                    ", mTag='" + mTag + '\'' +
                    ", mFightStatus=" + mFightStatus +
                    ", mBuyerNum=" + mBuyerNum +
                    ", canReport=" + canReport +
                    '}';
        }

        /**
         * Declared after the methods that use it; field order has no effect in Java.
         */
        private String amount;

        public String getAmount() {
            // Null becomes an empty string, so callers always get a non-null value; an empty
            // stored value is returned as it is.
            return amount == null ? "" : amount;
        }

        public String getAnimIcon() {
            return animIcon;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public List<String> getAvatarList() {
            // The empty list is new on each call, so two calls while the field is null return
            // different objects.
            return mAvatarList == null ? new ArrayList<>() : mAvatarList;
        }

        public String getBgImg() {
            return bgImg;
        }

        public int getBuyerNum() {
            return mBuyerNum;
        }

        public String getCartoonImg() {
            return cartoonImg;
        }

        public String getConsignee() {
            return consignee;
        }

        // countDown is delivered in seconds, returned in milliseconds
        public long getCountDown() {
            // The result is recomputed from the stored value on each call, so a stored 90 reads as
            // 90000, and a value that is already in milliseconds would be scaled a second time.
            return countDown * 1000;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponImage() {
            return couponImage;
        }

        public int getFightStatus() {
            return mFightStatus;
        }

        public String getFlashStock() {
            return flashStock;
        }

        public String getGoodId() {
            return goodId;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getGroupTotal() {
            return mGroupTotal;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Reads the same flag as isShowPop.
         */
        public boolean getIsShowPop() {
            return isShowPop;
        }

        public String getLevel() {
            return level;
        }

        public String getMyWealth() {
            // Unlike getAmount, this asks StringUtils.isEmpty and returns an empty string whenever
            // that call reports the value empty; otherwise it returns the stored string.
            return StringUtils.isEmpty(myWealth) ? "" : myWealth;
        }

        public String getName() {
            return name;
        }

        public String getNoShareTextList() {
            return noShareTextList;
        }

        public int getNum() {
            return num;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public PopShare getPop() {
            return pop;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public ShareToken getShareToken() {
            return shareToken;
        }

        public String getSkuInfo() {
            return skuInfo;
        }

        public String getTag() {
            // Null becomes an empty string, in the same way as getAmount and getAvatar.
            return mTag == null ? "" : mTag;
        }

        public boolean isCanReport() {
            return canReport;
        }

        // true when the share token has timed out and holds no privileges
        public Boolean isEmptyWealth() {
            // Both clauses require timeout <= 0, so a positive timeout always gives false. When
            // the first clause is false, the second reads shareToken only when it is non-null,
            // regardless of isGetShareToken; a null shareToken gives false. With timeout <= 0 it also calls
            // size(), so privilegeList must be non-null unless isGetShareToken is true. Example:
            // timeout 0 with an empty list gives true.
            return (isGetShareToken() && getShareToken().getTimeout() <= 0 && getShareToken().getPrivilegeList() == null) ||
                    (getShareToken() != null && getShareToken().getTimeout() <= 0 && (getShareToken().getPrivilegeList().size() == 0)) ? true : false;
        }

        public boolean isGetShareToken() {
            return isGetShareToken;
        }

        /**
         * With the flag false, the result is true without touching shareToken. Otherwise
         * shareToken must be non-null, and the result is true only when timeout <= 0 and totalNum
         * equals lessNum. For example, timeout 0 with totalNum 5 and lessNum 5 gives true, and
         * lessNum 3 gives false. The isGetShareToken() repeated in the else branch is always true
         * there.
         */
        public Boolean isLessFive() {
            if (!isGetShareToken()){
                return true;
            }
            else {
                return (isGetShareToken() && (getShareToken().getTimeout() <= 0 && (getShareToken().getTotalNum() == getShareToken().getLessNum()))) ? true : false;
            }
        }


        public Boolean isNoFriendInvite() {
            // Makes the same test as the else branch of isLessFive but yields false when
            // isGetShareToken is false, so the two differ only for that flag. shareToken must be
            // non-null whenever the flag is true.
            return (isGetShareToken() && ((getShareToken().getTimeout() <= 0) && (getShareToken().getTotalNum() == getShareToken().getLessNum())) ? true : false);
        }

        public boolean isReceiveCoupon() {
            return receiveCoupon;
        }

        public boolean isShowPop() {
            return isShowPop;
        }


    }
}
