/*
 * Reply that adds a CenterData payload to BaseBean's result fields and success() check. CenterData
 * gathers the counters, amounts, links, logistics list and membership fields for one screen, with
 * plain accessors and no logic. Primitive fields read 0 and the others null until set, so a caller
 * checks success() and data before reading.
 */
package com.app.shanjiang.model;

import com.app.shanjiang.user.model.UserLogisticsBean;
import java.util.List;

public class CenterResponce extends BaseBean {
    /**
     * Null when the reply carried no payload, even if success() is true.
     */
    private CenterResponce.CenterData data;

    public CenterResponce.CenterData getData() {
        return data;
    }

    public void setData(CenterResponce.CenterData data) {
        this.data = data;
    }

    /**
     * Static nested class, so it is created and used without an outer CenterResponce instance.
     */
    public static class CenterData {
        private String headIcon;
        private String entryUrl;
        /**
         * nopayCount and waitSendCount are Strings, while the other counts below are ints; the two
         * string counts need parsing before any arithmetic.
         */
        private String nopayCount;
        private String waitSendCount;
        /**
         * These counts are primitive ints, so a missing value reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int waitgoodsCount;
        private int reGoodsCount;
        private int likeCount;
        private int brandCount;
        private int historyCount;
        private int boostCount;
        /**
         * Kept as text, while boostCount is an int.
         */
        private String boostAmount;
        /**
         * Returned as stored, so a caller's changes to the list are seen by later readers.
         */
        private List<UserLogisticsBean> logistics;
        /**
         * An int code whose values are compared by callers; nothing here limits its range.
         */
        private int memberType;
        private String vipCode;
        /**
         * boostUrl and balanceUrl, like entryUrl, are plain strings with no format check.
         */
        private String boostUrl;
        private String balanceUrl;

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getEntryUrl() {
            return entryUrl;
        }

        public void setEntryUrl(String entryUrl) {
            this.entryUrl = entryUrl;
        }

        public String getNopayCount() {
            return nopayCount;
        }

        public void setNopayCount(String nopayCount) {
            this.nopayCount = nopayCount;
        }

        public String getWaitSendCount() {
            return waitSendCount;
        }

        public void setWaitSendCount(String waitSendCount) {
            this.waitSendCount = waitSendCount;
        }

        public int getWaitgoodsCount() {
            return waitgoodsCount;
        }

        public void setWaitgoodsCount(int waitgoodsCount) {
            this.waitgoodsCount = waitgoodsCount;
        }

        public int getReGoodsCount() {
            return reGoodsCount;
        }

        public void setReGoodsCount(int reGoodsCount) {
            this.reGoodsCount = reGoodsCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getBrandCount() {
            return brandCount;
        }

        public void setBrandCount(int brandCount) {
            this.brandCount = brandCount;
        }

        public int getHistoryCount() {
            return historyCount;
        }

        public void setHistoryCount(int historyCount) {
            this.historyCount = historyCount;
        }

        public int getBoostCount() {
            return boostCount;
        }

        public void setBoostCount(int boostCount) {
            this.boostCount = boostCount;
        }

        public String getBoostAmount() {
            return boostAmount;
        }

        public void setBoostAmount(String boostAmount) {
            this.boostAmount = boostAmount;
        }

        public List<UserLogisticsBean> getLogistics() {
            return logistics;
        }

        public void setLogistics(List<UserLogisticsBean> logistics) {
            this.logistics = logistics;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public String getVipCode() {
            return vipCode;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }

        public String getBoostUrl() {
            return boostUrl;
        }

        public void setBoostUrl(String boostUrl) {
            this.boostUrl = boostUrl;
        }

        public String getBalanceUrl() {
            return balanceUrl;
        }

        public void setBalanceUrl(String balanceUrl) {
            this.balanceUrl = balanceUrl;
        }
    }
}
