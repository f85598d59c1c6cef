/*
 * Holds the fields of a refund application and turns them into a signed query string. build writes
 * the parameters in one order and separately assembles a signature string in the order required
 * for signing. That signature string ends with the merchant key and goes through the inherited
 * sign method; its result is appended as signMsg.
 */
package com.brirotor.sdk;

import android.net.Uri;
import android.text.format.DateFormat;

import com.brirotor.sdk.common.enums.BrirotorCurrencyEnum;

import java.util.Date;

/**
 * 退款申请请求参数
 */
public class BrirotorRefundRequest extends BrirotorBasicRequest {


	private static final long serialVersionUID = 6278276812891643409L;

	/**
	 * 退款订单编号
	 */
	private String refundOrderNo;
	/**
	 * 商户订单编号
	 */
	private String merchantOrderNo;
	/**
	 * Masapay订单编号
	 */
	private String brirotorOrderNo;
	/**
	 * 退款金额
	 */
	private long refundAmount;
	/**
	 * 币种
	 */
	private BrirotorCurrencyEnum currencyCode;
	/**
	 * 退款发起时间 yyyyMMddHHmmss
	 */
	private Date refundSubmitTime;
	/**
	 * 退款完成回调地址
	 */
	private String callbackUrl;
	/**
	 * 签名数据
	 */
	private String signMsg;

	public String getRefundOrderNo() {
		return refundOrderNo;
	}

	public void setRefundOrderNo(String refundOrderNo) {
		this.refundOrderNo = refundOrderNo;
	}

	public String getMerchantOrderNo() {
		return merchantOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public String getBrirotorOrderNo() {
		return brirotorOrderNo;
	}

	public void setBrirotorOrderNo(String brirotorOrderNo) {
		this.brirotorOrderNo = brirotorOrderNo;
	}

	public long getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(long refundAmount) {
		this.refundAmount = refundAmount;
	}

	public BrirotorCurrencyEnum getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(BrirotorCurrencyEnum currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Date getRefundSubmitTime() {
		return refundSubmitTime;
	}

	public void setRefundSubmitTime(Date refundSubmitTime) {
		this.refundSubmitTime = refundSubmitTime;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getSignMsg() {
		return signMsg;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	@Override
	String build() {

		// The query string calls getCode on signType and currencyCode without null checks, so both
		// must be set before build is called.
		StringBuffer buffer = new StringBuffer(500);
		buffer.append("version=").append(this.getVersion());
		buffer.append("&merchantId=").append(this.getMerchantId());
		buffer.append("&charset=").append(this.getCharset());
		buffer.append("&language=").append(this.getLanguage());
		buffer.append("&signType=").append(this.getSignType().getCode());

		buffer.append("&refundAmount=").append(this.getRefundAmount());
		// The query string carries the URL-encoded callback, while the signature below covers the
		// raw value. Null becomes "" in both.
		buffer.append("&callbackUrl=").append(this.getCallbackUrl() == null ? "" : Uri.encode(this.getCallbackUrl()));
		buffer.append("&currencyCode=").append(this.getCurrencyCode().getCode());


		buffer.append("&brirotorOrderNo=").append(this.getBrirotorOrderNo());
		buffer.append("&merchantOrderNo=").append(this.getMerchantOrderNo());

		buffer.append("&refundOrderNo=").append(this.getRefundOrderNo());

		buffer.append("&refundSubmitTime=").append(
				DateFormat.format("yyyyMMddHHmmss", this.getRefundSubmitTime()));
		//签名顺序 version、merchantId、charset、language、signType、refundOrderNo、merchantOrderNo、brirotorOrderNo、refundAmount、currencyCode、refundSubmitTime、callbackUrl、key
		StringBuffer signStr = new StringBuffer();
		// Signed fields use a different order from the query string, and a null value contributes
		// "" after its name. The order has to be kept, since any change in order or content would
		// produce a different signMsg.
		signStr.append("version=").append(this.getVersion() == null ? "" :this.getVersion());
		signStr.append("&merchantId=").append(this.getMerchantId() == null ? "" : this.getMerchantId());
		signStr.append("&charset=").append(this.getCharset() == null ? "" :this.getCharset());
		signStr.append("&language=").append(this.getLanguage() == null ? "" : this.getLanguage());
		signStr.append("&signType=").append(this.getSignType() == null ? "" :this.getSignType());

		signStr.append("&refundOrderNo=").append(this.getRefundOrderNo() == null ? "" : this.getRefundOrderNo());
		signStr.append("&merchantOrderNo=").append(this.getMerchantOrderNo() == null ? "" : this.getMerchantOrderNo());
		signStr.append("&brirotorOrderNo=").append(this.getBrirotorOrderNo() == null ? "" :this.getBrirotorOrderNo());
		signStr.append("&refundAmount=").append(this.getRefundAmount());
		signStr.append("&currencyCode=").append(this.getCurrencyCode() == null ? "" :this.getCurrencyCode().getCode());
		signStr.append("&refundSubmitTime=").append(
				DateFormat.format("yyyyMMddHHmmss", this.getRefundSubmitTime()));
		signStr.append("&callbackUrl=").append(this.getCallbackUrl() == null ? "" : this.getCallbackUrl());
		// The key is the last part of the signed text and is never appended to the query string
		// itself.
		signStr.append("&key=").append(this.getKey() == null ? "" :this.getKey());
		buffer.append("&signMsg=").append(sign(signStr.toString()));
		return buffer.toString();
	}

}
