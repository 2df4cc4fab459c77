// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Ignores view and icon, and only clickableViews get click handling.
     */
    public void registerViewForInteraction(View view, MediaView icon, List<View> clickableViews) {
        register(clickableViews);
    }
}
