/*
 * Holds the gateway's reply to a payment: the common merchant and error fields, plus resultCode.
 * It is created with the request, so the merchant id comes from there. The reply's JSON then fills
 * the rest through build.
 */
package com.brirotor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付响应参数: resultCode "10" paid, "11" failed, "00" processing.
 */
public class BrirotorPaymentResponse extends BrirotorBasicResponse {

	private static final long serialVersionUID = -3018374541924618410L;

	private String resultCode;

	public BrirotorPaymentResponse(BrirotorPaymentRequest request) {
		super(request);
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	@Override
	void build(JSONObject result) throws JSONException {
		// Reads errCode and errMsg first, with the same rule of empty for missing.
		super.build(result);
		// A missing resultCode becomes "", which matches none of the documented codes.
		this.resultCode = result.has("resultCode") ? result.getString("resultCode") : "";
	}

	@Override
	public String toString() {
		return "resultCode=" + resultCode + " errCode=" + getErrCode() + " errMsg=" + getErrMsg();
	}
}
