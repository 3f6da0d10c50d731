package com.zennelio.samajkalyanup.OMR_Scanner.Utility;

import com.zennelio.samajkalyanup.OMR_Scanner.Entity.GlobalclassAnswerlist;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;

import org.opencv.core.Mat;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the OMR screens: the selected class and school, the sheet the scanner cropped
 * and the marks read from it.
 */
public class GlobalAccess {
    public static String ClassID = "";
    public static String ClassSectionID = "";
    public static String Schoolname = "";
    public static String AppUpdateResponce = "";
    public static Mat PredectionMat;
    public static List<GlobalclassAnswerlist> globalclassAnswerlist = new ArrayList<>();
    public static List<AllClasses.marksInfo> mGlobalMarkInfoList = new ArrayList<>();
    public static List<AllClasses.marksInfo> mGlobalMarkInfoListSheet2 = new ArrayList<>();
    public static List<AllClasses.marksInfo> mGlobalMarkInfoListSheetOMR = new ArrayList<>();
    public static List<AllClasses.marksInfo> mGlobalMarkInfoListSheetSq = new ArrayList<>();
    public static List<AllClasses.marksInfo> mGlobalMarkInfoListSheetOMRforclass6_8 = new ArrayList<>();
}
