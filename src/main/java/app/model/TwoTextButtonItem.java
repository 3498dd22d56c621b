/*
 * Parcelable button value holding an image int and two label strings. writeToParcel writes int,
 * String, String, and the protected Parcel constructor reads them back in that same order; CREATOR
 * is the field the platform uses to rebuild instances.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TwoTextButtonItem implements Parcelable {
    public static final Creator<TwoTextButtonItem> CREATOR = new TwoTextButtonItemCreator();
    private int btnImage;
    private String btnText;
    private String btnText2;

    static class TwoTextButtonItemCreator implements Creator<TwoTextButtonItem> {
        TwoTextButtonItemCreator() {
        }

        public TwoTextButtonItem createFromParcel(Parcel parcel) {
            return new TwoTextButtonItem(parcel);
        }

        public TwoTextButtonItem[] newArray(int size) {
            return new TwoTextButtonItem[size];
        }
    }

    /**
     * Zero because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public int getBtnImage() {
        return this.btnImage;
    }

    public String getBtnText() {
        return this.btnText;
    }

    public String getBtnText2() {
        return this.btnText2;
    }

    public void setBtnImage(int btnImage) {
        this.btnImage = btnImage;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBtnText2(String btnText2) {
        this.btnText2 = btnText2;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.btnImage);
        parcel.writeString(this.btnText);
        parcel.writeString(this.btnText2);
    }

    /**
     * Both strings are read in write order, btnText then btnText2; since they share a type,
     * swapping them on one side alone still runs but silently exchanges the two labels.
     */
    protected TwoTextButtonItem(Parcel parcel) {
        this.btnImage = parcel.readInt();
        this.btnText = parcel.readString();
        this.btnText2 = parcel.readString();
    }

    public TwoTextButtonItem(int btnImage, String btnText, String btnText2) {
        this.btnImage = btnImage;
        this.btnText = btnText;
        this.btnText2 = btnText2;
    }
}
