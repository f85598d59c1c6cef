package com.minefen.innersect.mvp.model;

/**
 * A coupon: its amount off (discounts), the rule, and the last day it can be used (vte);
 * status 0 is usable, 1 used, 2 expired.
 */
public class Coupon {
    public String title;
    public String discounts;
    public String ruleDesc;
    public String vte;
    public int status;
}
