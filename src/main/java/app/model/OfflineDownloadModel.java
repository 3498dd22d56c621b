/*
 * A Parcelable that pairs a Mapbox OfflineTilePyramidRegionDefinition with a metadata byte array,
 * so both travel in one Intent extra. The definition is written first as a nested Parcelable, and
 * the bytes come after it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

/**
 * What OfflineTaskService downloads: the region's definition and its metadata (the name as JSON).
 */
public class OfflineDownloadModel implements Parcelable {
    public static final Creator<OfflineDownloadModel> CREATOR = new Creator<OfflineDownloadModel>() {
        public OfflineDownloadModel createFromParcel(Parcel parcel) {
            return new OfflineDownloadModel(
                    parcel.readParcelable(OfflineTilePyramidRegionDefinition.class.getClassLoader()),
                    parcel.createByteArray());
        }

        public OfflineDownloadModel[] newArray(int size) {
            return new OfflineDownloadModel[size];
        }
    };
    private final OfflineTilePyramidRegionDefinition definition;
    private final byte[] metadata;

    public OfflineDownloadModel(OfflineTilePyramidRegionDefinition definition, byte[] metadata) {
        this.definition = definition;
        this.metadata = metadata;
    }

    public OfflineTilePyramidRegionDefinition getDefinition() {
        return this.definition;
    }

    public byte[] getMetadata() {
        return this.metadata;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.definition, flags);
        // writeByteArray accepts null and createByteArray returns null for it, so missing metadata
        // survives the round trip.
        parcel.writeByteArray(this.metadata);
    }
}
