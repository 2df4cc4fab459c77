// Stands in for the Audience Network SDK (com.facebook.ads) so the app runs without the ad service.
package com.facebook.ads;

/** Load request for an ad; builder and built config in one. */
public class AdLoadConfig<L extends AdListener> {
    L listener;

    public AdLoadConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public AdLoadConfig<L> build() {
        return this;
    }
}
