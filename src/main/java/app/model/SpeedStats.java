/*
 * An immutable set of five readings that is Parcelable, so it can travel in an Intent extra. The
 * parcel holds the max, min and average speeds as doubles, then the current speed as an int, then
 * the distance as a double. CREATOR reads them in that order, relying on Java's left-to-right
 * argument evaluation.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The speedometer readings MyLocationService broadcasts with each fix.
 */
public class SpeedStats implements Parcelable {
    public static final Creator<SpeedStats> CREATOR = new Creator<SpeedStats>() {
        public SpeedStats createFromParcel(Parcel parcel) {
            return new SpeedStats(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(),
                    parcel.readInt(), parcel.readDouble());
        }

        public SpeedStats[] newArray(int size) {
            return new SpeedStats[size];
        }
    };
    private final double maxSpeed;
    private final double minSpeed;
    private final double avgSpeed;
    /**
     * Unlike the other speeds this one is an int and is written with writeInt. Reading it with
     * readDouble would shift every field after it.
     */
    private final int speedInKph;
    private final double distance;

    public SpeedStats(double maxSpeed, double minSpeed, double avgSpeed, int speedInKph, double distance) {
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.avgSpeed = avgSpeed;
        this.speedInKph = speedInKph;
        this.distance = distance;
    }

    public double getMaxSpeed() {
        return this.maxSpeed;
    }

    public double getMinSpeed() {
        return this.minSpeed;
    }

    public double getAvgSpeed() {
        return this.avgSpeed;
    }

    public int getSpeedInKph() {
        return this.speedInKph;
    }

    public double getDistance() {
        return this.distance;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.maxSpeed);
        parcel.writeDouble(this.minSpeed);
        parcel.writeDouble(this.avgSpeed);
        parcel.writeInt(this.speedInKph);
        parcel.writeDouble(this.distance);
    }
}
