/*
 * Parcelable value for a button made of an image int, a text string and a shape int, passed
 * between Android components through a Parcel. writeToParcel and the protected Parcel constructor
 * must use the same order, int, String, int. CREATOR is the public static field the platform looks
 * up to rebuild instances.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ButtonItem implements Parcelable {
    public static final Creator<ButtonItem> CREATOR = new ButtonItemCreator();
    private int btnImage;
    private int btnShape;
    private String btnText;

    static class ButtonItemCreator implements Creator<ButtonItem> {
        ButtonItemCreator() {
        }

        public ButtonItem createFromParcel(Parcel parcel) {
            return new ButtonItem(parcel);
        }

        public ButtonItem[] newArray(int size) {
            return new ButtonItem[size];
        }
    }

    public ButtonItem(int btnImage, String btnText, int btnShape) {
        this.btnImage = btnImage;
        this.btnText = btnText;
        this.btnShape = btnShape;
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

    public int getBtnShape() {
        return this.btnShape;
    }

    public String getBtnText() {
        return this.btnText;
    }

    public void setBtnImage(int btnImage) {
        this.btnImage = btnImage;
    }

    public void setBtnShape(int btnShape) {
        this.btnShape = btnShape;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.btnImage);
        parcel.writeString(this.btnText);
        parcel.writeInt(this.btnShape);
    }

    /**
     * Reads must mirror writeToParcel exactly; reordering either side alone misaligns every later
     * read, for example reading btnText first would consume the bytes written for btnImage.
     */
    protected ButtonItem(Parcel parcel) {
        this.btnImage = parcel.readInt();
        this.btnText = parcel.readString();
        this.btnShape = parcel.readInt();
    }
}
