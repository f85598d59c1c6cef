/*
 * Holds the name, number and detail line of an address, all as strings.
 */
package com.minefen.innersect.mvp.model;

/**
 * description: 上门自提 地址信息
 */

public class SaleAddress {
    public String addressName;
    public String addressNumber;
    public String addressDetail;

}
