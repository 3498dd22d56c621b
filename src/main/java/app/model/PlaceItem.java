/*
 * Parcelable record of a place: coordinates, address, title, description, contact number, image
 * URL and a long id. The seven-argument constructor sets everything except id; the no-argument
 * constructor leaves all strings null and numbers zero for setter-based filling. writeToParcel and
 * the protected Parcel constructor share one fixed order: id, latitude, longitude, then the five
 * strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceItem implements Parcelable {
    public static final Creator<PlaceItem> CREATOR = new PlaceItemCreator();
    private String itemAddress;
    private String itemContactNum;
    private String itemDescription;
    private String itemImageUrl;
    private double itemLatitude;
    private double itemLongitude;
    private String itemTitle;
    /**
     * Set by neither public constructor, so it stays 0 unless setId is called or it is read back
     * from a Parcel.
     */
    private long id;

    static class PlaceItemCreator implements Creator<PlaceItem> {
        PlaceItemCreator() {
        }

        public PlaceItem createFromParcel(Parcel parcel) {
            return new PlaceItem(parcel);
        }

        public PlaceItem[] newArray(int size) {
            return new PlaceItem[size];
        }
    }

    public int describeContents() {
        return 0;
    }

    public long getId() {
        return this.id;
    }

    public String getItemAddress() {
        return this.itemAddress;
    }

    public String getItemContactNum() {
        return this.itemContactNum;
    }

    public String getItemDescription() {
        return this.itemDescription;
    }

    public String getItemImageUrl() {
        return this.itemImageUrl;
    }

    public double getItemLatitude() {
        return this.itemLatitude;
    }

    public double getItemLongitude() {
        return this.itemLongitude;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
    }

    public void setItemContactNum(String itemContactNum) {
        this.itemContactNum = itemContactNum;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public void setItemLatitude(double itemLatitude) {
        this.itemLatitude = itemLatitude;
    }

    public void setItemLongitude(double itemLongitude) {
        this.itemLongitude = itemLongitude;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public PlaceItem() {
    }

    /**
     * The order here, starting with id and ending with itemImageUrl, differs from the
     * seven-argument constructor's order, so it must be kept in step with writeToParcel rather
     * than with that constructor. The five strings are adjacent and of one type, so reordering one
     * side alone goes unnoticed at runtime and mislabels them, for example a title read back as
     * the address.
     */
    protected PlaceItem(Parcel parcel) {
        this.id = parcel.readLong();
        this.itemLatitude = parcel.readDouble();
        this.itemLongitude = parcel.readDouble();
        this.itemAddress = parcel.readString();
        this.itemTitle = parcel.readString();
        this.itemDescription = parcel.readString();
        this.itemContactNum = parcel.readString();
        this.itemImageUrl = parcel.readString();
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so unset text fields
     * survive the round trip.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeDouble(this.itemLatitude);
        parcel.writeDouble(this.itemLongitude);
        parcel.writeString(this.itemAddress);
        parcel.writeString(this.itemTitle);
        parcel.writeString(this.itemDescription);
        parcel.writeString(this.itemContactNum);
        parcel.writeString(this.itemImageUrl);
    }

    public PlaceItem(double itemLatitude, double itemLongitude, String itemAddress, String itemTitle, String itemDescription, String itemContactNum, String itemImageUrl) {
        this.itemLatitude = itemLatitude;
        this.itemLongitude = itemLongitude;
        this.itemAddress = itemAddress;
        this.itemTitle = itemTitle;
        this.itemDescription = itemDescription;
        this.itemContactNum = itemContactNum;
        this.itemImageUrl = itemImageUrl;
    }
}
