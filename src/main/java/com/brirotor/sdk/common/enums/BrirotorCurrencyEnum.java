package com.brirotor.sdk.common.enums;

public enum BrirotorCurrencyEnum {

    /**
     * ISO 4217 codes; amounts are sent in the currency's smallest unit.
     */
    CNY("CNY"),
    USD("USD"),
    EUR("EUR"),
    GBP("GBP"),
    JPY("JPY"),
    HKD("HKD");

    private final String code;

    BrirotorCurrencyEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact match on code; null for an unknown or null code.
     */
    public static BrirotorCurrencyEnum getByCode(String code) {
        for (BrirotorCurrencyEnum currency : BrirotorCurrencyEnum.values()) {
            if (currency.getCode().equals(code)) {
                return currency;
            }
        }
        return null;
    }
}
