/*
 * Reads the reply to a refund application. build lets the base class parse the shared fields, then
 * stores resultCode and refundOrderNo, using "" for either key the JSON lacks.
 */
package com.brirotor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款申请响应参数
 */
public class BrirotorRefundResponse extends BrirotorBasicResponse {

	private static final long serialVersionUID = -5188178336296566936L;

	private String resultCode;

	/**
	 * 商户退款订单号
	 */
	private String refundOrderNo;

	public BrirotorRefundResponse() {
	}

	public BrirotorRefundResponse(BrirotorRefundRequest request) {
		super(request);
	}

	// get set
	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getRefundOrderNo() {
		return refundOrderNo;
	}

	public void setRefundOrderNo(String refundOrderNo) {
		this.refundOrderNo = refundOrderNo;
	}

	@Override
	void build(JSONObject result) throws JSONException {

		super.build(result);
		// Missing keys become "" rather than null, so callers can compare these values directly.
		this.resultCode = result.has("resultCode") ? result.getString("resultCode") : "";
		this.refundOrderNo = result.has("refundOrderNo") ? result.getString("refundOrderNo") : "";

	}

}
