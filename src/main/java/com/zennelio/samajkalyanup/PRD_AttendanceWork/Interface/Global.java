/*
 * Holds shared lookup maps as interface fields, which Java makes public, static and final: the map
 * references never change, but any code can add, read or clear their entries.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface;

import java.util.HashMap;
import java.util.Map;

public interface Global {

    HashMap<String, String> hashMapCasetype = new HashMap<>();
    HashMap<String, String> hashMapSubCasetype = new HashMap<>();
    HashMap<String, String> hashMapSubCaseSubtype = new HashMap<>();
    HashMap<String, String> hashMapCatogry = new HashMap<>();
    //***** for Attendance *******

    public static Map<Integer, String> hashMapForDesktopReason = new HashMap<>();
    public static Map<String, String> hashMapForGPList = new HashMap<>();

}
