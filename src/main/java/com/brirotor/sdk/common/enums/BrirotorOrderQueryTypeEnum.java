/*
 * Lists the two ways an order query can identify its order, each with a code string and English
 * and Chinese descriptions, and finds a constant by that code.
 */
package com.brirotor.sdk.common.enums;

public enum BrirotorOrderQueryTypeEnum {

    BY_BRIROTOR_ORDER_ID("0", "BY_BRIROTOR_ORDER_ID", "按MasaPay系统交易流水号单笔查询"),
    BY_MERCHANT_ORDER_ID("1", "BY_MERCHANT_ORDER_ID", "按商户订单号查询");

    private final String code;
    private final String description;
    private final String description_zh;

    BrirotorOrderQueryTypeEnum(String code, String description, String description_zh) {
        this.code = code;
        this.description = description;
        this.description_zh = description_zh;
    }
    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_zh() {
        return description_zh;
    }

    /**
     * Matches the code exactly and case-sensitively, and returns null for an unknown code or for
     * null, since equals on a non-null code returns false.
     */
    public static BrirotorOrderQueryTypeEnum getByCode(String code) {
        for (BrirotorOrderQueryTypeEnum queryType : BrirotorOrderQueryTypeEnum.values()) {
            if (queryType.getCode().equals(code)) {
                return queryType;
            }
        }
        return null;
    }

}
