package com.brirotor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * 响应公共参数: the merchant the request was for and the gateway's error code and text.
 */
public class BrirotorBasicResponse implements Serializable {

	private static final long serialVersionUID = 4455013787045553470L;

	private String merchantId;
	private String errCode;
	private String errMsg;

	public BrirotorBasicResponse() {
	}

	public BrirotorBasicResponse(BrirotorBasicRequest request) {
		this.merchantId = request.getMerchantId();
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	/**
	 * Reads the common fields of the gateway's reply; a missing one becomes an empty string.
	 */
	void build(JSONObject result) throws JSONException {
		this.errCode = result.has("errCode") ? result.getString("errCode") : "";
		this.errMsg = result.has("errMsg") ? result.getString("errMsg") : "";
	}
}
