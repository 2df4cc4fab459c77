// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

import android.view.View;

import java.util.List;

/** Shared by NativeAd and NativeBannerAd: every load fills with placeholder text. */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private List<View> clickableViews;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public AdLoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new AdLoadConfig<NativeAdListener>();
    }

    public void loadAd(AdLoadConfig<NativeAdListener> config) {
        listener = config.listener;
        loaded = true;
        // Reports the load before loadAd returns, and onMediaDownloaded, onError and
        // onLoggingImpression are never called, unlike the SDK.
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Clicks on the given views report onAdClicked. */
    void register(List<View> views) {
        unregisterView();
        clickableViews = views;
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(NativeAdBase.this);
            }
        };
        for (View v : views) v.setOnClickListener(click);
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View v : clickableViews) v.setOnClickListener(null);
            clickableViews = null;
        }
    }

    /**
     * Always true here, while the SDK reports whether this ad has a call to action.
     */
    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Advertiser (" + placementId + ")";
    }

    public String getAdSocialContext() {
        return "Social context";
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
