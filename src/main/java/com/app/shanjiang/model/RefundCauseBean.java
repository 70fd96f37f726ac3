/*
 * Extends BaseBean with a list of CauseBean entries, null until setRefundCauses is called.
 */
package com.app.shanjiang.model;

import java.util.List;

public class RefundCauseBean extends BaseBean {
    private List<CauseBean> refundCauses;

    public List<CauseBean> getRefundCauses() {
        return refundCauses;
    }

    public void setRefundCauses(List<CauseBean> refundCauses) {
        this.refundCauses = refundCauses;
    }
}
