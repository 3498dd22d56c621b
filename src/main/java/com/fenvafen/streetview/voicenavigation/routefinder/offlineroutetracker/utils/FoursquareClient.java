/*
 * Lazily builds and caches one Retrofit instance for the Foursquare v2 API, backed by an OkHttp
 * client with 30-second timeouts, body-level logging of each request and response, and Gson
 * conversion. Every call to getInstance returns that same cached instance, so the base URL and
 * client settings are fixed by the first call.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FoursquareClient {

    private static Retrofit webClient;
    /**
     * Retrofit needs a base URL ending in "/" so that relative endpoint paths resolve under v2.
     * The system property foursquare.base.url, read when the instance is built, replaces it.
     */
    private static final String BASE_URL_FOURSQUARE= "https://api.foursquare.com/v2/";
    public static Retrofit getInstance(Context context){
        OkHttpClient.Builder lOkHttpclient = new OkHttpClient.Builder();
        lOkHttpclient.connectTimeout(30, TimeUnit.SECONDS);
        lOkHttpclient.readTimeout(30, TimeUnit.SECONDS);
        lOkHttpclient.readTimeout(30, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        lOkHttpclient.addInterceptor(loggingInterceptor);
        // Only the first call builds the Retrofit. Later calls configure a fresh OkHttp builder
        // but never use it, so any change to the timeouts or logging above only takes effect on
        // that first build.
        if(webClient==null){
            Retrofit.Builder builder =new Retrofit.Builder();
            builder.baseUrl(System.getProperty("foursquare.base.url", BASE_URL_FOURSQUARE));
            builder.client(lOkHttpclient.build());
            // Gson maps JSON response bodies onto the types that the Retrofit service methods
            // declare.
            builder.addConverterFactory(GsonConverterFactory.create());
            webClient = builder.build();
        }
        return webClient;

    }
}
