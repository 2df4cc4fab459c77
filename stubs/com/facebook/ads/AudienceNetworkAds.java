// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /**
     * Does nothing, while the SDK initializes itself here.
     */
    public static void initialize(Context context) {
    }
}
