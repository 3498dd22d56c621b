/*
 * Lazily builds and caches one Retrofit instance for the OpenWeatherMap 2.5 data API, with
 * 30-second timeouts, body-level logging and Gson conversion. Every later call returns that same
 * instance.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class WeatherClient {

    private static Retrofit webClient;
    /**
     * The weather base URL. It must end in "/".
     */
    private static final String BASE_URL_WEATHER= "https://api.openweathermap.org/data/2.5/";
    public static Retrofit getInstance(Context context){
        OkHttpClient.Builder lOkHttpclient = new OkHttpClient.Builder();
        lOkHttpclient.connectTimeout(30, TimeUnit.SECONDS);
        lOkHttpclient.readTimeout(30, TimeUnit.SECONDS);
        lOkHttpclient.readTimeout(30, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        lOkHttpclient.addInterceptor(loggingInterceptor);
        // Only the first call builds the Retrofit. The OkHttp builder configured above is used
        // only then, so later setting changes never reach the cached instance.
        if(webClient==null){
            Retrofit.Builder builder =new Retrofit.Builder();
            // The system property weather.base.url replaces the default and is read only on this
            // first build. Like the default, it must end in "/" or Retrofit rejects it.
            builder.baseUrl(System.getProperty("weather.base.url", BASE_URL_WEATHER));
            builder.client(lOkHttpclient.build());
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            webClient = builder.build();
        }
        return webClient;

    }
}
