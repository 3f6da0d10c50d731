/*
 * Holds one profile photo record (person and location IDs, file details, a face rectangle,
 * face-check strings and embedding data) and converts it to and from JSON with Gson. The three
 * static helpers each build a fresh Gson and map JSON keys straight onto the declared field names,
 * private and public alike, so renaming a field changes the key it reads and writes. A record can
 * carry further records of the same type in LstPhoto, so one JSON object may nest a whole list.
 * Implementing Serializable also lets the whole object pass through Java serialization.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses when deserializing, so field
 * initializers such as the empty embeedings list run before JSON values are applied.
 */
public class tbl_ProfilePhoto implements Serializable {


    /**
     * Parses one JSON object into a new instance; a null or empty string gives null, and malformed
     * JSON throws Gson's unchecked JsonSyntaxException. Keys with no matching field are ignored,
     * and fields whose key is absent keep their defaults.
     */
    public static tbl_ProfilePhoto getObjectFromServerJson(String json) {
        Type fileType = null;
        fileType = new TypeToken<tbl_ProfilePhoto>() {
        }.getType();
        return new Gson().fromJson(json, fileType);
    }
    /**
     * The anonymous TypeToken subclass keeps the List<tbl_ProfilePhoto> element type at run time
     * despite erasure, so Gson builds tbl_ProfilePhoto items rather than generic maps. The top
     * level must be a JSON array; a single object throws JsonSyntaxException.
     */
    public static List<tbl_ProfilePhoto> createListFromJson(String json) {
        Type fileType = null;
        fileType = new TypeToken<List<tbl_ProfilePhoto>>() {
        }.getType();
        return new Gson().fromJson(json, fileType);
    }
    /**
     * Uses default Gson settings, so null fields are left out of the output, while the primitive
     * floats always appear, as 0.0 when unset. Nested LstPhoto records are written too, so a
     * record must not appear inside its own LstPhoto or serialization recurses without end. A null
     * argument yields the text null.
     */
    public static String converttbl_ProfilePhotoDatatoJson(tbl_ProfilePhoto profileDetails) {
        Type type = null;
        type = new TypeToken<tbl_ProfilePhoto>() {
        }.getType();
        return new Gson().toJson(profileDetails, type);
    }

    /**
     * Starts as an empty list so callers can add to it without a null check; Gson replaces it when
     * the JSON has the key, and an explicit JSON null sets it to null.
     */
    public ArrayList<Float> embeedings = new ArrayList<>();

    public ArrayList<Float> getEmbeedings() {
        return embeedings;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * record and in its JSON.
     */
    public void setEmbeedings(ArrayList<Float> embeedings) {
        this.embeedings = embeedings;
    }

    private String AddedBy;
    private String Profile_PersonName;
    /**
     * Boxed, so it stays null and is left out of JSON until set.
     */
    private Integer color;
    private String Title;
    /**
     * These four are primitive floats, so they default to 0 and are never omitted from JSON,
     * unlike the nullable fields around them.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
    private String Local;
    private String NTPServer;
    private String GPS;
    private String NITZ;
    private String LocalApp_Id;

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

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        LocalApp_Id = localApp_Id;
    }

    /**
     * A separate string from the embeedings list; nothing in this class keeps the two in step.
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
     * Each element is a full record of this same type, with its own fields and possibly its own
     * LstPhoto.
     */
    public List<tbl_ProfilePhoto> LstPhoto;

    public List<tbl_ProfilePhoto> getLstPhoto() {
        return LstPhoto;
    }

    public void setLstPhoto(List<tbl_ProfilePhoto> lstPhoto) {
        LstPhoto = lstPhoto;
    }


    public String ResultString;

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * Kept as a String, so a JSON boolean true here is read as the text "true" rather than
     * rejected.
     */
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
        AppVersion = appVersion;
    }
    public String CommonId;

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    /**
     * Like the other String fields, these also accept JSON numbers; Gson keeps the token's text,
     * so an ID sent as 12 is stored as "12".
     */
    public String Profile_ID;
    public String Profile_DistrictID;
    public String Profile_BlockID;
    public String Profile_PanchayatID;
    public String Profile_FileName;
    public String Profile_FilePath;
    public String Profile_ClickedOn;
    public String Profile_Lattitude;
    public String Profile_Longitude;
    public String Profile_IsActive;

    public String getProfile_ID() {
        return Profile_ID;
    }

    public void setProfile_ID(String profile_ID) {
        Profile_ID = profile_ID;
    }

    public String getProfile_DistrictID() {
        return Profile_DistrictID;
    }

    public void setProfile_DistrictID(String profile_DistrictID) {
        Profile_DistrictID = profile_DistrictID;
    }

    public String getProfile_BlockID() {
        return Profile_BlockID;
    }

    public void setProfile_BlockID(String profile_BlockID) {
        Profile_BlockID = profile_BlockID;
    }

    public String getProfile_PanchayatID() {
        return Profile_PanchayatID;
    }

    public void setProfile_PanchayatID(String profile_PanchayatID) {
        Profile_PanchayatID = profile_PanchayatID;
    }

    public String getProfile_FileName() {
        return Profile_FileName;
    }

    public void setProfile_FileName(String profile_FileName) {
        Profile_FileName = profile_FileName;
    }

    public String getProfile_FilePath() {
        return Profile_FilePath;
    }

    public void setProfile_FilePath(String profile_FilePath) {
        Profile_FilePath = profile_FilePath;
    }

    public String getProfile_ClickedOn() {
        return Profile_ClickedOn;
    }

    public void setProfile_ClickedOn(String profile_ClickedOn) {
        Profile_ClickedOn = profile_ClickedOn;
    }

    public String getProfile_Lattitude() {
        return Profile_Lattitude;
    }

    public void setProfile_Lattitude(String profile_Lattitude) {
        Profile_Lattitude = profile_Lattitude;
    }

    public String getProfile_Longitude() {
        return Profile_Longitude;
    }

    public void setProfile_Longitude(String profile_Longitude) {
        Profile_Longitude = profile_Longitude;
    }

    public String getProfile_IsActive() {
        return Profile_IsActive;
    }

    public void setProfile_IsActive(String profile_IsActive) {
        Profile_IsActive = profile_IsActive;
    }

    /**
     * Independent of the byte array below; setting one does not change the other.
     */
    public String TPP_EmbeedingBytes;
    /**
     * Gson writes a byte array as a JSON array of numbers, one per byte, not as an encoded string.
     */
    private byte[] TPP_EmbeedingBytesForAtten;

    public String getTPP_EmbeedingBytes() {
        return TPP_EmbeedingBytes;
    }

    public void setTPP_EmbeedingBytes(String TPP_EmbeedingBytes) {
        this.TPP_EmbeedingBytes = TPP_EmbeedingBytes;
    }

    /**
     * Returns the stored array itself, so writes by the caller change this record.
     */
    public byte[] getTPP_EmbeedingBytesForAtten() {
        return TPP_EmbeedingBytesForAtten;
    }

    public void setTPP_EmbeedingBytesForAtten(byte[] TPP_EmbeedingBytesForAtten) {
        this.TPP_EmbeedingBytesForAtten = TPP_EmbeedingBytesForAtten;
    }

    /**
     * All face-check values are plain strings; any numeric use needs parsing first, and a missing
     * key leaves null.
     */
    private String CID_ID;
    private String CID_TPPID;
    private String CID_PersonId;
    private String CID_FaceLiveness;
    private String CID_FaceQuality;
    private String CID_FaceLuminance;
    private String CID_PredictedAge;
    private String CID_PredictedGender;
    private String CID_EyeOpenClose;
    private String CID_MouthOpenClose;
    private String CID_YawThreshold;
    private String CID_PitchThreshold;
    private String CID_RollThreshold;
    private String CID_OcculsionThreshold;

    public String getCID_ID() {
        return CID_ID;
    }

    public void setCID_ID(String CID_ID) {
        this.CID_ID = CID_ID;
    }

    public String getCID_TPPID() {
        return CID_TPPID;
    }

    public void setCID_TPPID(String CID_TPPID) {
        this.CID_TPPID = CID_TPPID;
    }

    public String getCID_PersonId() {
        return CID_PersonId;
    }

    public void setCID_PersonId(String CID_PersonId) {
        this.CID_PersonId = CID_PersonId;
    }

    public String getCID_FaceLiveness() {
        return CID_FaceLiveness;
    }

    public void setCID_FaceLiveness(String CID_FaceLiveness) {
        this.CID_FaceLiveness = CID_FaceLiveness;
    }

    public String getCID_FaceQuality() {
        return CID_FaceQuality;
    }

    public void setCID_FaceQuality(String CID_FaceQuality) {
        this.CID_FaceQuality = CID_FaceQuality;
    }

    public String getCID_FaceLuminance() {
        return CID_FaceLuminance;
    }

    public void setCID_FaceLuminance(String CID_FaceLuminance) {
        this.CID_FaceLuminance = CID_FaceLuminance;
    }

    public String getCID_PredictedAge() {
        return CID_PredictedAge;
    }

    public void setCID_PredictedAge(String CID_PredictedAge) {
        this.CID_PredictedAge = CID_PredictedAge;
    }

    public String getCID_PredictedGender() {
        return CID_PredictedGender;
    }

    public void setCID_PredictedGender(String CID_PredictedGender) {
        this.CID_PredictedGender = CID_PredictedGender;
    }

    public String getCID_EyeOpenClose() {
        return CID_EyeOpenClose;
    }

    public void setCID_EyeOpenClose(String CID_EyeOpenClose) {
        this.CID_EyeOpenClose = CID_EyeOpenClose;
    }

    public String getCID_MouthOpenClose() {
        return CID_MouthOpenClose;
    }

    public void setCID_MouthOpenClose(String CID_MouthOpenClose) {
        this.CID_MouthOpenClose = CID_MouthOpenClose;
    }

    public String getCID_YawThreshold() {
        return CID_YawThreshold;
    }

    public void setCID_YawThreshold(String CID_YawThreshold) {
        this.CID_YawThreshold = CID_YawThreshold;
    }

    public String getCID_PitchThreshold() {
        return CID_PitchThreshold;
    }

    public void setCID_PitchThreshold(String CID_PitchThreshold) {
        this.CID_PitchThreshold = CID_PitchThreshold;
    }

    public String getCID_RollThreshold() {
        return CID_RollThreshold;
    }

    public void setCID_RollThreshold(String CID_RollThreshold) {
        this.CID_RollThreshold = CID_RollThreshold;
    }

    public String getCID_OcculsionThreshold() {
        return CID_OcculsionThreshold;
    }

    public void setCID_OcculsionThreshold(String CID_OcculsionThreshold) {
        this.CID_OcculsionThreshold = CID_OcculsionThreshold;
    }
}
