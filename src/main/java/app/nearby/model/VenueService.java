/*
 * Retrofit interface whose two methods both send GET venues/search, turning each argument into one
 * query pair. The second method sends the same five pairs plus radius and categoryId. Each call
 * returns an unexecuted Call, which the caller runs with execute or enqueue, and a null argument
 * leaves its pair out of the URL.
 */
package app.nearby.model;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Foursquare v2 venues search, relative to FoursquareClient's base URL.
 */
public interface VenueService {
    @GET("venues/search")
    Call<VenueSearchResponse> getAvailabePlacesNearby(@Query("ll") String ll, @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret, @Query("v") String version, @Query("limit") String limit);

    @GET("venues/search")
    Call<VenueSearchResponse> getNearbyPlacesWithCategories(@Query("ll") String ll, @Query("client_id") String clientId,
            @Query("client_secret") String clientSecret, @Query("v") String version, @Query("limit") String limit,
            @Query("radius") String radius, @Query("categoryId") String categoryId);
}
