/*
 * Builds Retrofit instances for the marks server with Gson conversion and an OkHttp client that
 * allows eight minutes each for connect, read and write. getClient resolves paths against BaseURL,
 * and getClientAll resolves them against MainURL, which adds the api/ segment. Both base strings
 * pass through CallWebApi.server when the class loads. Each call builds a fresh client and
 * overwrites the matching static field.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.RESTApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class ClassApi {

    private static Retrofit retrofit;
    private static Retrofit retrofit_all;
    public static  String BaseURL =CallWebApi.server("https://marks-server.example/");
    public static  String MainURL =CallWebApi.server("https://marks-server.example/api/");
    public static  String URL ="";

    public static Retrofit getClient() {
        // Timeouts of eight minutes let slow responses and large uploads finish instead of failing
        // at OkHttp's ten-second defaults.
        OkHttpClient client=new OkHttpClient.Builder().connectTimeout(8, TimeUnit.MINUTES).readTimeout(8, TimeUnit.MINUTES).writeTimeout(8, TimeUnit.MINUTES).build();;

        retrofit = new Retrofit.Builder()
                .baseUrl(BaseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }

    // The argument is not used; the client always targets MainURL.
    public static Retrofit getClientAll(String URl) {
        OkHttpClient client=new OkHttpClient.Builder().connectTimeout(8, TimeUnit.MINUTES).readTimeout(8, TimeUnit.MINUTES).writeTimeout(8, TimeUnit.MINUTES).build();;
        retrofit_all = new Retrofit.Builder()
                .baseUrl(MainURL )
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit_all;
    }
}
