/*
 * Holds an int result, a message and a DataBean with a balance string, an int minDeposit, a rule
 * text and a withdrawal id string. It has plain accessors with no conversion.
 */
package com.app.shanjiang.retail.model;

public class RetailUserInfoBean {
    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String balance;
        /**
         * An int, unlike balance, so it reads 0 if never set, and balance must be parsed before
         * the two are compared.
         */
        private int minDeposit;
        private String depositRule;
        private String withdrawalId;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getMinDeposit() {
            return minDeposit;
        }

        public void setMinDeposit(int minDeposit) {
            this.minDeposit = minDeposit;
        }

        public String getDepositRule() {
            return depositRule;
        }

        public void setDepositRule(String depositRule) {
            this.depositRule = depositRule;
        }

        public String getWithdrawalId() {
            return withdrawalId;
        }

        public void setWithdrawalId(String withdrawalId) {
            this.withdrawalId = withdrawalId;
        }
    }
}
