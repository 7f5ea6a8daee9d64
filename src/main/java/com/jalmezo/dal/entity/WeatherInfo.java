/*
 * Holds the fields of one weather reading as Gson fills them, read through getters only. The same
 * class serves current, hourly and daily readings, so which fields carry values depends on the
 * kind of reading.
 */
package com.jalmezo.dal.entity;

import java.io.Serializable;

/**
 * One weather reading: the current one, an hour or a day. dt is in seconds; temp_min/temp_max
 * are set on days.
 */
public class WeatherInfo implements Serializable {
    /**
     * dt counts seconds, while java.util.Date takes milliseconds, so multiply by 1000 first; for
     * example 1,700,000,000 s becomes 1,700,000,000,000 ms.
     */
    private long dt;
    private double temp;
    /**
     * Outside day readings, temp_min and temp_max keep 0.0, the double default, which is not a
     * marker for a missing value.
     */
    private double temp_min;
    private double temp_max;
    private int humidity;
    private double speed;
    private int deg;
    private int visibility;
    private String weather;
    private String icon;

    public long getDt() {
        return dt;
    }

    public double getTemp() {
        return temp;
    }

    public double getTemp_min() {
        return temp_min;
    }

    public double getTemp_max() {
        return temp_max;
    }

    public int getHumidity() {
        return humidity;
    }

    public double getSpeed() {
        return speed;
    }

    public int getDeg() {
        return deg;
    }

    public int getVisibility() {
        return visibility;
    }

    public String getWeather() {
        return weather;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Prints only dt, temp and weather.
     */
    @Override
    public String toString() {
        return "WeatherInfo{" +
                "dt=" + dt +
                ", temp=" + temp +
                ", weather='" + weather + '\'' +
                '}';
    }
}
