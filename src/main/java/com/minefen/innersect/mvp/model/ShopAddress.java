/*
 * Plain holder of two strings, a name and a location.
 */
package com.minefen.innersect.mvp.model;

public class ShopAddress {


    public String name;
    public String location;

}
