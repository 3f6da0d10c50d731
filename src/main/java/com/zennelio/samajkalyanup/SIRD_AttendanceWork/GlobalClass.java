/*
 * Holds process-wide state as public static fields that any class can read and overwrite without
 * synchronization, so values persist across screens until the process ends and each writer must
 * keep them consistent.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork;

import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;

import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.File_Upload;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_AnswerSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalClass {
  public static String udicecode = null;
    /**
     * Both lists and the maps below them start empty, so callers can add entries without a null
     * check; entries stay until removed.
     */
    public static List<File_Upload> mediaObjects = new ArrayList<>();
    public static HashMap<String, String> hm_forRelation = new HashMap<String, String>();

    public static HashMap<String, String> hm_forReasonList = new HashMap<String, String>();
    public static HashMap<String, String> hm_forlstDistrict = new HashMap<String, String>();
    public static HashMap<String, String> hm_lstBlock = new HashMap<String, String>();
    public static HashMap<String, String> hm_lstTown = new HashMap<String, String>();
    public static List<QF_AnswerSheet> GlobalListFor_tbl_AnswerMaster = new ArrayList<>();
    public static String TrainingID = null;
    public static String DistrictID = null;
    public static String TS_ID = null;
    /**
     * The only flag that starts true.
     */
    public static boolean WifiWatcherStatus = true;
    public static int chectOneTimeUpdate = 0;
    public static int sync_attendancetype = 0;
    public static Camera Camera = null;
    public static String TotalTrainingdays = null;
    public static List<Intent> intents = new ArrayList<>();
    public static Location LOCATIONDATA;
    public static String Max_Distance = null;
    public static String SchoolName = null;
    public static String SchoolUdise = null;
    public static String Lang;
    /**
     * These maps have no initializer and stay null until assigned, and the two booleans below
     * start false.
     */
    public static HashMap<String, String> ACTIVITYDATA,SCHEMEDATA,ACTIVITYANAMEDATA,SCHEMETYPEDATA,ACTIONDATA,DESTRICT,DEPARTMENT,DESIGNATION;
    public static boolean USERAVAILIBILITY,FIRSTTIMELOGIN;

}
