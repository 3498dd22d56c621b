/*
 * Parcelable value holding a latitude, a longitude and a place name. writeToParcel writes double,
 * double, String, and the protected Parcel constructor reads the same three in that order; CREATOR
 * lets the platform rebuild instances from a Parcel. Setters make instances mutable after
 * construction.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceLocation implements Parcelable {
    public static final Creator<PlaceLocation> CREATOR = new PlaceLocationCreator();
    private double myLatitude;
    private double myLongitude;
    private String myPlaceName;

    static class PlaceLocationCreator implements Creator<PlaceLocation> {
        PlaceLocationCreator() {
        }

        public PlaceLocation createFromParcel(Parcel parcel) {
            return new PlaceLocation(parcel);
        }

        public PlaceLocation[] newArray(int size) {
            return new PlaceLocation[size];
        }
    }

    public PlaceLocation(double myLatitude, double myLongitude, String myPlaceName) {
        this.myLatitude = myLatitude;
        this.myLongitude = myLongitude;
        this.myPlaceName = myPlaceName;
    }

    public int describeContents() {
        return 0;
    }

    public double getMyLatitude() {
        return this.myLatitude;
    }

    public double getMyLongitude() {
        return this.myLongitude;
    }

    public String getMyPlaceName() {
        return this.myPlaceName;
    }

    public void setMyLatitude(double myLatitude) {
        this.myLatitude = myLatitude;
    }

    public void setMyLongitude(double myLongitude) {
        this.myLongitude = myLongitude;
    }

    public void setMyPlaceName(String myPlaceName) {
        this.myPlaceName = myPlaceName;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.myLatitude);
        parcel.writeDouble(this.myLongitude);
        parcel.writeString(this.myPlaceName);
    }

    /**
     * Latitude must be read before longitude; because both are doubles, swapping the order on one
     * side alone would run without error but exchange the coordinates, so (51.5, -0.1) would come
     * back as (-0.1, 51.5).
     */
    protected PlaceLocation(Parcel parcel) {
        this.myLatitude = parcel.readDouble();
        this.myLongitude = parcel.readDouble();
        this.myPlaceName = parcel.readString();
    }
}
