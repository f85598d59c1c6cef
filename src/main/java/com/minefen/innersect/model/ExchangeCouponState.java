/*
 * Holds one package-private title string, with no accessors or constructor.
 */
package com.minefen.innersect.model;

public class ExchangeCouponState {
    String title;
}
