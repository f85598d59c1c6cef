/*
 * Collects a card payment, checks it, and turns it into a URL-encoded form for the gateway. A
 * caller fills the fields through the setters, calls validateParams, and sends the form only when
 * that returns "true". build then lays out every field and ends with signMsg. signMsg is either
 * the value the merchant server supplied or one computed here by sign() over signString(). The
 * inherited key goes into that computed signature and never into the form. The private helpers
 * turn nulls into empty values, dates into yyyyMMddHHmmss, and card numbers into bare digits, so
 * build and signString always see the same text.
 */
package com.brirotor.sdk;

import com.brirotor.sdk.common.enums.BrirotorCurrencyEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支付请求参数: the merchant's order (from the merchant server, signed there or here with the
 * key), the card, the card holder, bill and shipping addresses, the payer and the registered user.
 */
public class BrirotorPaymentRequest extends BrirotorBasicRequest {

	private static final long serialVersionUID = 3105867223587094136L;

	/**
	 * Whole units of the smallest denomination, so 19.99 USD is 1999. The default of 0 fails
	 * validateParams and would be sent as "0".
	 */
	private long orderAmount;
	private BrirotorCurrencyEnum currencyCode;
	/**
	 * A null date is sent and signed as an empty value. validateParams requires only submitTime.
	 */
	private Date submitTime;
	private Date expiryTime;
	private Date registerTime;
	/**
	 * 1 to 12; 0 while unset.
	 */
	private int cardExpirationMonth;
	/**
	 * Also 0 while unset, and validateParams rejects that. It is sent as given, with no two- or
	 * four-digit form imposed.
	 */
	private int cardExpirationYear;
	private String merchantOrderNo;
	private String goodsName;
	private String goodsDesc;
	private String orderExchange;
	private String bgUrl;
	private String ext1;
	private String ext2;
	private String ext3;
	private String ext4;
	private String remark;
	private String orgCode;
	private String cardNumber;
	private String securityCode;
	private String cardHolderEmail;
	private String cardHolderFirstName;
	private String cardHolderLastName;
	private String cardHolderPhoneNumber;
	private String billFirstName;
	private String billLastName;
	private String billAddress;
	private String billPostalCode;
	private String billCountry;
	private String billState;
	private String billCity;
	private String billEmail;
	private String billPhoneNumber;
	private String shippingFirstName;
	private String shippingLastName;
	private String shippingAddress;
	private String shippingPostalCode;
	private String shippingCompany;
	private String shippingCountry;
	private String shippingState;
	private String shippingCity;
	private String shippingEmail;
	private String shippingPhoneNumber;
	private String payerName;
	private String payerMobile;
	private String payerEmail;
	private String registerUserId;
	private String registerUserEmail;
	private String registerIp;
	private String registerTerminal;
	private String orderIp;
	private String referer;
	/**
	 * A signature from the merchant server. Leave it null or empty to have build compute one. When
	 * it is set, it must cover the same field values that build sends.
	 */
	private String signMsg;

	public void setOrderAmount(long orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setCurrencyCode(BrirotorCurrencyEnum currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setSubmitTime(Date submitTime) {
		this.submitTime = submitTime;
	}

	public void setExpiryTime(Date expiryTime) {
		this.expiryTime = expiryTime;
	}

	public void setRegisterTime(Date registerTime) {
		this.registerTime = registerTime;
	}

	public int getCardExpirationMonth() {
		return cardExpirationMonth;
	}

	public void setCardExpirationMonth(int cardExpirationMonth) {
		this.cardExpirationMonth = cardExpirationMonth;
	}

	public int getCardExpirationYear() {
		return cardExpirationYear;
	}

	public void setCardExpirationYear(int cardExpirationYear) {
		this.cardExpirationYear = cardExpirationYear;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public void setOrderExchange(String orderExchange) {
		this.orderExchange = orderExchange;
	}

	public void setBgUrl(String bgUrl) {
		this.bgUrl = bgUrl;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public String getCardHolderEmail() {
		return cardHolderEmail;
	}

	public void setCardHolderEmail(String cardHolderEmail) {
		this.cardHolderEmail = cardHolderEmail;
	}

	public void setCardHolderFirstName(String cardHolderFirstName) {
		this.cardHolderFirstName = cardHolderFirstName;
	}

	public void setCardHolderLastName(String cardHolderLastName) {
		this.cardHolderLastName = cardHolderLastName;
	}

	public void setCardHolderPhoneNumber(String cardHolderPhoneNumber) {
		this.cardHolderPhoneNumber = cardHolderPhoneNumber;
	}

	public String getBillFirstName() {
		return billFirstName;
	}

	public void setBillFirstName(String billFirstName) {
		this.billFirstName = billFirstName;
	}

	public String getBillLastName() {
		return billLastName;
	}

	public void setBillLastName(String billLastName) {
		this.billLastName = billLastName;
	}

	public String getBillAddress() {
		return billAddress;
	}

	public void setBillAddress(String billAddress) {
		this.billAddress = billAddress;
	}

	public String getBillPostalCode() {
		return billPostalCode;
	}

	public void setBillPostalCode(String billPostalCode) {
		this.billPostalCode = billPostalCode;
	}

	public String getBillCountry() {
		return billCountry;
	}

	public void setBillCountry(String billCountry) {
		this.billCountry = billCountry;
	}

	public String getBillState() {
		return billState;
	}

	public void setBillState(String billState) {
		this.billState = billState;
	}

	public String getBillCity() {
		return billCity;
	}

	public void setBillCity(String billCity) {
		this.billCity = billCity;
	}

	public String getBillEmail() {
		return billEmail;
	}

	public void setBillEmail(String billEmail) {
		this.billEmail = billEmail;
	}

	public String getBillPhoneNumber() {
		return billPhoneNumber;
	}

	public void setBillPhoneNumber(String billPhoneNumber) {
		this.billPhoneNumber = billPhoneNumber;
	}

	public void setShippingFirstName(String shippingFirstName) {
		this.shippingFirstName = shippingFirstName;
	}

	public void setShippingLastName(String shippingLastName) {
		this.shippingLastName = shippingLastName;
	}

	public void setShippingAddress(String shippingAddress) {
		this.shippingAddress = shippingAddress;
	}

	public void setShippingPostalCode(String shippingPostalCode) {
		this.shippingPostalCode = shippingPostalCode;
	}

	public void setShippingCompany(String shippingCompany) {
		this.shippingCompany = shippingCompany;
	}

	public void setShippingCountry(String shippingCountry) {
		this.shippingCountry = shippingCountry;
	}

	public void setShippingState(String shippingState) {
		this.shippingState = shippingState;
	}

	public void setShippingCity(String shippingCity) {
		this.shippingCity = shippingCity;
	}

	public void setShippingEmail(String shippingEmail) {
		this.shippingEmail = shippingEmail;
	}

	public void setShippingPhoneNumber(String shippingPhoneNumber) {
		this.shippingPhoneNumber = shippingPhoneNumber;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public void setPayerMobile(String payerMobile) {
		this.payerMobile = payerMobile;
	}

	public void setPayerEmail(String payerEmail) {
		this.payerEmail = payerEmail;
	}

	public void setRegisterUserId(String registerUserId) {
		this.registerUserId = registerUserId;
	}

	public void setRegisterUserEmail(String registerUserEmail) {
		this.registerUserEmail = registerUserEmail;
	}

	public void setRegisterIp(String registerIp) {
		this.registerIp = registerIp;
	}

	public void setRegisterTerminal(String registerTerminal) {
		this.registerTerminal = registerTerminal;
	}

	public String getOrderIp() {
		return orderIp;
	}

	public void setOrderIp(String orderIp) {
		this.orderIp = orderIp;
	}

	public void setReferer(String referer) {
		this.referer = referer;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	/**
	 * "true" when the request can be sent, else what is wrong with it.
	 */
	public String validateParams() {
		// The account fields come first because sign() and the form depend on them. An empty
		// string counts as missing here.
		if (isEmpty(getMerchantId()) || isEmpty(getVersion()) || isEmpty(getCharset()) || getSignType() == null) {
			return "merchantId, version, charset and signType are required";
		}
		// The amount must be above zero, so an amount that was never set fails here.
		if (isEmpty(merchantOrderNo) || orderAmount <= 0 || currencyCode == null || submitTime == null) {
			return "merchantOrderNo, a positive orderAmount, currencyCode and submitTime are required";
		}
		// Separators are stripped first, so "4111 1111 1111 1111" as typed in DivisionEditText
		// passes as 16 digits. A number with 12 or 20 digits fails.
		if (cardNumber == null || !digits(cardNumber).matches("\\d{13,19}")) {
			return "cardNumber must have 13 to 19 digits";
		}
		// Month 0 or 13 fails, and so does a year left at 0.
		if (cardExpirationMonth < 1 || cardExpirationMonth > 12 || cardExpirationYear <= 0) {
			return "cardExpirationMonth and cardExpirationYear are required";
		}
		// Digits only, so a code with spaces or letters fails.
		if (securityCode == null || !securityCode.matches("\\d{3,4}")) {
			return "securityCode must have 3 or 4 digits";
		}
		// Checked against the e-mail pattern REG_EMAIL of BrirotorBasicActivity. The bill and
		// shipping e-mails are not checked.
		if (cardHolderEmail == null || !cardHolderEmail.matches(BrirotorBasicActivity.REG_EMAIL)) {
			return "cardHolderEmail is not an e-mail address";
		}
		// The success value is a string rather than a boolean, so callers must compare with "true"
		// and not test for null.
		return "true";
	}

	/**
	 * The form: every field, dates as yyyyMMddHHmmss, the card number as digits, then signMsg: the
	 * one the merchant server gave, else the signature of the order fields (see signString).
	 */
	@Override
	String build() {
		// The starting capacity only avoids regrowth, because the form grows as needed.
		StringBuilder form = new StringBuilder(2000);
		// Each add writes "&name=value", so the form starts with a stray '&' that the return
		// removes.
		add(form, "version", getVersion());
		add(form, "merchantId", getMerchantId());
		add(form, "charset", getCharset());
		add(form, "language", getLanguage());
		// With signType unset, the form carries an empty signType, and sign() falls back to MD5.
		add(form, "signType", getSignType() == null ? null : getSignType().getCode());
		add(form, "orderAmount", String.valueOf(orderAmount));
		add(form, "currencyCode", currencyCode == null ? null : currencyCode.getCode());
		add(form, "submitTime", format(submitTime));
		add(form, "expiryTime", format(expiryTime));
		add(form, "registerTime", format(registerTime));
		// Sent as plain numbers, so an unset month goes out as "0".
		add(form, "cardExpirationMonth", String.valueOf(cardExpirationMonth));
		add(form, "cardExpirationYear", String.valueOf(cardExpirationYear));
		// The spaces added by the card field are removed here as well as in validateParams.
		add(form, "cardNumber", cardNumber == null ? null : digits(cardNumber));
		add(form, "merchantOrderNo", merchantOrderNo);
		add(form, "goodsName", goodsName);
		add(form, "goodsDesc", goodsDesc);
		add(form, "orderExchange", orderExchange);
		add(form, "bgUrl", bgUrl);
		add(form, "ext1", ext1);
		add(form, "ext2", ext2);
		add(form, "ext3", ext3);
		add(form, "ext4", ext4);
		add(form, "remark", remark);
		add(form, "orgCode", orgCode);
		add(form, "securityCode", securityCode);
		add(form, "cardHolderEmail", cardHolderEmail);
		add(form, "cardHolderFirstName", cardHolderFirstName);
		add(form, "cardHolderLastName", cardHolderLastName);
		add(form, "cardHolderPhoneNumber", cardHolderPhoneNumber);
		add(form, "billFirstName", billFirstName);
		add(form, "billLastName", billLastName);
		add(form, "billAddress", billAddress);
		add(form, "billPostalCode", billPostalCode);
		add(form, "billCountry", billCountry);
		add(form, "billState", billState);
		add(form, "billCity", billCity);
		add(form, "billEmail", billEmail);
		add(form, "billPhoneNumber", billPhoneNumber);
		add(form, "shippingFirstName", shippingFirstName);
		add(form, "shippingLastName", shippingLastName);
		add(form, "shippingAddress", shippingAddress);
		add(form, "shippingPostalCode", shippingPostalCode);
		add(form, "shippingCompany", shippingCompany);
		add(form, "shippingCountry", shippingCountry);
		add(form, "shippingState", shippingState);
		add(form, "shippingCity", shippingCity);
		add(form, "shippingEmail", shippingEmail);
		add(form, "shippingPhoneNumber", shippingPhoneNumber);
		add(form, "payerName", payerName);
		add(form, "payerMobile", payerMobile);
		add(form, "payerEmail", payerEmail);
		add(form, "registerUserId", registerUserId);
		add(form, "registerUserEmail", registerUserEmail);
		add(form, "registerIp", registerIp);
		add(form, "registerTerminal", registerTerminal);
		add(form, "orderIp", orderIp);
		add(form, "referer", referer);
		// This comes last, after every other field has been written.
		add(form, "signMsg", isEmpty(signMsg) ? sign(signString()) : signMsg);
		// Removes the leading '&' left by the first add.
		return form.substring(1);
	}

	/**
	 * 签名顺序 version、merchantId、charset、language、signType、merchantOrderNo、goodsName、goodsDesc、
	 * orderExchange、currencyCode、orderAmount、submitTime、expiryTime、bgUrl、orderIp、key; a missing
	 * value is signed as an empty string.
	 */
	String signString() {
		// A subset of the form's fields in a different order, with raw unencoded values. For
		// example, a goods name with a space is signed with the space but sent as "+".
		StringBuilder signStr = new StringBuilder();
		signStr.append("version=").append(text(getVersion()));
		signStr.append("&merchantId=").append(text(getMerchantId()));
		signStr.append("&charset=").append(text(getCharset()));
		signStr.append("&language=").append(text(getLanguage()));
		signStr.append("&signType=").append(getSignType() == null ? "" : getSignType().getCode());
		signStr.append("&merchantOrderNo=").append(text(merchantOrderNo));
		signStr.append("&goodsName=").append(text(goodsName));
		signStr.append("&goodsDesc=").append(text(goodsDesc));
		signStr.append("&orderExchange=").append(text(orderExchange));
		signStr.append("&currencyCode=").append(currencyCode == null ? "" : currencyCode.getCode());
		// Appended as a number, so an unset amount is signed as "0".
		signStr.append("&orderAmount=").append(orderAmount);
		// The same formatting as the form, so the signed time and the sent time always match.
		signStr.append("&submitTime=").append(text(format(submitTime)));
		signStr.append("&expiryTime=").append(text(format(expiryTime)));
		signStr.append("&bgUrl=").append(text(bgUrl));
		signStr.append("&orderIp=").append(text(orderIp));
		// The key is always last and is never added to the form.
		signStr.append("&key=").append(text(getKey()));
		return signStr.toString();
	}

	/**
	 * Encodes in UTF-8 whatever the request's charset says, and writes a null value as an empty
	 * value.
	 */
	private void add(StringBuilder form, String name, String value) {
		try {
			form.append('&').append(name).append('=').append(URLEncoder.encode(text(value), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// The Java platform always supports UTF-8, so this turns a checked exception that
			// cannot happen into an unchecked one.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A new formatter on each call, because SimpleDateFormat is not thread-safe. It uses the
	 * device's default time zone and yields 14 digits, from the year down to the second.
	 */
	private static String format(Date date) {
		return date == null ? null : new SimpleDateFormat("yyyyMMddHHmmss").format(date);
	}

	/**
	 * Keeps only digits, so "4111-1111 1111 1111" becomes "4111111111111111". The caller must not
	 * pass null.
	 */
	private static String digits(String text) {
		return text.replaceAll("\\D", "");
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Unlike text(), this treats "" the same as null.
	 */
	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
