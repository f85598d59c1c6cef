package com.minefen.innersect.model;

/**
 * A postal address of the user: region names with their ids, the street part and the phone.
 */
public class Address {
    public int provinceId;
    public int cityId;
    public int countyId;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String addressDetail;
    private String mobile;

    public void setProvince(String name, int id) {
        provinceName = name;
        provinceId = id;
    }

    public void setCity(String name, int id) {
        cityName = name;
        cityId = id;
    }

    public void setCounty(String name, int id) {
        countyName = name;
        countyId = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getMobile() {
        return mobile;
    }

    public int id;
    public String name;
    public int isDefault;

    /**
     * The whole address: region names, then the street part.
     */
    public String getAddress() {
        return provinceName + cityName + (countyName == null ? "" : countyName) + addressDetail;
    }
}
