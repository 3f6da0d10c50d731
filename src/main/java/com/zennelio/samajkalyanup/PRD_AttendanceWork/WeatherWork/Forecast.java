/*
 * Holds one weather forecast record for an administrative area as plain string fields, and turns
 * server JSON into either one record or a list of them with Gson. Gson fills the private fields by
 * reflection and matches each JSON key to a field name exactly, so these field names are the wire
 * format. Keys with no matching field are ignored, and fields with no key stay null. The getters
 * and setters only read and write those fields, and Serializable lets a record go through Java
 * serialization.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Forecast implements Serializable {

    /**
     * Every value, including coordinates and measurements, is kept as a String. Gson's string
     * adapter stores a JSON number such as 32.5 as the text "32.5", so callers must parse a value
     * before doing arithmetic on it.
     */
    private String forecast_date;
    private String state_lg_code;
    private String state_name;
    private String district_lg_code;
    private String district_reg_name;
    private String block_lg_code;
    private String block_lg_name;
    private String block_reg_name;
    private String lat;
    private String log;
    private String rainfall;
    private String humidity;
    private String humidity2;
    private String temperature_max;
    private String temperature_min;
    private String wind_speed;
    private String wind_direction;
    private String cloud_cover;

    /**
     * Expects one JSON object. A null or empty input yields null rather than an object, malformed
     * JSON makes Gson throw JsonSyntaxException, and a JSON array at the top level also throws.
     */
    public static Forecast getobjFromServerJson(String jsonString) {
        Gson g = new Gson();
        Type lst = new TypeToken<Forecast>() {
        }.getType();
        return g.fromJson(jsonString, lst);
    }

    /**
     * The anonymous TypeToken subclass keeps the List<Forecast> element type at runtime; without
     * it Gson would fill the list with generic maps instead of Forecast objects. The input must be
     * a JSON array: [{"rainfall":"0"},{"rainfall":"2"}] gives two records whose other fields are
     * null.
     */
    public static List<Forecast> getListobjFromServerJson(String jsonString) {
        Gson g = new Gson();
        Type lst = new TypeToken<List<Forecast>>() {
        }.getType();
        return g.fromJson(jsonString, lst);
    }

    public String getBlock_reg_name() {
        return block_reg_name;
    }

    public void setBlock_reg_name(String block_reg_name) {
        this.block_reg_name = block_reg_name;
    }

    public String getForecast_date() {
        return forecast_date;
    }

    public void setForecast_date(String forecast_date) {
        this.forecast_date = forecast_date;
    }

    public String getState_lg_code() {
        return state_lg_code;
    }

    public void setState_lg_code(String state_lg_code) {
        this.state_lg_code = state_lg_code;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getDistrict_lg_code() {
        return district_lg_code;
    }

    public void setDistrict_lg_code(String district_lg_code) {
        this.district_lg_code = district_lg_code;
    }

    public String getDistrict_reg_name() {
        return district_reg_name;
    }

    public void setDistrict_reg_name(String district_reg_name) {
        this.district_reg_name = district_reg_name;
    }

    public String getBlock_lg_code() {
        return block_lg_code;
    }

    public void setBlock_lg_code(String block_lg_code) {
        this.block_lg_code = block_lg_code;
    }

    public String getBlock_lg_name() {
        return block_lg_name;
    }

    public void setBlock_lg_name(String block_lg_name) {
        this.block_lg_name = block_lg_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getRainfall() {
        return rainfall;
    }

    public void setRainfall(String rainfall) {
        this.rainfall = rainfall;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getHumidity2() {
        return humidity2;
    }

    public void setHumidity2(String humidity2) {
        this.humidity2 = humidity2;
    }

    public String getTemperature_max() {
        return temperature_max;
    }

    public void setTemperature_max(String temperature_max) {
        this.temperature_max = temperature_max;
    }

    public String getTemperature_min() {
        return temperature_min;
    }

    public void setTemperature_min(String temperature_min) {
        this.temperature_min = temperature_min;
    }

    public String getWind_speed() {
        return wind_speed;
    }

    public void setWind_speed(String wind_speed) {
        this.wind_speed = wind_speed;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getCloud_cover() {
        return cloud_cover;
    }

    public void setCloud_cover(String cloud_cover) {
        this.cloud_cover = cloud_cover;
    }
}
