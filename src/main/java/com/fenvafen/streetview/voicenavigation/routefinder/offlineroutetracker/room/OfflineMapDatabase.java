/*
 * Keeps one process-wide Room database named offline_db and exposes its two DAOs; getInstance
 * builds it on the first call and then returns that same object.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class OfflineMapDatabase extends RoomDatabase {
    private static final String DB_NAME = "offline_db";
    private static OfflineMapDatabase INSTANCE;

    public static OfflineMapDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            RoomDatabase.Builder<OfflineMapDatabase> builder = Room.databaseBuilder(context, OfflineMapDatabase.class, DB_NAME);
            // Lets the blocking DAO calls run on the main thread without Room throwing.
            builder.allowMainThreadQueries();
            // A stored version with no migration path drops and recreates the tables, losing their
            // rows.
            builder.fallbackToDestructiveMigration();
            INSTANCE = builder.build();
        }
        return INSTANCE;
    }

    public abstract NearbyDao getNearbyDao();

    public abstract MapMakerDao getMapMakerDao();

}
