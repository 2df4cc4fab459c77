// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public String getAdBodyText() {
        return "Ad body";
    }

    /**
     * Ignores view, media and icon, and only clickableViews get click handling, unlike the SDK.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
        register(clickableViews);
    }
}
