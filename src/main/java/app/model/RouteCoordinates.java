/*
 * Parcelable pair of points, an origin and a destination, each held as latitude and longitude
 * doubles. The constructor, writeToParcel and the Parcel constructor all use the order origin
 * latitude, origin longitude, destination latitude, destination longitude, and CREATOR lets the
 * platform rebuild instances from a Parcel. No range check applies, so any double, NaN included,
 * is stored and carried as given.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteCoordinates implements Parcelable {
    public static final Creator<RouteCoordinates> CREATOR = new RouteCoordinatesCreator();
    private double destLat;
    private double destLng;
    private double originLat;
    private double originLng;

    static class RouteCoordinatesCreator implements Creator<RouteCoordinates> {
        RouteCoordinatesCreator() {
        }

        public RouteCoordinates createFromParcel(Parcel parcel) {
            return new RouteCoordinates(parcel);
        }

        public RouteCoordinates[] newArray(int size) {
            return new RouteCoordinates[size];
        }
    }

    /**
     * Positional and all doubles: new RouteCoordinates(10.0, 20.0, 30.0, 40.0) gives origin (10.0,
     * 20.0) and destination (30.0, 40.0), and the compiler cannot catch arguments passed in the
     * wrong order.
     */
    public RouteCoordinates(double originLat, double originLng, double destLat, double destLng) {
        this.originLat = originLat;
        this.originLng = originLng;
        this.destLat = destLat;
        this.destLng = destLng;
    }

    public int describeContents() {
        return 0;
    }

    public double getDestLat() {
        return this.destLat;
    }

    public double getDestLng() {
        return this.destLng;
    }

    public double getOriginLat() {
        return this.originLat;
    }

    public double getOriginLng() {
        return this.originLng;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.originLat);
        parcel.writeDouble(this.originLng);
        parcel.writeDouble(this.destLat);
        parcel.writeDouble(this.destLng);
    }

    /**
     * Must match the four writes in writeToParcel one for one; the values come back as originLat,
     * originLng, destLat, destLng in that order.
     */
    protected RouteCoordinates(Parcel parcel) {
        this.originLat = parcel.readDouble();
        this.originLng = parcel.readDouble();
        this.destLat = parcel.readDouble();
        this.destLng = parcel.readDouble();
    }
}
