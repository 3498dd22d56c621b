// Stand-in for the AdMob SDK's InterstitialAd (ads are not served here): never loaded, so
// show() has nothing to show.
package com.google.android.gms.ads;

public final class InterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
