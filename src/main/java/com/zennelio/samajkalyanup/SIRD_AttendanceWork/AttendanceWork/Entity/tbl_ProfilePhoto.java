/*
 * Represents a profile photo record. It mixes IDs, district, block and panchayat codes, file name
 * and path, coordinates and IsSync or IsActive strings with extra data: a float embeedings list, a
 * byte array, four float edges (left, top, right, bottom), a colour and a title. Three static Gson
 * helpers read a single object, read a JSON array and write a single object; each makes its own
 * Gson, so calls share no state. Fields are mapped by exact name whether public or private, and
 * LstPhoto lets a record nest further records of the same type.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class tbl_ProfilePhoto implements Serializable {

    /**
     * Parses one JSON object: a null input gives null, and malformed text throws
     * JsonSyntaxException. Keys matching private fields such as Title or LocalApp_Id are filled
     * too, because Gson reads fields reflectively regardless of access.
     */
    public static tbl_ProfilePhoto getObjectFromServerJson(String jSon) {
        Gson gson = new Gson();
        Type type = new TypeToken<tbl_ProfilePhoto>() {}.getType();
        tbl_ProfilePhoto objT = gson.fromJson(jSon, type);
        return objT;
    }

    /**
     * The TypeToken keeps List<tbl_ProfilePhoto> as the target, so each array element becomes a
     * typed record; the top-level JSON must be an array.
     */
    public static List<tbl_ProfilePhoto> createListFromJson(String jSonObj) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<tbl_ProfilePhoto>>() {}.getType();
        List<tbl_ProfilePhoto> objCatList = gson.fromJson(jSonObj, type);
        return objCatList;
    }

    /**
     * Gson's default settings leave null fields out. The primitives left, top, right and bottom
     * can never be null, so they are always written, as 0.0 when never set. Everything else,
     * including the byte array and the embeedings list, is written only when it is non-null.
     */
    public static String converttbl_ProfilePhotoDatatoJson(tbl_ProfilePhoto objtbl_ProfilePhotoData) {
        Gson gsonA = new Gson();
        Type dataTypeA = new TypeToken<tbl_ProfilePhoto>() {}.getType();
        String myListA1 = gsonA.toJson(objtbl_ProfilePhotoData, dataTypeA);
        return myListA1;
    }

    public String getTPP_EmbeedingBytes() {
        return TPP_EmbeedingBytes;
    }

    public void setTPP_EmbeedingBytes(String TPP_EmbeedingBytes) {
        this.TPP_EmbeedingBytes = TPP_EmbeedingBytes;
    }

    /**
     * TPP_EmbeedingBytes, JsonEmbeedings and the embeedings list are independent fields; setting
     * one never updates the others, so any agreement between them is up to callers.
     */
    public String TPP_EmbeedingBytes;

    /**
     * Although private, this field is still serialized; Gson writes a byte[] as a JSON array of
     * numbers, one per byte, and reads it back the same way.
     */
    private byte[] TPP_EmbeedingBytesForAtten;

    public byte[] getTPP_EmbeedingBytesForAtten() {
        return TPP_EmbeedingBytesForAtten;
    }

    /**
     * Stores the caller's array reference, not a copy, so later writes to that array show up here.
     */
    public void setTPP_EmbeedingBytesForAtten(byte[] TPP_EmbeedingBytesForAtten) {
        this.TPP_EmbeedingBytesForAtten = TPP_EmbeedingBytesForAtten;
    }

    public String TSID;

    public String getTSID() {
        return TSID;
    }

    public void setTSID(String TSID) {
        this.TSID = TSID;
    }

    /**
     * Initialized to an empty list, so it is non-null on a new object and stays non-null after
     * parsing JSON that lacks the key. A JSON null or a call to setEmbeedings(null) replaces it
     * with null.
     */
    public ArrayList<Float> embeedings = new ArrayList<>();

    public ArrayList<Float> getEmbeedings() {
        return embeedings;
    }

    public void setEmbeedings(ArrayList<Float> embeedings) {
        this.embeedings = embeedings;
    }


    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public String getProfile_PersonName() {
        return Profile_PersonName;
    }

    public void setProfile_PersonName(String profile_PersonName) {
        Profile_PersonName = profile_PersonName;
    }

    private String Profile_PersonName;
    private String AddedBy;
    /**
     * A boxed Integer, so an unset colour reads as null, unlike the float edges below, which
     * default to 0.
     */
    private Integer color;

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private String Title;
    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }

    /**
     * All four primitive floats are declared in one statement, and each keeps its own JSON key:
     * left, top, right and bottom.
     */
    public float left,top,right,bottom;
    private String Local;
    private String NTPServer;
    private String GPS;

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        LocalApp_Id = localApp_Id;
    }

    private String LocalApp_Id;
    /**
     * JsonEmbeedings is a plain string; nothing in this class parses it into the embeedings list.
     */
    public String JsonEmbeedings;

    public String getJsonEmbeedings() {
        return JsonEmbeedings;
    }

    public void setJsonEmbeedings(String jsonEmbeedings) {
        JsonEmbeedings = jsonEmbeedings;
    }

    public String Profile_PersonID;
    public String getProfile_PersonID() {
        return Profile_PersonID;
    }

    public void setProfile_PersonID(String profile_PersonID) {
        Profile_PersonID = profile_PersonID;
    }

    public String Profile_DataCommonId;

    public String getProfile_DataCommonId() {
        return Profile_DataCommonId;
    }

    public void setProfile_DataCommonId(String profile_DataCommonId) {
        Profile_DataCommonId = profile_DataCommonId;
    }

    /**
     * Lets a record carry child records of the same type; Gson parses each nested element with the
     * same field rules, to whatever depth the JSON holds.
     */
    public List<tbl_ProfilePhoto> LstPhoto;

    public List<tbl_ProfilePhoto> getLstPhoto() {
        return LstPhoto;
    }

    public void setLstPhoto(List<tbl_ProfilePhoto> lstPhoto) {
        LstPhoto = lstPhoto;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    public String ResultString;

    public String Profile_IsSync;

    public String getProfile_IsSync() {
        return Profile_IsSync;
    }

    public void setProfile_IsSync(String profile_IsSync) {
        Profile_IsSync = profile_IsSync;
    }

    public String AppVersion;
    public String getAppVersion() {
        return AppVersion;
    }
    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public String CommonId;
    public  String getCommonId() {
        return CommonId;
    }
    public void setCommonId(String CommonId) {
        this.CommonId = CommonId;
    }

    public String Profile_ID;
    public String getProfile_ID() {
        return Profile_ID;
    }
    public void setProfile_ID(String profile_ID) {
        this.Profile_ID = profile_ID;
    }

    public String Profile_DistrictID;
    public String getProfile_DistrictID() {
        return Profile_DistrictID;
    }

    public void setProfile_DistrictID(String profile_DistrictID) {
        this.Profile_DistrictID = profile_DistrictID;
    }

    public String Profile_BlockID;
    public String getProfile_BlockID() {
        return Profile_BlockID;
    }
    public void setProfile_BlockID(String profile_BlockID) {
        this.Profile_BlockID = profile_BlockID;
    }

    public String Profile_PanchayatID;
    public String getProfile_PanchayatID() {
        return Profile_PanchayatID;
    }
    public void setProfile_PanchayatID(String profile_PanchayatID) {
        this.Profile_PanchayatID = profile_PanchayatID;
    }

    public String Profile_FileName;
    public String getProfile_FileName() {
        return Profile_FileName;
    }
    public void setProfile_FileName(String profile_FileName) {
        this.Profile_FileName = profile_FileName;
    }

    public String Profile_FilePath;
    public String getProfile_FilePath() {
        return Profile_FilePath;
    }
    public void setProfile_FilePath(String profile_FilePath) {
        this.Profile_FilePath = profile_FilePath;
    }

    public String Profile_ClickedOn;
    public String getProfile_ClickedOn() {
        return Profile_ClickedOn;
    }
    public void setProfile_ClickedOn(String profile_ClickedOn) {
        this.Profile_ClickedOn = profile_ClickedOn;
    }

    public String Profile_Lattitude;
    public String getProfile_Lattitude() {
        return Profile_Lattitude;
    }
    public void setProfile_Lattitude(String profile_Lattitude) {
        this.Profile_Lattitude = profile_Lattitude;
    }

    public String Profile_Longitude;
    public String getProfile_Longitude() {
        return Profile_Longitude;
    }
    public void setProfile_Longitude(String profile_Longitude) {
        this.Profile_Longitude = profile_Longitude;
    }

    /**
     * Kept as text like Profile_IsSync, so any flag value passes through unchanged.
     */
    public  String Profile_IsActive;
    public String getProfile_IsActive() {
        return Profile_IsActive;
    }
    public void setProfile_IsActive(String profile_IsActive) {
        this.Profile_IsActive = profile_IsActive;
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

    /**
     * The this. qualifier is needed because the parameter has the same name as the field.
     */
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

    /**
     * Private like Local, NTPServer and GPS, but still part of the JSON, since Gson skips only
     * static and transient fields by default, not private ones.
     */
    private String NITZ;
}
