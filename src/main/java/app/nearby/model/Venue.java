/*
 * Models one venue from a venues search: an id, a name, a nested Location, a list of nested
 * Category objects, a referral id and a perk flag, exposed through getters with no setters. All
 * three types are Parcelable, and the outer writeToParcel delegates to the nested ones. Location
 * goes in as a nested Parcelable and the categories as a typed list, so each nested CREATOR must
 * stay in step with its writer.
 */
package app.nearby.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A venue of the Foursquare v2 venues search, as Gson reads it from the response; passed between
 * screens as a Parcelable under AppState.TOWARDS_NEARBY_VIEWER.
 */
public class Venue implements Parcelable {
    public static final Creator<Venue> CREATOR = new Creator<Venue>() {
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
    private String id;
    private String name;
    private Location location;
    private List<Category> categories;
    private String referralId;
    private boolean hasPerk;

    public Venue(String id, String name, Location location, List<Category> categories, String referralId, boolean hasPerk) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.categories = categories;
        this.referralId = referralId;
        this.hasPerk = hasPerk;
    }

    protected Venue(Parcel in) {
        id = in.readString();
        name = in.readString();
        // readParcelable needs Location's class loader to find the nested class. A null location
        // written by writeParcelable comes back as null.
        location = in.readParcelable(Location.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, which is
        // why NearbyPlacesAdapter checks getCategories for null as well as for empty.
        categories = in.createTypedArrayList(Category.CREATOR);
        referralId = in.readString();
        // hasPerk travels as a single byte, written as 1 or 0; any non-zero byte reads back as
        // true.
        hasPerk = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getReferralId() {
        return referralId;
    }

    public boolean isHasPerk() {
        return hasPerk;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(location, flags);
        // The order here is id, name, location, categories, referralId, hasPerk, and it must match
        // the Parcel constructor exactly.
        dest.writeTypedList(categories);
        dest.writeString(referralId);
        dest.writeByte((byte) (hasPerk ? 1 : 0));
    }

    /** Where the venue is: coordinates and, when known, its street address. */
    public static class Location implements Parcelable {
        public static final Creator<Location> CREATOR = new Creator<Location>() {
            public Location createFromParcel(Parcel in) {
                // Reads lat, lng and address in write order; address may come back null.
                return new Location(in.readDouble(), in.readDouble(), in.readString());
            }

            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
        private double lat;
        private double lng;
        /**
         * May be null; the nearby grid then shows the venue's first category instead.
         */
        private String address;

        public Location(double lat, double lng, String address) {
            this.lat = lat;
            this.lng = lng;
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getAddress() {
            return address;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeString(address);
        }
    }

    /** A Foursquare category the venue belongs to. */
    public static class Category implements Parcelable {
        public static final Creator<Category> CREATOR = new Creator<Category>() {
            public Category createFromParcel(Parcel in) {
                // Reads id then name, mirroring writeToParcel.
                return new Category(in.readString(), in.readString());
            }

            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
        private String id;
        private String name;

        public Category(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }
    }
}
