/*
 * Keeps app-wide mutable state in static fields: string-keyed lookup maps for scheme and
 * attendance data, plus two GP id strings. Nothing here fills the maps, so they start empty;
 * SelectedGP_ID starts null and mEvngOldGP_Id starts empty.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface;

import java.util.HashMap;

public class GlobalData {

    //****** Scheme Data Linked ******

    public static HashMap<String, String> SCHEMEDATA = new HashMap<String, String>();
    public static HashMap<String, String> SCHEMETYPEDATA = new HashMap<String, String>();


    //***** for Attendance *******

    public static HashMap<String, String> ABSENTDATA = new HashMap<String, String>();
    public static HashMap<String, String> PRESENTTYPEDATA = new HashMap<String, String>();
    public static HashMap<String, String> LEAVETYPEDATA = new HashMap<String, String>();
    public static HashMap<String, String> LEAVEREASONDATA = new HashMap<String, String>();
    public static String SelectedGP_ID = null;
    public static String mEvngOldGP_Id = "";

}
