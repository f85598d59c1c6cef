/*
 * Builds the form body for an order query. It reuses the account fields and signing of
 * BrirotorBasicRequest and adds the query type and the two order numbers. build writes the fields
 * in a fixed order, signs that text with the merchant key appended, and then adds only the
 * signature to the form. The order type and numbers must be set before build is called, because
 * nothing here checks them.
 */
package com.brirotor.sdk;

import com.brirotor.sdk.common.enums.BrirotorOrderQueryTypeEnum;

/**
 * 交易查询请求参数: one order, by the gateway's order number or by the merchant's.
 */
public class BrirotorOrderQueryRequest extends BrirotorBasicRequest {

	private static final long serialVersionUID = -6622148170346315207L;

	private BrirotorOrderQueryTypeEnum queryType;
	private String brirotorOrderNo;
	private String merchantOrderNo;

	public void setQueryType(BrirotorOrderQueryTypeEnum queryType) {
		this.queryType = queryType;
	}

	public void setBrirotorOrderNo(String brirotorOrderNo) {
		this.brirotorOrderNo = brirotorOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	/**
	 * 签名顺序 version、merchantId、charset、language、signType、queryType、brirotorOrderNo、
	 * merchantOrderNo、key; the form carries the same fields in that order with signMsg instead of
	 * the key.
	 */
	@Override
	String build() {
		// Doubles as the sign text, so appending a field here changes both the form and the
		// signature.
		StringBuffer buffer = new StringBuffer(300);
		buffer.append("version=").append(this.getVersion() == null ? "" : this.getVersion());
		buffer.append("&merchantId=").append(this.getMerchantId() == null ? "" : this.getMerchantId());
		buffer.append("&charset=").append(this.getCharset() == null ? "" : this.getCharset());
		buffer.append("&language=").append(this.getLanguage() == null ? "" : this.getLanguage());
		buffer.append("&signType=").append(this.getSignType() == null ? "" : this.getSignType().getCode());
		buffer.append("&queryType=").append(queryType == null ? "" : queryType.getCode());
		buffer.append("&brirotorOrderNo=").append(brirotorOrderNo == null ? "" : brirotorOrderNo);
		buffer.append("&merchantOrderNo=").append(merchantOrderNo == null ? "" : merchantOrderNo);
		// Null fields become empty values, so for example an unset language still appears as
		// "&language=" and is signed that way. The key is appended only to this copy and never
		// enters the buffer that is sent.
		String signStr = buffer + "&key=" + (this.getKey() == null ? "" : this.getKey());
		// Values go out unencoded, unlike BrirotorPaymentRequest's form. The gateway checks the
		// signature against the same ordered text.
		buffer.append("&signMsg=").append(sign(signStr));
		return buffer.toString();
	}
}
