/*
 * Turns the JSON body of an order query reply into this response object. build lets the base class
 * read the shared fields first, then takes recordCount and, when a "list" array is present, copies
 * each element's sixteen string fields into a new BrirotorOrder appended to list.
 */
package com.brirotor.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易查询响应参数
 */
public class BrirotorOrderQueryResponse extends BrirotorBasicResponse {

	private static final long serialVersionUID = 8713821929319764380L;

	/**
	 * Kept as the string the server sends; build stores "" when the key is absent.
	 */
	private String recordCount;

	private String signMsg;

	/**
	 * Starts empty, so getList returns an empty list when the reply has no "list" array, unless
	 * setList has replaced it.
	 */
	private List<BrirotorOrder> list = new ArrayList<BrirotorOrder>();

	public BrirotorOrderQueryResponse() {
	}

	public BrirotorOrderQueryResponse(BrirotorOrderQueryRequest request) {
		super(request);
	}

	public String getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(String recordCount) {
		this.recordCount = recordCount;
	}

	public String getSignMsg() {
		return signMsg;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	public List<BrirotorOrder> getList() {
		return list;
	}

	public void setList(List<BrirotorOrder> list) {
		this.list = list;
	}

	@Override
	public void build(JSONObject result) throws JSONException {

		super.build(result);

		this.recordCount = result.has("recordCount") ? result.getString("recordCount") : "";
		JSONArray orderList = null;
		if(result.has("list")){
			orderList = result.getJSONArray("list");
		}

		if (orderList != null) {
			for (int i = 0; i < orderList.length(); i++) {
				// getString in org.json throws JSONException for a missing key, so one incomplete
				// element aborts build and keeps the orders already added.
				JSONObject jsonObject = orderList.getJSONObject(i);
				BrirotorOrder brirotorOrder = new BrirotorOrder();
				brirotorOrder.setCurrencyCode(jsonObject.getString("currencyCode"));
				brirotorOrder.setDealTime(jsonObject.getString("dealTime"));
				brirotorOrder.setBrirotorOrderNo(jsonObject.getString("brirotorOrderNo"));
				brirotorOrder.setMerchantOrderNo(jsonObject.getString("merchantOrderNo"));
				brirotorOrder.setOrderAmount(jsonObject.getString("orderAmount"));
				brirotorOrder.setOrdersignMsg(jsonObject.getString("ordersignMsg"));
				brirotorOrder.setOrderTime(jsonObject.getString("orderTime"));
				brirotorOrder.setOrgCode(jsonObject.getString("orgCode"));
				brirotorOrder.setPaidAmount(jsonObject.getString("paidAmount"));
				brirotorOrder.setPayCurrencyCode(jsonObject.getString("payCurrencyCode"));
				brirotorOrder.setPayMode(jsonObject.getString("payMode"));
				brirotorOrder.setRates(jsonObject.getString("rates"));
				brirotorOrder.setRiskDesc(jsonObject.getString("riskDesc"));
				brirotorOrder.setRiskLevel(jsonObject.getString("riskLevel"));
				brirotorOrder.setRiskOccurCount(jsonObject.getString("riskOccurCount"));
				brirotorOrder.setStatus(jsonObject.getString("status"));
				// Orders are appended rather than replaced, so a second build on the same object
				// adds to the first run's orders.
				this.list.add(brirotorOrder);
			}
		}
	}
}
