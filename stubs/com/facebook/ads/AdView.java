// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** After loadAd() shows a placeholder banner naming its placement. */
public class AdView extends FrameLayout {
    private final String placementId;
    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
    }

    /**
     * Fills at once, with no network request and no listener callback, unlike the SDK, which loads
     * asynchronously and reports through a listener.
     */
    public void loadAd() {
        TextView banner = new TextView(getContext());
        banner.setText("Ad: " + placementId);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(0xFFE0E0E0);
        banner.setTextColor(0xFF000000);
        int height = (int) (size.height * getResources().getDisplayMetrics().density + 0.5f);
        removeAllViews();
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
