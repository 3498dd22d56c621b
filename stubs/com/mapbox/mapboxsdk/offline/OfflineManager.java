// Stand-in for the Mapbox Maps SDK OfflineManager (native offline database, not to be had here):
// keeps the regions it creates for the running application, lists and deletes them; callbacks
// come on the main thread as in the SDK.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class OfflineManager {
    private static OfflineManager instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Regions live only in memory and are lost when the process ends, unlike the SDK, which keeps
     * them in its offline database.
     */
    private final List<OfflineRegion> regions = new ArrayList<>();
    private long nextId = 1;

    private OfflineManager(Context context) {
        this.context = context;
    }

    public static synchronized OfflineManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new OfflineManager(app);
        }
        return instance;
    }

    public void createOfflineRegion(final OfflineRegionDefinition definition, final byte[] metadata,
                                    final CreateOfflineRegionCallback callback) {
        handler.post(() -> {
            if (definition == null || metadata == null) {
                callback.onError("A region needs a definition and metadata");
                return;
            }
            OfflineRegion region = new OfflineRegion(this, nextId++, definition, metadata);
            synchronized (regions) {
                regions.add(region);
            }
            callback.onCreate(region);
        });
    }

    public void listOfflineRegions(final ListOfflineRegionsCallback callback) {
        handler.post(() -> {
            synchronized (regions) {
                callback.onList(regions.toArray(new OfflineRegion[0]));
            }
        });
    }

    boolean remove(OfflineRegion region) {
        synchronized (regions) {
            return regions.remove(region);
        }
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }
}
