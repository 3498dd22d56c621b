/*
 * An immutable value object with five final fields set in the constructor and matching getters.
 * Unlike the other models here it is not Parcelable, so it cannot be put into an Intent or Bundle
 * as it stands.
 */
package app.model;

/**
 * One catalog place: its image download URL, name, coordinates and a second download URL.
 */
public class PlaceInfo {
    private final String placeUrl;
    private final String placeName;
    private final double placeLat;
    private final double placeLng;
    private final String newUrl;

    /**
     * No argument is checked; nulls and any coordinates are stored as given.
     */
    public PlaceInfo(String placeUrl, String placeName, double placeLat, double placeLng, String newUrl) {
        this.placeUrl = placeUrl;
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLng = placeLng;
        this.newUrl = newUrl;
    }

    public String getPlaceUrl() {
        return placeUrl;
    }

    public String getPlaceName() {
        return placeName;
    }

    public double getPlaceLat() {
        return placeLat;
    }

    public double getPlaceLng() {
        return placeLng;
    }

    public String getNewUrl() {
        return newUrl;
    }
}
