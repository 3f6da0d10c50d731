/*
 * Builds the Retrofit instances, all with Gson conversion, that RetrofitInterface calls run
 * through. Three getters target mainURL and read or write one shared static field, while
 * getClientNew targets BaseURL. The getters differ in the OkHttp client they attach: Retrofit's
 * default, one with three-minute connect, read and write timeouts, or one with the
 * LoggingInterceptor plus three-minute call and connect timeouts.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI;

import com.zennelio.samajkalyanup.RetrofitAPI.LoggingInterceptor;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The other three getters share the single static retrofit field; getClientNew keeps its own
 * instance. Whichever of the three builds it first fixes the
 * base URL and client that the other cached getters return.
 */
public class ApiClass {

    public static String URL = "";
    /**
     * Evaluated once when the class initializes, and Retrofit rejects a base URL whose path does
     * not end in a slash.
     */
    public static String BaseURL=CallWebApi.server("https://www.upsird.in/");
    public static String mainURL=CallWebApi.server("https://www.upsird.in/api/");
    private static Retrofit retrofit;
    private static Retrofit retrofitNew;


    /**
     * No client is set here, so Retrofit creates its own default OkHttpClient for this instance.
     */
    public static Retrofit getRetrofitInstance() {
        if (retrofit != null) {
            return retrofit;
           }
       else
        if (CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("")) {

            retrofit=new Retrofit.Builder().baseUrl(mainURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        } else {

            retrofit=new Retrofit.Builder().baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;

    }



    /**
     * Never reads the cache: every call builds a fresh client and overwrites the shared field.
     * Example: after getRetrofitBuilder has cached an instance with the LoggingInterceptor, one
     * call here replaces it, and later getRetrofitInstance calls return this interceptor-free one.
     */
    public static Retrofit getClient() {

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).build();

        if (CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("")) {

            retrofit=new Retrofit.Builder().baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        } else {

            retrofit=new Retrofit.Builder().baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }


    /**
     * Built on the first call and then reused, and getClient never replaces it.
     */
    public static Retrofit getClientNew(){
        if (retrofitNew == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .callTimeout(3, TimeUnit.MINUTES)
                    .connectTimeout(3, TimeUnit.MINUTES).build();
            retrofitNew = new Retrofit.Builder()
                    .baseUrl(BaseURL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitNew;
    }




    public static Retrofit getRetrofitBuilder() {

        // If getRetrofitInstance or getClient set the field first, the instance returned lacks the
        // interceptor and call timeout built below.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .callTimeout(3, TimeUnit.MINUTES)
                    .connectTimeout(3, TimeUnit.MINUTES).build();

            if (CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("")) {

                retrofit=new Retrofit.Builder().baseUrl(mainURL)
                        .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            } else {

                retrofit=new Retrofit.Builder().baseUrl(mainURL)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }

        return retrofit;
    }



}
