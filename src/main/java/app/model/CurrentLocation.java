/*
 * An immutable latitude/longitude pair that is Parcelable, so it can travel in an Intent extra.
 * writeToParcel writes latitude then longitude as two doubles, and CREATOR reads them back in the
 * same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One location fix as latitude and longitude, passed from MyLocationService to the screens in a
 * broadcast.
 */
public class CurrentLocation implements Parcelable {
    public static final Creator<CurrentLocation> CREATOR = new Creator<CurrentLocation>() {
        public CurrentLocation createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readDouble fills myLatitude and
            // the second fills myLongitude, matching the write order.
            return new CurrentLocation(parcel.readDouble(), parcel.readDouble());
        }

        public CurrentLocation[] newArray(int size) {
            return new CurrentLocation[size];
        }
    };
    private final double myLatitude;
    private final double myLongitude;

    public CurrentLocation(double myLatitude, double myLongitude) {
        this.myLatitude = myLatitude;
        this.myLongitude = myLongitude;
    }

    public double getMyLatitude() {
        return this.myLatitude;
    }

    public double getMyLongitude() {
        return this.myLongitude;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.myLatitude);
        parcel.writeDouble(this.myLongitude);
    }
}
