package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance for the Foursquare v2 API once and caches it in a static field.
 */
public class FoursquareClient {

    private static Retrofit webClient;
    /**
     * Retrofit needs a base URL ending in "/" so that relative endpoint paths resolve under v2.
     */
    private static final String BASE_URL_FORESQUARE= "https://api.foursquare.com/v2/";
    public static Retrofit getInstance(Context context){
        // The builder and interceptor are made on every call, but only the first call's are kept.
        // The context is never read.
        OkHttpClient.Builder lOkHttpclient = new OkHttpClient.Builder();
        lOkHttpclient.f(30, TimeUnit.SECONDS);
        lOkHttpclient.N(30, TimeUnit.SECONDS);
        lOkHttpclient.N(30, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies.
        loggingInterceptor.c(HttpLoggingInterceptor.Level.BODY);
        lOkHttpclient.a(loggingInterceptor);
        if(webClient==null){
            Retrofit.Builder builder =new Retrofit.Builder();
            builder.baseUrl(BASE_URL_FORESQUARE);
            builder.client(lOkHttpclient.c());
            builder.a(o.z.a.a.f());
            webClient = builder.d();
        }
        return webClient;

    }
}
