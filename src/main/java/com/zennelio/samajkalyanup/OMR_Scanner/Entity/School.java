/*
 * Holds a school's name, UDISE code and school type as plain strings. Each field has a getter and
 * a setter, and nothing is derived or validated.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class School {
    private String name;
    private String udise;
    private String SchoolType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUdise() {
        return udise;
    }

    public void setUdise(String udise) {
        this.udise = udise;
    }

    public String getSchoolType() {
        return SchoolType;
    }

    public void setSchoolType(String schoolType) {
        SchoolType = schoolType;
    }
}
