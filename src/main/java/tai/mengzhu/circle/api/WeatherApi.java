/*
 * Retrofit declaration of one weather endpoint, GET /wtr-v3/weather/all, whose Call parses the
 * response body into XmWeatherModel. Both methods build an identical request from eight string
 * query parameters. The base URL and the body converter come from whatever Retrofit instance
 * creates this interface.
 */
package tai.mengzhu.circle.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tai.mengzhu.circle.entity.XmWeatherModel;

public interface WeatherApi {
    /**
     * Each argument becomes a query parameter named by its annotation, and Retrofit leaves a null
     * argument out of the URL entirely.
     */
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeather(
            @Query("latitude") String lat,
            @Query("longitude") String lng,
            @Query("locationKey") String locationKey,
            @Query("days") String days,
            @Query("appKey") String appKey,
            @Query("sign") String sign,
            @Query("isGlobal") String isGlobal,
            @Query("locale") String locale
    );

    /**
     * Same request as getWeather, declared separately so callers can choose between the two.
     */
    @GET("/wtr-v3/weather/all")
    Call<XmWeatherModel> getWeatherData(
            @Query("latitude") String lat,
            @Query("longitude") String lng,
            @Query("locationKey") String locationKey,
            @Query("days") String days,
            @Query("appKey") String appKey,
            @Query("sign") String sign,
            @Query("isGlobal") String isGlobal,
            @Query("locale") String locale
    );
}
