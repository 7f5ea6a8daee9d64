/*
 * Holds localized display labels read by Gson from JSON: twelve month names, seven weekday names,
 * five weather-measurement labels and a wind label. Each field is bound to a JSON key through
 * @SerializedName, except wind, which uses its own field name. The measurement-label getters turn
 * empty values into "", while the month, weekday and wind getters return the stored value
 * unchanged, so those can be null. The class is Serializable, so an instance can be stored or
 * passed as a whole.
 */
package com.jalmezo.dal.entity;

import com.google.gson.annotations.SerializedName;
import com.jalmezo.support.util.TextUtil;

import java.io.Serializable;

public class WeatherLangInfo implements Serializable {


    /**
     * Month labels are keyed by three-letter English month abbreviations; a key missing from the
     * JSON leaves its field null.
     */
    @SerializedName("Jan")
    private String janName;
    @SerializedName("Feb")
    private String febName;
    @SerializedName("Mar")
    private String marName;
    @SerializedName("Apr")
    private String aprName;
    @SerializedName("May")
    private String mayName;
    @SerializedName("Jun")
    private String junName;
    @SerializedName("Jul")
    private String julName;
    @SerializedName("Aug")
    private String augName;
    @SerializedName("Sep")
    private String sepName;
    @SerializedName("Oct")
    private String octName;
    @SerializedName("Nov")
    private String novName;
    @SerializedName("Dec")
    private String decName;

    /**
     * Weekday labels use three-letter English keys starting from Sunday, and like the months they
     * have no fallback value.
     */
    @SerializedName("Sun")
    private String sunName;
    @SerializedName("Mon")
    private String monName;
    @SerializedName("Tue")
    private String tueName;
    @SerializedName("Wed")
    private String wedName;
    @SerializedName("Thu")
    private String thuName;
    @SerializedName("Fri")
    private String friName;
    @SerializedName("Sat")
    private String satName;


    /**
     * These five labels are the only fields whose getters replace an empty value with "".
     */
    @SerializedName("temp")
    private String tempName;

    @SerializedName("humidity")
    private String humidityName;

    @SerializedName("speed")
    private String speedName;

    @SerializedName("deg")
    private String degName;

    @SerializedName("visibility")
    private String visibilityName;

    private String wind;

    /**
     * The month and weekday getters return the raw field, so callers must handle null when the
     * JSON omitted the key.
     */
    public String getWedName() {
        return wedName;
    }

    public void setWedName(String wedName) {
        this.wedName = wedName;
    }

    public String getAprName() {
        return aprName;
    }

    public void setAprName(String aprName) {
        this.aprName = aprName;
    }

    public String getFriName() {
        return friName;
    }

    public void setFriName(String friName) {
        this.friName = friName;
    }

    public String getAugName() {
        return augName;
    }

    public void setAugName(String augName) {
        this.augName = augName;
    }

    public String getDecName() {
        return decName;
    }

    public void setDecName(String decName) {
        this.decName = decName;
    }


    public String getFebName() {
        return febName;
    }

    public void setFebName(String febName) {
        this.febName = febName;
    }

    public String getJanName() {
        return janName;
    }

    public void setJanName(String janName) {
        this.janName = janName;
    }

    public String getJulName() {
        return julName;
    }

    public void setJulName(String julName) {
        this.julName = julName;
    }

    public String getJunName() {
        return junName;
    }

    public void setJunName(String junName) {
        this.junName = junName;
    }

    public String getMarName() {
        return marName;
    }

    public void setMarName(String marName) {
        this.marName = marName;
    }

    public String getMayName() {
        return mayName;
    }

    public void setMayName(String mayName) {
        this.mayName = mayName;
    }

    public String getMonName() {
        return monName;
    }

    public void setMonName(String monName) {
        this.monName = monName;
    }

    public String getNovName() {
        return novName;
    }

    public void setNovName(String novName) {
        this.novName = novName;
    }

    public String getOctName() {
        return octName;
    }

    public void setOctName(String octName) {
        this.octName = octName;
    }

    public String getSatName() {
        return satName;
    }

    public void setSatName(String satName) {
        this.satName = satName;
    }

    public String getSepName() {
        return sepName;
    }

    public void setSepName(String sepName) {
        this.sepName = sepName;
    }

    public String getThuName() {
        return thuName;
    }

    public void setThuName(String thuName) {
        this.thuName = thuName;
    }

    public String getSunName() {
        return sunName;
    }

    public void setSunName(String sunName) {
        this.sunName = sunName;
    }

    public String getTueName() {
        return tueName;
    }

    public void setTueName(String tueName) {
        this.tueName = tueName;
    }


    /**
     * Returns "" whenever TextUtil.isEmpty reports the stored label as empty, so string
     * concatenation never prints a placeholder such as "null". The four label getters below follow
     * the same pattern.
     */
    public String getTempName() {
        return TextUtil.isEmpty(tempName) ? "" : tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getHumidityName() {
        return TextUtil.isEmpty(humidityName) ? "" : humidityName;
    }

    public void setHumidityName(String humidityName) {
        this.humidityName = humidityName;
    }

    public String getSpeedName() {
        return TextUtil.isEmpty(speedName) ? "" : speedName;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName;
    }

    public String getDegName() {
        return TextUtil.isEmpty(degName) ? "" : degName;
    }

    public void setDegName(String degName) {
        this.degName = degName;
    }

    public String getVisibilityName() {
        return TextUtil.isEmpty(visibilityName) ? "" : visibilityName;
    }

    public void setVisibilityName(String visibilityName) {
        this.visibilityName = visibilityName;
    }

    /**
     * Unlike the measurement labels, wind gets no empty-value fallback.
     */
    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }


    /**
     * Prints only the five measurement labels under the name "LangNames"; the month, weekday and
     * wind values are left out.
     */
    @Override
    public String toString() {
        return "LangNames{" +
                "tempName='" + tempName + '\'' +
                ", humidityName='" + humidityName + '\'' +
                ", speedName='" + speedName + '\'' +
                ", degName='" + degName + '\'' +
                ", visibilityName='" + visibilityName + '\'' +
                '}';
    }
}
