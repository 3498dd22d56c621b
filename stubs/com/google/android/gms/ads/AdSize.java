// Stand-in for the AdMob SDK's AdSize: the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

}
