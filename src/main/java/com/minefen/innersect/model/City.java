/*
 * Holds a city's id and name, read only through the two getters.
 */
package com.minefen.innersect.model;

/**
 * A city of assets/province.json.
 */
public class City {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
