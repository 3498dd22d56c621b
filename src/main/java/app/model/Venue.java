/*
 * Extends the Foursquare Venue with an int shape resource id. writeToParcel lets the parent write
 * its fields first and then appends the shape. The Parcel constructor calls super(in) before
 * reading the shape, so both sides agree on the order.
 */
package app.model;

import android.os.Parcel;

import java.util.List;

/**
 * A Foursquare venue with the background shape drawable it is shown on in the nearby grid.
 */
public class Venue extends app.nearby.model.Venue {
    /**
     * This CREATOR hides the parent's, so unparcelling builds this subclass, shape included.
     */
    public static final Creator<Venue> CREATOR = new Creator<Venue>() {
        public Venue createFromParcel(Parcel in) {
            return new Venue(in);
        }

        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
    private int shape;

    public Venue(String id, String name, Location location, List<Category> categories, String referralId, boolean hasPerk, int shape) {
        super(id, name, location, categories, referralId, hasPerk);
        this.shape = shape;
    }

    protected Venue(Parcel in) {
        super(in);
        shape = in.readInt();
    }

    public int getShape() {
        return shape;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(shape);
    }
}
