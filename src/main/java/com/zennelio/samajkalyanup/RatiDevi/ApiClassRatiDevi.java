/*
 * Builds Retrofit clients with a Gson converter, each differing only in base URL and timeouts.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the Rati Devi screens. The callers set CallWebApi.url just before asking for
 * a client; that URL is used when set, mainURL otherwise. getClientNew targets BaseURL.
 */
public class ApiClassRatiDevi {

    public static String BaseURL = CallWebApi.server("https://backend.example/");
    public static String mainURL = BaseURL + "api/";
    /**
     * The cached instance keeps whatever URL url() gave on its first use. Later changes to
     * CallWebApi.url do not affect getRetrofitInstance.
     */
    private static Retrofit retrofit;

    private static Retrofit build(String url, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    private static String url() {
        // A null or empty CallWebApi.url falls back to mainURL. Retrofit requires the chosen base
        // URL to end in "/", or baseUrl throws IllegalArgumentException.
        return CallWebApi.url != null && !CallWebApi.url.equalsIgnoreCase("") ? CallWebApi.url : mainURL;
    }

    /**
     * One value sets all three timeouts, so client(5) allows 5 minutes each for connecting,
     * reading and writing.
     */
    private static OkHttpClient client(int minutes) {
        return new OkHttpClient.Builder().connectTimeout(minutes, TimeUnit.MINUTES)
                .readTimeout(minutes, TimeUnit.MINUTES).writeTimeout(minutes, TimeUnit.MINUTES).build();
    }

    /** Built once and reused. */
    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            // A plain OkHttpClient uses OkHttp's default 10-second connect, read and write
            // timeouts.
            retrofit = build(url(), new OkHttpClient());
        }
        return retrofit;
    }

    public static Retrofit getClient() {
        // Unlike getRetrofitInstance, this and the methods below build a new Retrofit and
        // OkHttpClient on every call.
        return build(url(), client(5));
    }

    public static Retrofit getClient1() {
        return getClient();
    }

    public static Retrofit getRetrofitBuilder() {
        return build(url(), client(1));
    }

    public static Retrofit getClientNew() {
        return build(BaseURL, client(5));
    }
}
