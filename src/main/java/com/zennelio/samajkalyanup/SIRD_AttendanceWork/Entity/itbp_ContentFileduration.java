/*
 * Holds one content file's video ids, durations, file type, date and time range, path, adder ids
 * and sync flag as public string fields, plus a list of PDF-file records. Two static helpers
 * convert an instance to and from JSON, each with its own Gson. Gson reads the list's element type
 * from the field's generic declaration, so a JSON array under "LstPDFFile" becomes a list of
 * itbp_ContentFiledurationForPDF. Because the fields are public, code can skip the accessors; both
 * paths reach the same field.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no transient fields, so Java serialization writes every field, including the
 * PDF list.
 */
public class itbp_ContentFileduration implements Serializable
{


     public String getUniqueVideoID() {
          return UniqueVideoID;
     }

     public void setUniqueVideoID(String uniqueVideoID) {
          UniqueVideoID = uniqueVideoID;
     }

     public String getTotalVideoDuration() {
          return TotalVideoDuration;
     }

     public void setTotalVideoDuration(String totalVideoDuration) {
          TotalVideoDuration = totalVideoDuration;
     }

     public String getResultString() {
          return resultString;
     }

     public void setResultString(String resultString) {
          this.resultString = resultString;
     }


     /**
      * The JSON key is the field name "resultString", not "ResultString" as in User. A payload
      * using User's spelling leaves getResultString() returning null.
      */
     public String resultString;


     public String UniqueVideoID;

     /**
      * TotalVideoDuration and TotalDuration are separate strings. No code here parses or adds
      * them, so their units and format come from the payload.
      */
     public String TotalVideoDuration;

     public String getTotalDuration() {
          return TotalDuration;
     }

     public void setTotalDuration(String totalDuration) {
          TotalDuration = totalDuration;
     }

     public String TotalDuration;


     /**
      * VideoId and UniqueVideoID are separate keys, and neither is derived from the other.
      */
     public String VideoId;

     public String getVideoId() {
          return VideoId;
     }

     public void setVideoId(String videoId) {
          VideoId = videoId;
     }

     public String O12_Addedby;



     public String getO12_Addedby() {
          return O12_Addedby;
     }

     public void setO12_Addedby(String o12_Addedby) {
          O12_Addedby = o12_Addedby;
     }


     public String getIs_Sync() {
          return Is_Sync;
     }

     public void setIs_Sync(String is_Sync) {
          Is_Sync = is_Sync;
     }

     /**
      * Is_Sync is text; nothing here turns it into a boolean or changes it after a conversion.
      */
     public String Is_Sync;


     public String getP02_Addedby() {
          return P02_Addedby;
     }

     public void setP02_Addedby(String p02_Addedby) {
          P02_Addedby = p02_Addedby;
     }

     public String P02_Addedby;

     public String getFile_Filetype() {
          return File_Filetype;
     }

     public void setFile_Filetype(String file_Filetype) {
          File_Filetype = file_Filetype;
     }

     public String File_Filetype;

     public String getFile_FromDate() {
          return File_FromDate;
     }

     public void setFile_FromDate(String file_FromDate) {
          File_FromDate = file_FromDate;
     }

     /**
      * File_FromDate and File_Todate are unparsed strings, so nothing checks that the start comes
      * before the end.
      */
     public String File_FromDate;

     public String getFile_Todate() {
          return File_Todate;
     }

     public void setFile_Todate(String file_Todate) {
          File_Todate = file_Todate;
     }

     public String File_Todate;

     public String getFile_StartTime() {
          return File_StartTime;
     }

     public void setFile_StartTime(String file_StartTime) {
          File_StartTime = file_StartTime;
     }

     public String File_StartTime;

     public String getFile_EndTime() {
          return File_EndTime;
     }

     public void setFile_EndTime(String file_EndTime) {
          File_EndTime = file_EndTime;
     }

     public String File_EndTime;

     public String getFile_Addedon() {
          return File_Addedon;
     }

     public void setFile_Addedon(String file_Addedon) {
          File_Addedon = file_Addedon;
     }

     public String File_Addedon;

     public String getFile_FilePath() {
          return File_FilePath;
     }

     public void setFile_FilePath(String file_FilePath) {
          File_FilePath = file_FilePath;
     }

     public String File_FilePath;

     /**
      * Null fields are omitted, so a null LstPDFFile leaves out the key, while an empty list is
      * written as []. A null argument yields "null".
      */
     public static String createJsonFromOTPobject(itbp_ContentFileduration obj)
     {
          Gson gson = new Gson();
          java.lang.reflect.Type type = new TypeToken<itbp_ContentFileduration>(){}.getType();
          String jsonTaskList = gson.toJson(obj, type);
          return  jsonTaskList;
     }

     /**
      * Returns null for null or empty input and throws JsonSyntaxException for malformed JSON. If
      * the "LstPDFFile" key is missing, getLstPDFFile() returns null rather than an empty list.
      */
     public static itbp_ContentFileduration createObjectFromJson(String jsonTaskList)
     {
          Gson gson = new Gson();
          java.lang.reflect.Type type = new TypeToken<itbp_ContentFileduration>(){}.getType();
          itbp_ContentFileduration tasks = gson.fromJson(jsonTaskList, type);

          return tasks;
     }


     public List<itbp_ContentFiledurationForPDF> getLstPDFFile() {
          return LstPDFFile;
     }

     public void setLstPDFFile(List<itbp_ContentFiledurationForPDF> lstPDFFile) {
          LstPDFFile = lstPDFFile;
     }

     /**
      * setLstPDFFile stores the caller's list itself, so later changes to that list are visible
      * through getLstPDFFile and are carried by the next conversion to JSON.
      */
     public List<itbp_ContentFiledurationForPDF> LstPDFFile;
}
