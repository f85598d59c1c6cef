/*
 * Carries one order from an order-query reply, with every value, amounts and times included, kept
 * as the gateway's plain string, so nothing is parsed or checked here. The reply's values come in
 * through the setters. Only the gateway's order number and the status can be read back.
 */
package com.brirotor.sdk;

import java.io.Serializable;

/**
 * 交易订单: one order of an order query, as the gateway reports it (status "1" paid, "0" not).
 */
public class BrirotorOrder implements Serializable {

	/**
	 * A fixed id, so Java serialization of this class does not depend on how it was compiled.
	 */
	private static final long serialVersionUID = 1730559260193542916L;

	private String currencyCode;
	private String dealTime;
	/**
	 * The gateway's own number for the order, as opposed to merchantOrderNo, the merchant's.
	 */
	private String brirotorOrderNo;
	private String merchantOrderNo;
	private String orderAmount;
	private String ordersignMsg;
	private String orderTime;
	private String orgCode;
	private String paidAmount;
	private String payCurrencyCode;
	private String payMode;
	private String rates;
	private String riskDesc;
	private String riskLevel;
	private String riskOccurCount;
	/**
	 * Compared as text, for example against "1", not as a number.
	 */
	private String status;

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

	public String getBrirotorOrderNo() {
		return brirotorOrderNo;
	}

	public void setBrirotorOrderNo(String brirotorOrderNo) {
		this.brirotorOrderNo = brirotorOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrdersignMsg(String ordersignMsg) {
		this.ordersignMsg = ordersignMsg;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}

	public void setPayCurrencyCode(String payCurrencyCode) {
		this.payCurrencyCode = payCurrencyCode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public void setRates(String rates) {
		this.rates = rates;
	}

	public void setRiskDesc(String riskDesc) {
		this.riskDesc = riskDesc;
	}

	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}

	public void setRiskOccurCount(String riskOccurCount) {
		this.riskOccurCount = riskOccurCount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
