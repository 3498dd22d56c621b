// Stand-in for the AdMob SDK's AdRequest: an empty request.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code a load reports when no ad fills the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
