/*
 * Builds Retrofit clients for the backend, each pairing a Gson converter with an OkHttp setup, and
 * takes their URLs from a private SharedPreferences store that falls back to the static defaults
 * below. setURLs writes that store, and every builder except getRetrofitInstance rereads it on
 * each call. getRetrofitInstance, getRetrofitBuilder and getClient1 share one cached instance,
 * while getClient, getClientByte and getClientNew hand back a new instance each call.
 */
package com.zennelio.samajkalyanup.RetrofitAPI;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.pdfHelper.ByteArrayToBase64Adapter;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClass {
        /**
         * getRetrofitInstance, getRetrofitBuilder and getClient1 all share this
         * field. The last two overwrite it, so getRetrofitInstance returns whichever of them ran
         * last.
         */
        private static Retrofit retrofit = null;

    /**
     * Fallback when no main URL is stored; the value returned by CallWebApi.server becomes the
     * base URL of every builder except getClientNew, and of getRetrofitBuilder only when
     * CallWebApi.url is empty.
     */
    public static String mainURL = CallWebApi.server("https://backend.example/api/");
    /**
     * Fallback when no base URL is stored, used to build only by getClientNew.
     */
    public static String BaseURL = CallWebApi.server("https://backend.example/");

    private static final String PREF_NAME = "ApiPreferences";
    private static final String BASE_URL_KEY = "BaseURL";
    private static final String MAIN_URL_KEY = "mainURL";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String getBaseURL(Context context) {
        return getSharedPreferences(context).getString(BASE_URL_KEY, BaseURL);
    }

    private static String getMainURL(Context context) {
        return getSharedPreferences(context).getString(MAIN_URL_KEY, mainURL);
    }

    /**
     * A URL with a path must end in '/' or Retrofit.Builder.baseUrl throws
     * IllegalArgumentException at the next build. apply() updates the in-memory preferences at
     * once and writes to disk in the background, so later getters see the new URLs immediately,
     * but an instance already cached by getRetrofitInstance keeps its old URL.
     */
    public static void setURLs(Context context, String baseURL, String mainURL) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BASE_URL_KEY, baseURL);
        editor.putString(MAIN_URL_KEY, mainURL);
        editor.apply();
    }

    /**
     * Builds lazily with Gson and OkHttp defaults, then returns the cached field without rereading
     * preferences. Because getRetrofitBuilder and getClient1 replace that field, a caller here may
     * receive their instance instead.
     */
    public static Retrofit getRetrofitInstance(Context context) {
        if (retrofit == null) {
            String baseURL = getBaseURL(context);
            String mainURL = getMainURL(context);
            retrofit = new Retrofit.Builder()
                    .baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
    /**
     * Not cached. Connect, read and write limits of five minutes each replace OkHttp's ten-second
     * defaults, so a slow transfer fails only when one phase stalls that long.
     */
    public static Retrofit getClient(Context context) {
        String mainURL = getMainURL(context);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        return new Retrofit.Builder()
                .baseUrl(mainURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public static Retrofit getClientByte(Context context) {
        // With the adapter registered for byte[], every byte-array field in request and response
        // bodies goes through ByteArrayToBase64Adapter instead of Gson's default JSON array of
        // numbers.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(byte[].class, new ByteArrayToBase64Adapter())
                .create();

        // Create an OkHttpClient with the desired timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        // Reads the main URL, not the stored base URL.
        String baseURL = getMainURL(context);
        // This local hides the static field, so the shared cached instance is left untouched.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson)) // Set the custom converter
                .client(okHttpClient) // Set the OkHttpClient with timeouts
                .build();

        return retrofit;
    }

    /**
     * Whether or not the field is null, a new instance is built on each call and stored in the
     * shared field. callTimeout caps the whole call, connect included, at one minute.
     */
    public static Retrofit getRetrofitBuilder(Context context) {
        String baseURL = getMainURL(context);
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .callTimeout(1, TimeUnit.MINUTES)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .build();
            // A non-empty CallWebApi.url wins over the stored main URL; equalsIgnoreCase("") is
            // true only for the empty string, so a whitespace-only value is still taken.
            if (CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("")) {

                retrofit = new Retrofit.Builder()
                        .baseUrl(CallWebApi.url)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } else {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseURL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        } else {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .callTimeout(1, TimeUnit.MINUTES)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .build();
            if (CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("")) {

                retrofit = new Retrofit.Builder()
                        .baseUrl(CallWebApi.url)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } else {
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseURL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }

        return retrofit;
    }

    /**
     * Same five-minute client as getClient, but the result also replaces the shared field, so a
     * later getRetrofitInstance returns this instance.
     */
    public static Retrofit getClient1(Context context) {
        String baseURL = getMainURL(context);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES) // set connect timeout
                .readTimeout(5, TimeUnit.MINUTES) // set read timeout
                .writeTimeout(5, TimeUnit.MINUTES) // set write timeout
                .build();

        return retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses the stored base URL rather than the main URL. No read timeout is set, so OkHttp's
     * default applies to each read, while callTimeout bounds the whole call at five minutes.
     */
    public static Retrofit getClientNew(Context context) {
        String baseURL = getBaseURL(context);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .callTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

}
