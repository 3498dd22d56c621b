/*
 * A mutable Parcelable record with public fields for a place's image path, coordinates, name, view
 * count, key and a URL. The Parcel constructor chains to the main constructor, reading in
 * writeToParcel order: string, two doubles, string, int, string, string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One catalog place joined with its saved image path, view count and database key; travels in
 * intents and fragment arguments.
 */
public class PlaceDetails implements Parcelable {
    public String imagePath;
    public double placeLat;
    public double placeLng;
    public String placeName;
    /**
     * Public and non-final, so code holding the object can change the count directly; the new
     * value travels only in parcels written afterwards.
     */
    public int placeViewCounts;
    public String placeFirebaseKey;
    public String newUrl;

    public PlaceDetails(String imagePath, double placeLat, double placeLng, String placeName,
                        int placeViewCounts, String placeFirebaseKey, String newUrl) {
        this.imagePath = imagePath;
        this.placeLat = placeLat;
        this.placeLng = placeLng;
        this.placeName = placeName;
        this.placeViewCounts = placeViewCounts;
        this.placeFirebaseKey = placeFirebaseKey;
        this.newUrl = newUrl;
    }

    protected PlaceDetails(Parcel in) {
        // Arguments are evaluated left to right, so the reads line up with the parameters
        // imagePath, placeLat, placeLng, placeName, placeViewCounts, placeFirebaseKey and newUrl.
        this(in.readString(), in.readDouble(), in.readDouble(), in.readString(), in.readInt(),
                in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeDouble(placeLat);
        dest.writeDouble(placeLng);
        dest.writeString(placeName);
        dest.writeInt(placeViewCounts);
        dest.writeString(placeFirebaseKey);
        dest.writeString(newUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlaceDetails> CREATOR = new Creator<PlaceDetails>() {
        @Override
        public PlaceDetails createFromParcel(Parcel in) {
            return new PlaceDetails(in);
        }

        @Override
        public PlaceDetails[] newArray(int size) {
            return new PlaceDetails[size];
        }
    };
}
