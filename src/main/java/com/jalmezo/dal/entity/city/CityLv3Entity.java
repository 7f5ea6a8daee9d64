package com.jalmezo.dal.entity.city;

import java.io.Serializable;

/**
 * A city of the city tree: its name n and its places in temp, separated by "|".
 */
public class CityLv3Entity implements Serializable {
    private String n;
    private String temp;

    public String getN() {
        return n;
    }

    public String getTemp() {
        return temp;
    }

    @Override
    public String toString() {
        return "CityLv3Entity{n='" + n + "', temp='" + temp + "'}";
    }
}
