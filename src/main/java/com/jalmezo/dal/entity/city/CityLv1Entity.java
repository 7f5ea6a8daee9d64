/*
 * Top level of a three-level city tree read by Gson: JSON key "n" holds the name and key "a" holds
 * the nested Citylv2Entity list.
 */
package com.jalmezo.dal.entity.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityLv1Entity implements Serializable {

    @SerializedName("n")
    private String name;

    @SerializedName("a")
    private List<Citylv2Entity> citylv2Entities;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, or null when key "a" was absent.
     */
    public List<Citylv2Entity> getCitylv2Entities() {
        return citylv2Entities;
    }

    public void setCitylv2Entities(List<Citylv2Entity> citylv2Entities) {
        this.citylv2Entities = citylv2Entities;
    }

    @Override
    public String toString() {
        return "CityLv1Entity{" +
                "name='" + name + '\'' +
                ", citylv2Entities=" + citylv2Entities +
                '}';
    }
}
