/*
 * Holds a province's id, name and its list of City entries; all three are private and read through
 * getters only.
 */
package com.minefen.innersect.model;

import java.util.List;

/**
 * A province of assets/province.json with its cities.
 */
public class Province {
    private int id;
    private String name;
    private List<City> city;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }
}
