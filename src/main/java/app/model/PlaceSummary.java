/*
 * A plain holder of a name and an image resource id, plus an int id that starts at 0 and changes
 * only through setId.
 */
package app.model;

/**
 * Row of table NearbyModel: a place name, its image resource and an id that the database assigns.
 */
public class PlaceSummary {
    private int id;
    private String placeName;
    private int placeImage;

    public PlaceSummary(String placeName, int placeImage) {
        this.placeName = placeName;
        // placeImage is a drawable resource id, since the nearby adapters pass it to
        // setImageResource.
        this.placeImage = placeImage;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public int getPlaceImage() {
        return this.placeImage;
    }
}
