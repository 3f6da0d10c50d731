/*
 * Holds a header, seven point strings and a nested list of the same type, and fills itself from a
 * server JSON string through Gson. Because lstInstruction holds Instruction objects, one response
 * can carry a top object whose entries each have their own header and points, and Gson builds
 * every level the same way. No list parser or JSON writer exists here.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class Instruction implements Serializable {
    /**
     * Each entry may carry its own lstInstruction, so nesting depth follows the JSON; a missing
     * key leaves it null, not empty.
     */
    private List<Instruction> lstInstruction;
    private String Instruction_Header;

    public String getInstruction_Point() {
        return Instruction_Point;
    }

    public void setInstruction_Point(String instruction_Point) {
        Instruction_Point = instruction_Point;
    }

    /**
     * Instruction_Point and Point1 to Point6 are seven separate String keys, not an array; a JSON
     * array under any of them fails to parse into a String.
     */
    private String Instruction_Point;
    private String Instruction_Point1;
    private String Instruction_Point2;
    private String Instruction_Point3;
    private String Instruction_Point4;
    private String Instruction_Point5;
    private String Instruction_Point6;

    public static Instruction getobjFromServerJson(String Result){

        Gson gson = new Gson();
        Type listType = new TypeToken<Instruction>(){}.getType();
        // Returns null for a null or empty Result; a top-level JSON array makes Gson throw, since
        // the target is a single Instruction.
        Instruction obj = gson.fromJson(Result, listType);
        return obj;
    }


    public List<Instruction> getLstInstruction() {
        return lstInstruction;
    }

    public void setLstInstruction(List<Instruction> lstInstruction) {
        this.lstInstruction = lstInstruction;
    }

    public String getInstruction_Header() {
        return Instruction_Header;
    }

    public void setInstruction_Header(String instruction_Header) {
        Instruction_Header = instruction_Header;
    }

    public String getInstruction_Point1() {
        return Instruction_Point1;
    }

    public void setInstruction_Point1(String instruction_Point1) {
        Instruction_Point1 = instruction_Point1;
    }

    public String getInstruction_Point2() {
        return Instruction_Point2;
    }

    public void setInstruction_Point2(String instruction_Point2) {
        Instruction_Point2 = instruction_Point2;
    }

    public String getInstruction_Point3() {
        return Instruction_Point3;
    }

    public void setInstruction_Point3(String instruction_Point3) {
        Instruction_Point3 = instruction_Point3;
    }

    public String getInstruction_Point4() {
        return Instruction_Point4;
    }

    public void setInstruction_Point4(String instruction_Point4) {
        Instruction_Point4 = instruction_Point4;
    }

    public String getInstruction_Point5() {
        return Instruction_Point5;
    }

    public void setInstruction_Point5(String instruction_Point5) {
        Instruction_Point5 = instruction_Point5;
    }

    public String getInstruction_Point6() {
        return Instruction_Point6;
    }

    public void setInstruction_Point6(String instruction_Point6) {
        Instruction_Point6 = instruction_Point6;
    }
}
