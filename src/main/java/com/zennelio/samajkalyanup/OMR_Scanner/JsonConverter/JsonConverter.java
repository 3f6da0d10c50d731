/*
 * Static helpers around Gson that read student marks data from server JSON and write lists of the
 * per-class marks bodies as JSON. The file also has helpers that write text to the public
 * Downloads folder and GZIP-compress a JSON string. Each conversion builds a new Gson, and the
 * TypeToken subclass keeps the generic type that Gson needs for lists.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.JsonConverter;

import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.SaveMarksBodyfor_class6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class JsonConverter {

    /**
     * Parses a single JSON object. A JSON array here would throw rather than return.
     */
    public static AllClasses.studentsMarkInfo getobjFromServerJson(String json) {
        Gson gson = new Gson();
        AllClasses.studentsMarkInfo persondataobj = gson.fromJson(json, new TypeToken<AllClasses.studentsMarkInfo>() {
        }.getType());
        return persondataobj;
    }

    /**
     * Parses a JSON array. Gson returns null for null or empty input.
     */
    public static List<AllClasses.studentsMarkInfo> convertJsonToList(String json) {
        Gson gson = new Gson();
        List<AllClasses.studentsMarkInfo> datalist = gson.fromJson(json, new TypeToken<List<AllClasses.studentsMarkInfo>>() {
        }.getType());
        return datalist;
    }

    /**
     * Serializes the marks bodies for classes 4 and 5. The two methods below do the same for
     * classes 1 to 3 and classes 6 to 8.
     */
    public static String convertListToJson(List<AllClasses.SaveMarksBodyfor_class4_5> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list, new TypeToken<List<AllClasses.SaveMarksBodyfor_class4_5>>() {
        }.getType());
        return json;
    }

    public static String convertListToJsonsheet1_3(List<AllClasses.SaveMarksBodyfor_class1_3> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list, new TypeToken<List<AllClasses.SaveMarksBodyfor_class1_3>>() {
        }.getType());
        return json;
    }

    public static String convertListToJsonsheet6_(List<SaveMarksBodyfor_class6_8> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list, new TypeToken<List<SaveMarksBodyfor_class6_8>>() {
        }.getType());
        return json;
    }


    public static void writeStringToDownloads(Context context, String fileName, String data) {
        FileOutputStream outputStream = null;

        // The file goes into the shared Downloads folder. FileOutputStream without append replaces
        // any existing file of the same name.
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(downloadsDir, fileName);

        try {
            outputStream = new FileOutputStream(file);
            // getBytes() here uses the platform default charset, while compressjson encodes as
            // UTF-8.
            outputStream.write(data.getBytes());
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is null when opening the file failed, and then there is nothing to close.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static byte[] compressjson(String json) throws IOException {

        // Compress the JSON string
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gzipOutputStream.write(json.getBytes(StandardCharsets.UTF_8));
        // close() writes the GZIP trailer. The buffer is read only after it, since reading earlier
        // would give an incomplete stream.
        gzipOutputStream.close();

        byte[] compressedData = byteArrayOutputStream.toByteArray();
        return compressedData;
    }




}
