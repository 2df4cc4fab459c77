// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Empty view in place of the AdChoices icon. */
public class AdOptionsView extends FrameLayout {
    /**
     * Ignores the ad and the layout, so tapping it opens nothing, unlike the SDK's AdChoices view.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
