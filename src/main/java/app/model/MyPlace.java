/*
 * A Parcelable holder for a place's coordinates, display name, category and category id, all set
 * once in a constructor and read through getters. The parcel layout is two doubles followed by
 * three strings. The Parcel constructor reads them in exactly the order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place with a display name and the Foursquare category to list near it, passable as a
 * Parcelable.
 */
public class MyPlace implements Parcelable {
    public static final Creator<MyPlace> CREATOR = new Creator<MyPlace>() {
        public MyPlace createFromParcel(Parcel parcel) {
            return new MyPlace(parcel);
        }

        public MyPlace[] newArray(int size) {
            return new MyPlace[size];
        }
    };
    private double myLatitude;
    private double myLongitude;
    private String myPlaceName;
    private String myCategory;
    private String myCategoryId;

    public MyPlace(double myLatitude, double myLongitude, String myPlaceName, String myCategory, String myCategoryId) {
        this.myLatitude = myLatitude;
        this.myLongitude = myLongitude;
        this.myPlaceName = myPlaceName;
        this.myCategory = myCategory;
        this.myCategoryId = myCategoryId;
    }

    /**
     * The read order must mirror writeToParcel: latitude, longitude, place name, category,
     * category id. Swapping two of the strings would silently exchange their values rather than
     * fail.
     */
    protected MyPlace(Parcel parcel) {
        this.myLatitude = parcel.readDouble();
        this.myLongitude = parcel.readDouble();
        this.myPlaceName = parcel.readString();
        this.myCategory = parcel.readString();
        this.myCategoryId = parcel.readString();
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

    public String getMyCategory() {
        return this.myCategory;
    }

    public String getMyCategoryId() {
        return this.myCategoryId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.myLatitude);
        parcel.writeDouble(this.myLongitude);
        // The strings may be null; writeString records a null and readString returns it as null.
        parcel.writeString(this.myPlaceName);
        parcel.writeString(this.myCategory);
        parcel.writeString(this.myCategoryId);
    }
}
