// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /**
     * Keeps only a height, while the SDK's AdSize also has a width.
     */
    final int height; // dp

    private AdSize(int height) {
        this.height = height;
    }
}
