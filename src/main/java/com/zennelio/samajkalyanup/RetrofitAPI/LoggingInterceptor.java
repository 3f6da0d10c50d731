package com.zennelio.samajkalyanup.RetrofitAPI;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL, and the status and time of its response.
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d("Retrofit", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d("Retrofit", response.code() + " " + request.url() + " in " + (System.nanoTime() - start) / 1000000 + " ms");
        return response;
    }
}
