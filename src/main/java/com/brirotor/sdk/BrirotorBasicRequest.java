package com.brirotor.sdk;

import com.brirotor.sdk.common.enums.BrirotorSignTypeEnum;
import com.brirotor.sdk.common.utils.DigestMessageUtil;

import java.io.Serializable;

/**
 * 请求公共参数: the merchant's account fields every gateway call carries, and the signing that
 * uses the merchant key (the key is only ever signed, never sent).
 */
public abstract class BrirotorBasicRequest implements Serializable {

	private static final long serialVersionUID = -2236436419556012378L;

	private String version;
	private String merchantId;
	private String charset;
	private String language;
	private BrirotorSignTypeEnum signType;
	private String key;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public BrirotorSignTypeEnum getSignType() {
		return signType;
	}

	public void setSignType(BrirotorSignTypeEnum signType) {
		this.signType = signType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * The form body sent to the gateway, signMsg last.
	 */
	abstract String build();

	/**
	 * The upper-case hex digest of signStr in the request's charset: SHA-256 for SHA256, else MD5.
	 */
	String sign(String signStr) {
		if (signType == BrirotorSignTypeEnum.SHA256) {
			return DigestMessageUtil.sha256Message(signStr, charset);
		}
		return DigestMessageUtil.md5Message(signStr, charset);
	}
}
