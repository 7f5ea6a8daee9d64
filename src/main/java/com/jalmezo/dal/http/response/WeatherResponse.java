/*
 * Weather response whose data holds the city, the current conditions, the timezone and hourly and
 * daily forecasts.
 */
package com.jalmezo.dal.http.response;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.dal.entity.CityInfo;
import com.jalmezo.dal.entity.WeatherInfo;
import com.jalmezo.dal.entity.WeatherLangInfo;

import java.io.Serializable;
import java.util.List;

/**
 * toString here adds code and message to data.
 */
public class WeatherResponse extends BaseHttpResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WeatherResponse{" +
                "data=" + data +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    public static class DataBean implements Serializable {

        /**
         * The city these readings belong to.
         */
        private CityInfo cityinfo;
        /**
         * The current conditions, using the same WeatherInfo type as the hourly and daily entries.
         */
        private WeatherInfo current;
        /**
         * timezone and timezone_offset are both Strings, so any use of the offset in arithmetic
         * needs parsing first.
         */
        private String timezone;
        private String timezone_offset;
        /**
         * Gson fills this field from the JSON key "lang". The field shares its name with its type,
         * and getWeatherLangInfo and setWeatherLangInfo access it.
         */
        @SerializedName("lang")
        private WeatherLangInfo WeatherLangInfo;
        /**
         * Hourly and daily are separate lists, each null unless the payload supplies it.
         */
        private List<WeatherInfo> hourly;
        private List<WeatherInfo> daily;

        public CityInfo getCityinfo() {
            return cityinfo;
        }

        public void setCityinfo(CityInfo cityinfo) {
            this.cityinfo = cityinfo;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getTimezone_offset() {
            return timezone_offset;
        }

        public void setTimezone_offset(String timezone_offset) {
            this.timezone_offset = timezone_offset;
        }

        public WeatherLangInfo getWeatherLangInfo() {
            return WeatherLangInfo;
        }

        public void setWeatherLangInfo(WeatherLangInfo WeatherLangInfo) {
            this.WeatherLangInfo = WeatherLangInfo;
        }

        public WeatherInfo getCurrent() {
            return current;
        }

        public void setCurrent(WeatherInfo current) {
            this.current = current;
        }

        public List<WeatherInfo> getHourly() {
            return hourly;
        }

        public void setHourly(List<WeatherInfo> hourly) {
            this.hourly = hourly;
        }

        public List<WeatherInfo> getDaily() {
            return daily;
        }

        public void setDaily(List<WeatherInfo> daily) {
            this.daily = daily;
        }

        /**
         * Prints cityinfo, current, the language info and both forecast lists; timezone and
         * timezone_offset are left out.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "cityinfo=" + cityinfo +
                    ", current=" + current +
                    ", WeatherLangInfo=" + WeatherLangInfo +
                    ", hourly=" + hourly +
                    ", daily=" + daily +
                    '}';
        }
    }
}
