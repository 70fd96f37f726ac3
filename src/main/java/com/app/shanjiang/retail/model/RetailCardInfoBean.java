/*
 * Holds an int result, a message and a nested DataBean of amounts and payee details, all through
 * plain getters and setters with no validation or conversion. Amounts come in two forms: amountMin
 * as an int and balance as a String, each paired with its own text field (amountMinDesp,
 * balanceDesp). Any arithmetic or comparison on balance therefore needs the caller to parse it
 * first.
 */
package com.app.shanjiang.retail.model;

public class RetailCardInfoBean {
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
        /**
         * Primitive int, so it reads 0 when never set, and 0 cannot be told apart from a missing
         * value.
         */
        private int amountMin;
        /**
         * Kept as text, so comparing it with amountMin means parsing it first.
         */
        private String balance;
        private String payeeName;
        private String payeeId;
        private String payeeAccount;
        private String payeeMobile;
        private String amountMinDesp;
        private String balanceDesp;

        public int getAmountMin() {
            return amountMin;
        }

        public void setAmountMin(int amountMin) {
            this.amountMin = amountMin;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public void setPayeeId(String payeeId) {
            this.payeeId = payeeId;
        }

        public String getPayeeAccount() {
            return payeeAccount;
        }

        public void setPayeeAccount(String payeeAccount) {
            this.payeeAccount = payeeAccount;
        }

        public String getPayeeMobile() {
            return payeeMobile;
        }

        public void setPayeeMobile(String payeeMobile) {
            this.payeeMobile = payeeMobile;
        }

        public String getAmountMinDesp() {
            return amountMinDesp;
        }

        public void setAmountMinDesp(String amountMinDesp) {
            this.amountMinDesp = amountMinDesp;
        }

        public String getBalanceDesp() {
            return balanceDesp;
        }

        public void setBalanceDesp(String balanceDesp) {
            this.balanceDesp = balanceDesp;
        }
    }
}
