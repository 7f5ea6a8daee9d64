/*
 * Serializable holder for one city record: three name strings, a country code, a language string,
 * and latitude and longitude as doubles. Each field is read and written only through its plain
 * getter and setter, with no checks on the values.
 */
package com.jalmezo.dal.entity;

import java.io.Serializable;

public class CityInfo implements Serializable {
    private String city_en;
    private String country_code;
    private String country_en;
    private String lang;
    /**
     * Like lon, it stays 0.0 until its setter is called.
     */
    private double lat;
    private double lon;

    public String getCity_en() {
        return city_en;
    }

    public void setCity_en(String city_en) {
        this.city_en = city_en;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_en() {
        return country_en;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "CityInfo{" +
                "city_en='" + city_en + '\'' +
                ", country_code='" + country_code + '\'' +
                ", country_en='" + country_en + '\'' +
                ", lang='" + lang + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                '}';
    }
}
