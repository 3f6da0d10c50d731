/*
 * Holds one district's five-day forecast from the server, with a text and a colour string for each
 * day plus an id, a date and an update time, all as strings. The two static helpers parse server
 * JSON with Gson into one object or a list. Gson matches JSON keys to these field names exactly,
 * capitals included, so "District" fills District but "district" would be ignored. The accessors
 * only copy values in and out.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class WeatherForecast implements Serializable {

    private String Obj_id;
    private String Date;
    private String District;
    private String Day_1;
    private String Day_2;
    private String Day_3;
    private String Day_4;
    private String Day_5;
    private String Day1_Color;
    private String Day2_Color;
    private String Day3_Color;
    private String Day4_Color;
    private String Day5_Color;
    /**
     * This is the only field in lower case, so its JSON key must be lower case too.
     */
    private String updated_at;

    /**
     * Returns null for null or empty input, and throws JsonSyntaxException on malformed JSON or on
     * a top-level array.
     */
    public static WeatherForecast getobjFromServerJson(String jsonString) {
        Gson g = new Gson();
        Type lst = new TypeToken<WeatherForecast>() {
        }.getType();
        return g.fromJson(jsonString, lst);
    }

    /**
     * The TypeToken subclass captures List<WeatherForecast> so that Gson builds typed elements
     * instead of maps. The input must be a JSON array; an object at the top level makes Gson
     * throw.
     */
    public static List<WeatherForecast> getListobjFromServerJson(String jsonString) {
        Gson g = new Gson();
        Type lst = new TypeToken<List<WeatherForecast>>() {
        }.getType();
        return g.fromJson(jsonString, lst);
    }

    public String getObj_id() {
        return Obj_id;
    }

    public void setObj_id(String obj_id) {
        Obj_id = obj_id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getDay_1() {
        return Day_1;
    }

    public void setDay_1(String day_1) {
        Day_1 = day_1;
    }

    public String getDay_2() {
        return Day_2;
    }

    public void setDay_2(String day_2) {
        Day_2 = day_2;
    }

    public String getDay_3() {
        return Day_3;
    }

    public void setDay_3(String day_3) {
        Day_3 = day_3;
    }

    public String getDay_4() {
        return Day_4;
    }

    public void setDay_4(String day_4) {
        Day_4 = day_4;
    }

    public String getDay_5() {
        return Day_5;
    }

    public void setDay_5(String day_5) {
        Day_5 = day_5;
    }

    public String getDay1_Color() {
        return Day1_Color;
    }

    public void setDay1_Color(String day1_Color) {
        Day1_Color = day1_Color;
    }

    public String getDay2_Color() {
        return Day2_Color;
    }

    public void setDay2_Color(String day2_Color) {
        Day2_Color = day2_Color;
    }

    public String getDay3_Color() {
        return Day3_Color;
    }

    public void setDay3_Color(String day3_Color) {
        Day3_Color = day3_Color;
    }

    public String getDay4_Color() {
        return Day4_Color;
    }

    public void setDay4_Color(String day4_Color) {
        Day4_Color = day4_Color;
    }

    public String getDay5_Color() {
        return Day5_Color;
    }

    public void setDay5_Color(String day5_Color) {
        Day5_Color = day5_Color;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
