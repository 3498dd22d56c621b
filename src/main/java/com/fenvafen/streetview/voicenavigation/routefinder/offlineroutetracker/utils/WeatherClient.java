package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Keeps its own cached Retrofit instance, separate from FoursquareClient's, for OpenWeatherMap
 * data/2.5.
 */
public class WeatherClient {

    private static Retrofit webClient;
    /**
     * Despite its name, this constant holds the weather base URL. It must end in "/".
     */
    private static final String BASE_URL_FORESQUARE= "https://api.openweathermap.org/data/2.5/";
    public static Retrofit getInstance(Context context){
        // This builder is used only when the cache is empty, and the context argument is unused.
        OkHttpClient.Builder lOkHttpclient = new OkHttpClient.Builder();
        lOkHttpclient.f(30, TimeUnit.SECONDS);
        lOkHttpclient.N(30, TimeUnit.SECONDS);
        lOkHttpclient.N(30, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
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
