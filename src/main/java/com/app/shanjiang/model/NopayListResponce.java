package com.app.shanjiang.model;

import java.util.List;

/**
 * num and payTime stay as text. data and shareData are null when their keys are absent.
 */
public class NopayListResponce extends BaseBean{
	private String num;
	private String payTime;
	private List<OrderListData> data;
	private List<String> shareData;

	public List<String> getShareData() {
		return shareData;
	}

	public void setShareData(List<String> shareData) {
		this.shareData = shareData;
	}

	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}

	public List<OrderListData> getData() {
		return data;
	}

	public void setData(List<OrderListData> data) {
		this.data = data;
	}
}
