package com.minefen.innersect.model;

import com.minefen.innersect.mvp.model.Coupon;

import java.util.ArrayList;

public class SettlementCoupon {
    /**
     * Public mutable fields; either list stays null until assigned.
     */
    public ArrayList<Coupon> bestSelectCouponDtos;
    public ArrayList<Coupon> couponItemDtos;
}
