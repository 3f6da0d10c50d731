/*
 * Carries a person's profile photo record and converts it to and from JSON with Gson. The static
 * methods build a fresh Gson each time and map fields by their declared names, private ones
 * included, so every field name is also a JSON key. Besides the photo's ids, file details, capture
 * time and coordinates, the object holds a float list with its JSON and byte forms, four floats
 * named top, right, bottom and left, a colour, strings named Local, NTPServer, GPS and NITZ, a
 * nested list of further instances and a group of CID_ strings. No method links these fields; each
 * is set and read on its own.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every instance field here, so any List assigned to LstPhoto or
 * embeedings must itself be serializable, or writing the object throws NotSerializableException.
 */
public class tbl_ProfilePhoto implements Serializable {
    // This is For Embedding
   public ArrayList<Float> embeedings= new ArrayList<>();
    public String ResultString;
    /**
     * Returns null when strJson is null or empty, and throws JsonSyntaxException on malformed JSON. A
     * new Gson is built on every call.
     */
    public static tbl_ProfilePhoto getObjectFromServerJson(String strJson) {
        // The anonymous TypeToken subclass only captures the type, which for this non-generic
        // class is plain tbl_ProfilePhoto; JSON keys with no matching field are ignored, and
        // fields absent from the JSON keep their constructor values.
        Type listType = new TypeToken<tbl_ProfilePhoto>() {
        }.getType();
        Gson gson = new Gson();
        return  gson.fromJson(strJson, listType);
    }
    /**
     * Expects a top-level JSON array; a JSON object instead makes Gson throw JsonSyntaxException.
     * Gson fills the List with an ArrayList, a JSON null element stays a null entry, and blank
     * input gives null rather than an empty list, so callers must null-check before iterating.
     */
    public static List<tbl_ProfilePhoto> createListFromJson(String strJsonList) {
        Type listType = new TypeToken<List<tbl_ProfilePhoto>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(strJsonList, listType);
    }
    /**
     * Under Gson's defaults, null fields are left out, so unset String, Integer, List and byte[]
     * fields are absent, while the primitive floats always appear, as 0.0 when unset. A null
     * argument yields the text "null". A NaN or infinite float in any field or in embeedings
     * throws IllegalArgumentException, and an LstPhoto that contains its owner makes serialization
     * recurse until the stack overflows.
     */
    public static String converttbl_ProfilePhotoDatatoJson(tbl_ProfilePhoto tblProfilePhoto) {
        Type listType = new TypeToken<tbl_ProfilePhoto>() {
        }.getType();
        Gson gson = new Gson();
        return gson.toJson(tblProfilePhoto, listType);
    }

    /**
     * top, right, bottom and left are primitive floats, so they start at 0.0 and are never null; a
     * zero cannot tell an unset value from a real one.
     */
    private float top;
    private float right;

    public float getBottom() {
        return bottom;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
    private float bottom;
    private String Title;
    private float left;
    /**
     * color is a boxed Integer, so it stays null until set; unboxing a null from getColor into an
     * int throws NullPointerException.
     */
    private Integer color;
    /**
     * Local, NTPServer, GPS and NITZ are private, yet Gson still reads and writes them under these
     * exact names.
     */
    private String Local;
    private String NTPServer;
    private String GPS;
    private String NITZ;
    private String LocalApp_Id;
    /**
     * LstPhoto nests further tbl_ProfilePhoto objects, each with its own fields and possibly its
     * own list; unlike embeedings it starts as null.
     */
    public List<tbl_ProfilePhoto> LstPhoto;
    /**
     * JsonEmbeedings, TPP_EmbeedingBytes and TPP_EmbeedingBytesForAtten sit beside the embeedings
     * list, but nothing here keeps them in step: setting one leaves the others as they were.
     */
    public String JsonEmbeedings;
    private String TPP_EmbeedingBytes;
    /**
     * Gson writes a byte array as a JSON array of numbers from -128 to 127, not as a Base64
     * string; the getter and setter pass the same array reference, so changes to it show through.
     */
    private byte[] TPP_EmbeedingBytesForAtten;
    public String IsMarker;
    private String PostId;
    /**
     * The CID_ values, the ones named as thresholds included, are Strings stored and returned
     * unchanged; nothing here parses or compares them, so any numeric check belongs to the caller.
     */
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
    private String Profile_VerificationStatus;
    public String getProfile_VerificationStatus() {
        return Profile_VerificationStatus;
    }

    public void setProfile_VerificationStatus(String profile_VerificationStatus) {
        this.Profile_VerificationStatus = profile_VerificationStatus;
    }
    public String getIsMarker() {
        return IsMarker;
    }

    public void setIsMarker(String isMarker) {
        this.IsMarker = isMarker;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        this.PostId = postId;
    }

    public byte[] getTPP_EmbeedingBytesForAtten() {
        return TPP_EmbeedingBytesForAtten;
    }

    public void setTPP_EmbeedingBytesForAtten(byte[] TPP_EmbeedingBytesForAtten) {
        this.TPP_EmbeedingBytesForAtten = TPP_EmbeedingBytesForAtten;
    }

    public String getTPP_EmbeedingBytes() {
        return TPP_EmbeedingBytes;
    }

    public void setTPP_EmbeedingBytes(String TPP_EmbeedingBytes) {
        this.TPP_EmbeedingBytes = TPP_EmbeedingBytes;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public String getLocal() {
        return Local;
    }

    public void setLocal(String local) {
        this.Local = local;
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
        this.LocalApp_Id = localApp_Id;
    }

    public String getJsonEmbeedings() {
        return JsonEmbeedings;
    }

    public void setJsonEmbeedings(String jsonEmbeedings) {
        this.JsonEmbeedings = jsonEmbeedings;
    }

    public String getProfile_PersonID() {
        return Profile_PersonID;
    }

    public void setProfile_PersonID(String profile_PersonID) {
        this.Profile_PersonID = profile_PersonID;
    }

    public ArrayList<Float> getEmbeedings() {
        return embeedings;
    }

    public void setEmbeedings(ArrayList<Float> embeedings) {
        this.embeedings = embeedings;
    }



    public String getProfile_DataCommonId() {
        return Profile_DataCommonId;
    }

    public void setProfile_DataCommonId(String profile_DataCommonId) {
        Profile_DataCommonId = profile_DataCommonId;
    }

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

    public String getProfile_IsSync() {
        return Profile_IsSync;
    }

    public void setProfile_IsSync(String profile_IsSync) {
        this.Profile_IsSync = profile_IsSync;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        this.CommonId = commonId;
    }

    /**
     * These public fields sit after the methods that use them, which Java allows. Their names are
     * JSON keys, so renaming one leaves it unset when reading JSON written under the old name.
     */
    public String CommonId;
    public String AppVersion;
    public String Profile_DataCommonId;
    public String Profile_IsSync;
    public String Profile_ID;
    public String Profile_PersonID;
    public String Profile_DistrictID;
    public String Profile_BlockID;
    public String Profile_PanchayatID;
    public String Profile_FileName;
    public String Profile_FilePath;
    public String Profile_ClickedOn;
    public String Profile_Lattitude;
    public String Profile_Longitude;
    public String Profile_IsActive;

    /**
     * Gson uses a no-arg constructor when reading JSON, which is why field initializers run for
     * parsed objects; if constructors with parameters were added without keeping this one, Gson
     * would allocate instances without initializers and embeedings would start null.
     */
    public tbl_ProfilePhoto() {
    }

    public String getProfile_ID() {
        return Profile_ID;
    }

    public void setProfile_ID(String profile_ID) {
        this.Profile_ID = profile_ID;
    }

    public String getProfile_DistrictID() {
        return Profile_DistrictID;
    }

    public void setProfile_DistrictID(String profile_DistrictID) {
        this.Profile_DistrictID = profile_DistrictID;
    }

    public String getProfile_BlockID() {
        return Profile_BlockID;
    }

    public void setProfile_BlockID(String profile_BlockID) {
        this.Profile_BlockID = profile_BlockID;
    }

    public String getProfile_PanchayatID() {
        return Profile_PanchayatID;
    }

    public void setProfile_PanchayatID(String profile_PanchayatID) {
        this.Profile_PanchayatID = profile_PanchayatID;
    }

    public String getProfile_FileName() {
        return Profile_FileName;
    }

    public void setProfile_FileName(String profile_FileName) {
        this.Profile_FileName = profile_FileName;
    }

    public String getProfile_FilePath() {
        return Profile_FilePath;
    }

    public void setProfile_FilePath(String profile_FilePath) {
        this.Profile_FilePath = profile_FilePath;
    }

    public String getProfile_ClickedOn() {
        return Profile_ClickedOn;
    }

    public void setProfile_ClickedOn(String profile_ClickedOn) {
        this.Profile_ClickedOn = profile_ClickedOn;
    }

    public String getProfile_Lattitude() {
        return Profile_Lattitude;
    }

    public void setProfile_Lattitude(String profile_Lattitude) {
        this.Profile_Lattitude = profile_Lattitude;
    }

    public String getProfile_Longitude() {
        return Profile_Longitude;
    }

    public void setProfile_Longitude(String profile_Longitude) {
        this.Profile_Longitude = profile_Longitude;
    }

    public String getProfile_IsActive() {
        return Profile_IsActive;
    }

    public void setProfile_IsActive(String profile_IsActive) {
        this.Profile_IsActive = profile_IsActive;
    }
}
