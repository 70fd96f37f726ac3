/*
 * Order number, pay number, order info and type, together with a ready PayReq.
 */
package com.app.shanjiang.data;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class DataPayInfo {
    public String order_no;
    public String pay_no;
    public String order_info;
    public String type;
    public PayReq req;
}
