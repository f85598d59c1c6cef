/*
 * Fieldless marker class; only its type can tell a receiver anything.
 */
package com.minefen.innersect.event;

/**
 * 支付失败
 */

public class PayFail {
    public PayFail() {
    }
}
