/*
 * Fields are private with no setters, so they are filled only by reflection.
 * getResponse().getVenues() reaches the venue list, and a missing key leaves null at that level.
 */
package app.nearby.model;

import java.util.List;

/**
 * Body of the Foursquare v2 venues search: {response: {venues: [...]}}.
 */
public class VenueSearchResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private List<Venue> venues;

        public List<Venue> getVenues() {
            return venues;
        }
    }
}
