/*
 * Converts MasterData to and from JSON with Gson; the class declares no fields, so parsing any
 * JSON object yields an empty instance and serializing one gives {}.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class MasterData implements Serializable {
    public static MasterData createListFromJson(String jsonString) {
        Gson gson = new Gson();
        // For this non-generic class the TypeToken equals MasterData.class; Gson returns null for
        // null input and throws JsonSyntaxException on malformed JSON.
        Type type = new TypeToken<MasterData>() {}.getType();
        MasterData obj =  gson.fromJson(jsonString, type);
        return obj;
    }
    public static String createJsonFromObject(MasterData obj) {
        Gson gson = new Gson();
        Type type = new TypeToken<MasterData>() {}.getType();
        String jsonstring = gson.toJson(obj, type);
        return jsonstring;
    }
}
