/*
 * Retrofit interface: one GET to the relative path weather with lat, lon and appid query
 * parameters.
 */
package app.callback;

import app.weather.model.WeatherResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherService {
    @GET("weather")
    Call<WeatherResponse> getCurrentWeather(@Query("lat") String lat, @Query("lon") String lon, @Query("appid") String appId);
}
