/*
 * Builds Retrofit clients that send requests to the attendance API and convert JSON with Gson.
 * getClient makes a fresh OkHttp client and Retrofit on every call, installs a TLSSocketFactory
 * with its trust manager, applies one timeout in minutes to connect, read and write, and targets
 * mainURL. getRetrofitBuilder builds only once into the static retrofit field, with a logging
 * interceptor and five-minute call and connect timeouts, and hands back that same instance
 * afterwards.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork;

import com.zennelio.samajkalyanup.RetrofitAPI.LoggingInterceptor;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClass {

    /**
     * Filled only by getRetrofitBuilder; getClient declares a local of the same name, so it never
     * reads or sets this field.
     */
    private static Retrofit retrofit = null;
    public static String URL;
    public static final String BaseURL = CallWebApi.server("https://attendance.example/");

    /**
     * Computed once at class load from BaseURL; it is public and not final, so reassigning it
     * changes the base used by later getClient calls.
     */
    public static String mainURL = BaseURL + "api/";

    public static Retrofit getClient() {
        // Five minutes each for connect, read and write.
        return getClient(5);
    }

    public static Retrofit getClient(int timeoutMinutes) {

        OkHttpClient okHttpClient = new OkHttpClient();
        TLSSocketFactory tlsSocketFactory = null;
        try {
            tlsSocketFactory = new TLSSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // The default client made above is replaced only when a trust manager is present;
        // getClient(2), for example, then gives two-minute connect, read and write limits.
        if (tlsSocketFactory.getTrustManager() != null) {
            okHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(tlsSocketFactory, tlsSocketFactory.getTrustManager())
                    .connectTimeout(timeoutMinutes, TimeUnit.MINUTES)
                    .readTimeout(timeoutMinutes, TimeUnit.MINUTES)
                    .writeTimeout(timeoutMinutes, TimeUnit.MINUTES)
                    .build();
        }


        Retrofit retrofit;
        if (!mainURL.equalsIgnoreCase("")) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        } else {
            retrofit = new Retrofit.Builder()
                    .baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofitBuilder() {
        // The first call builds and stores the instance; later calls skip this block, so changes
        // to mainURL or CallWebApi.url made afterwards never reach the cached client.
        if (retrofit == null) {


            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .callTimeout(5, TimeUnit.MINUTES)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .build();

            // A non-empty mainURL selects CallWebApi.url as the base; mainURL itself is used only
            // when it is empty.
            if (!mainURL.equalsIgnoreCase("")) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(CallWebApi.url)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            } else {
                retrofit = new Retrofit.Builder()
                        .baseUrl(mainURL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
        }
        return retrofit;
    }


}
