/*
 * Holds a recorded panchayat location: GPS coordinates with accuracy, inside/outside coordinate
 * sets, network coordinates, district/block/panchayat ids, time-source strings, completion and
 * verification flags, and a list of photos. Three static methods use Gson to turn JSON text into
 * one object or a list, and one object back into JSON. Gson reads and writes fields by reflection,
 * so each field name, public or private, is exactly its JSON key. Getters and setters only return
 * or store the String they are given.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class tbl_PanchayatLocation implements Serializable {
    /**
     * The PG_ fields are public and also have accessors, and both reach the same field. Gson uses
     * these names as keys, including the Lattitude spelling.
     */
    public String PG_Lattitude_InSide;
    public String PG_Longitude_InSide;
    /**
     * Accuracy and coordinates are strings. When Gson reads a JSON number into one of them it
     * keeps the text, so 12.5 becomes "12.5", and callers must parse it before doing any
     * arithmetic.
     */
    public String PG_Accuracy_InSide;
    public String PG_Lattitude_OutSide;
    public String PG_Longitude_OutSide;
    public String PG_Accuracy_OutSide;

    public String getPG_Lattitude_InSide() {
        return PG_Lattitude_InSide;
    }

    public void setPG_Lattitude_InSide(String PG_Lattitude_InSide) {
        this.PG_Lattitude_InSide = PG_Lattitude_InSide;
    }

    public String getPG_Longitude_InSide() {
        return PG_Longitude_InSide;
    }

    public void setPG_Longitude_InSide(String PG_Longitude_InSide) {
        this.PG_Longitude_InSide = PG_Longitude_InSide;
    }

    public String getPG_Accuracy_InSide() {
        return PG_Accuracy_InSide;
    }

    public void setPG_Accuracy_InSide(String PG_Accuracy_InSide) {
        this.PG_Accuracy_InSide = PG_Accuracy_InSide;
    }

    public String getPG_Lattitude_OutSide() {
        return PG_Lattitude_OutSide;
    }

    public void setPG_Lattitude_OutSide(String PG_Lattitude_OutSide) {
        this.PG_Lattitude_OutSide = PG_Lattitude_OutSide;
    }

    public String getPG_Longitude_OutSide() {
        return PG_Longitude_OutSide;
    }

    public void setPG_Longitude_OutSide(String PG_Longitude_OutSide) {
        this.PG_Longitude_OutSide = PG_Longitude_OutSide;
    }

    public String getPG_Accuracy_OutSide() {
        return PG_Accuracy_OutSide;
    }

    public void setPG_Accuracy_OutSide(String PG_Accuracy_OutSide) {
        this.PG_Accuracy_OutSide = PG_Accuracy_OutSide;
    }

    /**
     * Parses a single JSON object. A null or empty input gives null, and malformed JSON makes Gson
     * throw JsonSyntaxException. Keys with no matching field are skipped, and fields with no
     * matching key stay null.
     */
    public static tbl_PanchayatLocation getObjectFromServerJson(String json) {
        Gson gson = new Gson();
        // This TypeToken carries no generic information beyond the class, so it has the same
        // effect as passing tbl_PanchayatLocation.class.
        return gson.fromJson(json, new TypeToken<tbl_PanchayatLocation>() {
        }.getType());
    }

    /**
     * Parses a JSON array into a list. As with the single-object method, null or empty text gives
     * null rather than an empty list, so callers must check before iterating.
     */
    public static List<tbl_PanchayatLocation> createListFromJson(String Json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type past erasure. Without it
        // Gson would fill the list with generic maps instead of tbl_PanchayatLocation objects.
        return gson.fromJson(Json, new TypeToken<List<tbl_PanchayatLocation>>() {
        }.getType());
    }

    /**
     * Serializes one object, including its nested photo list as an array. A default Gson leaves
     * out null fields, so an object with only PLocation_ID set produces JSON holding just that
     * key.
     */
    public static String converttbl_PanchayatLocationDatatoJson(tbl_PanchayatLocation objPanchayatLocation) {
        Gson gson = new Gson();
        return gson.toJson(objPanchayatLocation, new TypeToken<tbl_PanchayatLocation>() {
        }.getType());
    }

    /**
     * These fields are private but Gson still reads and writes them through reflection, so they
     * travel in JSON the same way the public fields do.
     */
    private String LocalApp_Id;
    private String Mode;
    /**
     * NITZ, GPS, NTPServer and Local are four independent strings. This class neither compares
     * them nor picks one.
     */
    private String NITZ;
    private String GPS;
    private String NTPServer;
    private String Local;
    private String Profile_Complete;
    private String Location_Complete;
    private String Profile_RejectedOn;
    private String UnstablePanchayat;
    private String PLocation_NetworkLattitude;
    private String PLocation_NetworkLongitude;
    private String PLocation_NetworkAccuracy;

    public String getUnstablePanchayat() {
        return UnstablePanchayat;
    }

    public void setUnstablePanchayat(String UnstablePanchayat) {
        this.UnstablePanchayat = UnstablePanchayat;
    }

    public String getProfile_RejectedOn() {
        return Profile_RejectedOn;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the
     * unqualified assignment targets the field. If the parameter were renamed to match the field
     * exactly, this line would assign the parameter to itself and the field would stay unchanged.
     */
    public void setProfile_RejectedOn(String profile_RejectedOn) {
        Profile_RejectedOn = profile_RejectedOn;
    }

    public String getLocation_Complete() {
        return Location_Complete;
    }

    public void setLocation_Complete(String location_Complete) {
        Location_Complete = location_Complete;
    }

    public String getProfile_Complete() {
        return Profile_Complete;
    }

    public void setProfile_Complete(String profile_Complete) {
        Profile_Complete = profile_Complete;
    }

    public String getLocal() {
        return Local;
    }

    public void setLocal(String local) {
        Local = local;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public String getGPS() {
        return GPS;
    }

    public void setGPS(String GPS) {
        this.GPS = GPS;
    }

    public String getNITZ() {
        return NITZ;
    }

    public void setNITZ(String NITZ) {
        this.NITZ = NITZ;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        this.LocalApp_Id = localApp_Id;
    }

    public String getPLocation_NetworkLattitude() {
        return PLocation_NetworkLattitude;
    }

    public void setPLocation_NetworkLattitude(String PLocation_NetworkLattitude) {
        this.PLocation_NetworkLattitude = PLocation_NetworkLattitude;
    }

    public String getPLocation_NetworkLongitude() {
        return PLocation_NetworkLongitude;
    }

    public void setPLocation_NetworkLongitude(String PLocation_NetworkLongitude) {
        this.PLocation_NetworkLongitude = PLocation_NetworkLongitude;
    }

    /**
     * Network coordinates and accuracy are kept apart from PLocation_Lattitude/Longitude/Accuracy.
     * Nothing here reconciles the two sources or decides which one is used.
     */
    public String getPLocation_NetworkAccuracy() {
        return PLocation_NetworkAccuracy;
    }

    public void setPLocation_NetworkAccuracy(String PLocation_NetworkAccuracy) {
        this.PLocation_NetworkAccuracy = PLocation_NetworkAccuracy;
    }

    /**
     * IsVerified is set only through its public field or setter. No method in this class sets it
     * from other values.
     */
    public String IsVerified;
    /**
     * The setter stores the caller's photo list itself, not a copy. Gson writes the list as a
     * nested array, or leaves it out when it is null.
     */
    public List<tbl_PanchayatPhoto> objPhoto;
    public String PLocation_Address;
    public String ResultString;
    public String PLocation_Accuracy;
    /**
     * This class uses the key CommonId, spelled differently from CommomnId in tbl_GrievancePhoto,
     * so JSON from the two classes does not share that key.
     */
    public String CommonId;
    public String AppVersion;
    public String PLocation_ID;
    /**
     * District, block and panchayat ids are strings and are never checked against each other.
     */
    public String PLocation_DistrictID;
    public String PLocation_BlockID;
    public String PLocation_PanchayatID;
    public String PLocation_Lattitude;
    public String PLocation_Longitude;
    public String PLocation_AddedON;
    public String PLocation_AddedBy;
    /**
     * The sync flag is a string that no method here sets or checks, so its meaning depends
     * entirely on callers.
     */
    public String PLocation_IsSync;

    public List<tbl_PanchayatPhoto> getObjPhoto() {
        return objPhoto;
    }

    public void setObjPhoto(List<tbl_PanchayatPhoto> objPhoto) {
        this.objPhoto = objPhoto;
    }

    public String getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(String isVerified) {
        IsVerified = isVerified;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }


    public String getPLocation_Accuracy() {
        return PLocation_Accuracy;
    }

    public void setPLocation_Accuracy(String PLocation_Accuracy) {
        this.PLocation_Accuracy = PLocation_Accuracy;
    }

    public String getCommonId() {
        return CommonId;
    }

    /**
     * Assigns without this. because the lowercase parameter does not shadow the CommonId field.
     */
    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getPLocation_IsSync() {
        return PLocation_IsSync;
    }

    public void setPLocation_IsSync(String PLocation_IsSync) {
        this.PLocation_IsSync = PLocation_IsSync;
    }

    public String getPLocation_ID() {
        return PLocation_ID;
    }

    public void setPLocation_ID(String PLocation_ID) {
        this.PLocation_ID = PLocation_ID;
    }

    public String getPLocation_DistrictID() {
        return PLocation_DistrictID;
    }

    public void setPLocation_DistrictID(String PLocation_DistrictID) {
        this.PLocation_DistrictID = PLocation_DistrictID;
    }

    public String getPLocation_BlockID() {
        return PLocation_BlockID;
    }

    public void setPLocation_BlockID(String PLocation_BlockID) {
        this.PLocation_BlockID = PLocation_BlockID;
    }

    public String getPLocation_PanchayatID() {
        return PLocation_PanchayatID;
    }

    public void setPLocation_PanchayatID(String PLocation_PanchayatID) {
        this.PLocation_PanchayatID = PLocation_PanchayatID;
    }

    public String getPLocation_Lattitude() {
        return PLocation_Lattitude;
    }

    public void setPLocation_Lattitude(String PLocation_Lattitude) {
        this.PLocation_Lattitude = PLocation_Lattitude;
    }

    public String getPLocation_Longitude() {
        return PLocation_Longitude;
    }

    public void setPLocation_Longitude(String PLocation_Longitude) {
        this.PLocation_Longitude = PLocation_Longitude;
    }

    public String getPLocation_AddedON() {
        return PLocation_AddedON;
    }

    public void setPLocation_AddedON(String PLocation_AddedON) {
        this.PLocation_AddedON = PLocation_AddedON;
    }

    public String getPLocation_AddedBy() {
        return PLocation_AddedBy;
    }

    public void setPLocation_AddedBy(String PLocation_AddedBy) {
        this.PLocation_AddedBy = PLocation_AddedBy;
    }

    public String getPLocation_Address() {
        return PLocation_Address;
    }

    public void setPLocation_Address(String PLocation_Address) {
        this.PLocation_Address = PLocation_Address;
    }
}
