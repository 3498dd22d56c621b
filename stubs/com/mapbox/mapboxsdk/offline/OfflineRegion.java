// Stand-in for the Mapbox Maps SDK OfflineRegion (tiles come from the native engine, not to be
// had here): an active region "downloads" the style and its tiles one zoom level per main-loop
// turn, reporting each status change to its observer, up to complete.
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;

public class OfflineRegion {
    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    private final OfflineManager manager;
    private final long id;
    private final OfflineRegionDefinition definition;
    private final byte[] metadata;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OfflineRegionObserver observer;
    private int state = STATE_INACTIVE;
    private int nextZoom;
    private long completed;

    OfflineRegion(OfflineManager manager, long id, OfflineRegionDefinition definition, byte[] metadata) {
        this.manager = manager;
        this.id = id;
        this.definition = definition;
        this.metadata = metadata;
        if (definition instanceof OfflineTilePyramidRegionDefinition) {
            nextZoom = (int) Math.floor(((OfflineTilePyramidRegionDefinition) definition).getMinZoom());
        }
    }

    public long getID() {
        return id;
    }

    public OfflineRegionDefinition getDefinition() {
        return definition;
    }

    public byte[] getMetadata() {
        return metadata;
    }

    public void setObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void setDownloadState(int state) {
        this.state = state;
        handler.removeCallbacksAndMessages(null);
        if (state == STATE_ACTIVE) {
            handler.post(this::step);
        }
    }

    private long required() {
        long count = 1; // the style
        if (definition instanceof OfflineTilePyramidRegionDefinition) {
            OfflineTilePyramidRegionDefinition pyramid = (OfflineTilePyramidRegionDefinition) definition;
            for (int z = (int) Math.floor(pyramid.getMinZoom()); z <= (int) Math.ceil(pyramid.getMaxZoom()); z++) {
                count += pyramid.tileCount(z);
            }
        }
        return count;
    }

    /**
     * Advances by one zoom level's tile count per main-loop turn with no network access, so
     * observer.onError and mapboxTileCountLimitExceeded are never called here, unlike the SDK.
     */
    private void step() {
        long required = required();
        if (completed == 0) {
            completed = 1;
        } else if (definition instanceof OfflineTilePyramidRegionDefinition) {
            completed = Math.min(required, completed + ((OfflineTilePyramidRegionDefinition) definition).tileCount(nextZoom++));
        } else {
            completed = required;
        }
        if (completed >= required) {
            state = STATE_INACTIVE;
        }
        if (observer != null) {
            observer.onStatusChanged(new OfflineRegionStatus(completed, required));
        }
        if (state == STATE_ACTIVE) {
            handler.post(this::step);
        }
    }

    public void delete(final OfflineRegionDeleteCallback callback) {
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            if (manager.remove(this)) {
                callback.onDelete();
            } else {
                callback.onError("This region was already deleted");
            }
        });
    }

    public interface OfflineRegionObserver {
        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        void mapboxTileCountLimitExceeded(long limit);
    }

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }
}
