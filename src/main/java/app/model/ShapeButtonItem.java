/*
 * Parcelable button value with the same three fields and Parcel layout as ButtonItem, an image
 * int, a text string and a shape int, kept as a separate type for its own listener. writeToParcel
 * and the protected Parcel constructor both use the order int, String, int. CREATOR is the public
 * static field the platform uses to rebuild instances and arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShapeButtonItem implements Parcelable {
    public static final Creator<ShapeButtonItem> CREATOR = new ShapeButtonItemCreator();
    private int btnImage;
    private int btnShape;
    private String btnText;

    static class ShapeButtonItemCreator implements Creator<ShapeButtonItem> {
        ShapeButtonItemCreator() {
        }

        public ShapeButtonItem createFromParcel(Parcel parcel) {
            return new ShapeButtonItem(parcel);
        }

        public ShapeButtonItem[] newArray(int size) {
            return new ShapeButtonItem[size];
        }
    }

    public ShapeButtonItem(int btnImage, String btnText, int btnShape) {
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
     * Must read in exactly the order writeToParcel wrote; changing one side alone shifts the
     * following reads, so btnText would no longer line up with its bytes.
     */
    protected ShapeButtonItem(Parcel parcel) {
        this.btnImage = parcel.readInt();
        this.btnText = parcel.readString();
        this.btnShape = parcel.readInt();
    }
}
