/*
 * Builds Retrofit instances with Gson conversion against base URLs taken from CallWebApi.
 * getClient builds a fresh instance on each call, using the TLS socket factory and timeouts
 * counted in minutes, with a default of 5. getRetrofitBuilder builds a logging instance once and
 * caches it in the static retrofit field for later calls. mainURL is BaseURL plus "api/", computed
 * when the class loads.
 */
package com.zennelio.samajkalyanup.Updesco.RetrofitAPI;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.TLSSocketFactory;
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
     * Computed once at class initialization by passing a fixed https address through
     * CallWebApi.server.
     */
    public final static String BaseURL = CallWebApi.server("https://service-one.example/");
    private static Retrofit retrofit;
    /**
     * Not final, so assigning it changes the base for every Retrofit built afterwards.
     */
    public static String mainURL = BaseURL + "api/";
    public static String URL;

    public static Retrofit getClient() {

        // Counted in minutes by the overload, so the connect, read and write limits are each 5
        // minutes.
        int mTimeOutTime = 5;
        //........call method..............
        return getClient(mTimeOutTime);
    }
    /**
     * Builds a new client on every call, apart from the shared field. The custom TLS factory
     * and timeouts are used only when it reports a trust manager; otherwise a default OkHttpClient
     * is used.
     */
    public static Retrofit getClient(int mTimeOutTime) {

        // Construction exceptions are printed and not rethrown.
        TLSSocketFactory socketFactory=null;
        // Kept as the client when the factory reports no trust manager, so the custom TLS setup
        // and timeouts are not applied in that case.
        OkHttpClient clientForRetrofit= new OkHttpClient();;
        try {
            socketFactory= new TLSSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        if (socketFactory.getTrustManager() != null) {

            // The same count goes to all three limits; getClient(2), for example, allows 2 minutes
            // each to connect, read and write.
            clientForRetrofit = new OkHttpClient.Builder().sslSocketFactory(socketFactory, socketFactory.getTrustManager())
                    .connectTimeout(mTimeOutTime, TimeUnit.MINUTES) // connect timeout
                    .readTimeout(mTimeOutTime, TimeUnit.MINUTES)
                    .writeTimeout(mTimeOutTime, TimeUnit.MINUTES) // write timeout
                    .build();

        }

        Retrofit retrofit;
        if (!mainURL.equalsIgnoreCase(""))
        {
            // Retrofit requires an absolute base URL ending in '/', and mainURL ends in "api/".
            retrofit = new Retrofit.Builder()
                    .baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(clientForRetrofit)
                    .build();
        }
        else
        {
            retrofit = new Retrofit.Builder()
                    .baseUrl(mainURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(clientForRetrofit)
                    .build();
        }
        return retrofit;
    }

    /**
     * Returns the logging instance built here on the first call, whatever getClient built.
     */
    public static Retrofit getRetrofitBuilder() {

        if (retrofit == null)
        {
            //........create okHttpClient and add interceptor........
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new LoggingInterceptor())
                    .callTimeout(5, TimeUnit.MINUTES)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .build();


            //.....Create Retrofit Builder and add okHttpClient.....

            if(!mainURL.equalsIgnoreCase(""))
            {
                // While mainURL is non-empty, the cached instance uses CallWebApi.url as its base
                // instead of mainURL.
                retrofit = new Retrofit.Builder()
                        .baseUrl(CallWebApi.url)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            else
            {
                retrofit = new Retrofit.Builder()
                        .baseUrl(mainURL)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }

        }
        return retrofit;

    }

}
