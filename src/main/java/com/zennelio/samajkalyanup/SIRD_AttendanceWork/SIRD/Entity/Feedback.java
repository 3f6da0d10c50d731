/*
 * Carries a trainee's feedback for one batch, with the answered questions in QuestionResponse and
 * the server's reply in ResultString. Static helpers turn feedback into JSON and Base64-encode or
 * decode strings.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

public class Feedback implements Serializable {
    private String ResultString;
    private String Batch_id;
    private String P02_PersonId;

    public String getBatch_id() {
        return Batch_id;
    }

    public void setBatch_id(String batch_id) {
        Batch_id = batch_id;
    }

    public String getP02_PersonId() {
        return P02_PersonId;
    }

    public void setP02_PersonId(String p02_PersonId) {
        P02_PersonId = p02_PersonId;
    }

    private List<Questionaier> QuestionResponse;

    public static String createJsonFromObject(Feedback obj) {
        Gson gson = new Gson();
        // A TypeToken of a plain class gives the same Type as Feedback.class, and a null obj
        // produces the text null.
        Type listType = new TypeToken<Feedback>() {}.getType();
        String jsonString = gson.toJson(obj, listType);
        return jsonString;
    }

    public static String base64Encode(String value) {
        // getBytes uses the platform default charset, while the result is read as UTF-8.
        // Base64.DEFAULT wraps output at 76 characters and ends it with a newline, and a null
        // value throws NullPointerException.
        byte[] encodeValue = Base64.encode(value.getBytes(), Base64.DEFAULT);
        return new String(encodeValue, Charset.forName("UTF-8"));
    }

    public static String base64Decode(String base64String) {
        // Malformed input such as bad padding makes Base64.decode throw IllegalArgumentException,
        // while the newlines that base64Encode adds are skipped.
        byte[] decodedBytes = Base64.decode(base64String.getBytes(), Base64.DEFAULT);
        return new String(decodedBytes, Charset.forName("UTF-8"));
    }

    public static String createJsonFromObjectToList(List<Feedback> models) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Feedback>>() {}.getType();
        String jsonString = gson.toJson(models, listType);
        return jsonString;
    }

    public List<Questionaier> getQuestionResponse() {
        return QuestionResponse;
    }

    public void setQuestionResponse(List<Questionaier> questionResponse) {
        QuestionResponse = questionResponse;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}
