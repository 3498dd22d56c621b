// Stand-in for the Mapbox Maps SDK entry point (native renderer, not to be had here): the app
// hands in its access token, which nothing here needs.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private Mapbox() {
    }

    /**
     * Returns a new object on every call and drops the token, unlike the SDK, which keeps one
     * shared instance that holds the token.
     */
    public static Mapbox getInstance(Context context, String accessToken) {
        return new Mapbox();
    }
}
