// Stand-in for the Audience Network SDK's AudienceNetworkAds (ads are not served here):
// initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
