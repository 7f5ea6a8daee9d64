/*
 * Second level of the city tree, read by Gson: key "n" holds the name and key "b" holds the
 * third-level CityLv3Entity list.
 */
package com.jalmezo.dal.entity.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 二级城市
 */

public class Citylv2Entity implements Serializable {

    @SerializedName("n")
    private String name;

    @SerializedName("b")
    private List<CityLv3Entity> cityLv3Entities;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list without copying it, so callers see null when key "b" was absent.
     */
    public List<CityLv3Entity> getCityLv3Entities() {
        return cityLv3Entities;
    }

    public void setCityLv3Entities(List<CityLv3Entity> cityLv3Entities) {
        this.cityLv3Entities = cityLv3Entities;
    }

    @Override
    public String toString() {
        return "Citylv2Entity{" +
                "name='" + name + '\'' +
                ", cityLv3Entities=" + cityLv3Entities +
                '}';
    }
}
