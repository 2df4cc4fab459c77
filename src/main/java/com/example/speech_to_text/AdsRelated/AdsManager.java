/*
 * Loads and displays Audience Network banner, interstitial and native ads through one shared
 * instance returned by getInstance. Interstitial and native ads are kept in fields.
 * loadFacebookInterstitial fills interstitialAd, and showFacebookInterstitial shows it only once
 * it has loaded; a new one loads after each dismissal. For native ads, showFacebookNativeAd either
 * inflates an ad that has already loaded or calls loadFacebookNative, whose load callback stores
 * the ad and inflates it into the caller's container. Banners keep no state: each call builds and
 * loads a fresh one.
 */
package com.example.speech_to_text.AdsRelated;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.speech_to_text.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AdsManager{

    private static String TAG_FACEBOOK = "Facebook Ad";
    private static String TAG_Admob = "Admob Ad";

    /**
     * Shared by showFacebookNativeAd, inflateFacebookNative and loadFacebookNative; inflating
     * assumes it holds a loaded ad.
     */
    public NativeAd nativeAd_facebook;

    private NativeBannerAd nativeBannerAd_facebook;
    private InterstitialAd interstitialAd;

    public static boolean isAdmobLoaded = false;
    /**
     * Set to true by the native load callback and never set back to false in this class.
     */
    public static boolean isFbNativeLoaded = false;
    /**
     * Created when the class loads, so getInstance normally returns this object without building a
     * new one.
     */
    private static AdsManager ourInstance = new AdsManager();


    /**
     * The else branch runs only if ourInstance has been set to null; nothing here synchronizes
     * that path.
     */
    public static AdsManager getInstance() {
        if(ourInstance!=null) return ourInstance;
        else return ourInstance = new AdsManager();
    }
    // Initializes the Audience Network SDK
    public void initializeFacebookSdk(Context context){
        AudienceNetworkAds.initialize(context);

    }

    /**
     * Each call builds a new AdView and appends it to adContainer without clearing it, so calling
     * twice leaves two banners in the container.
     */
    public void showFacebookSmartBanner(Context context, FrameLayout adContainer) {

        AdView adView = new AdView(context, AdsIds.FACEBOOK_BANNER_ID, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

    }

    /**
     * Does nothing when no interstitial was requested or it has not finished loading; it does not
     * start a load. Any exception from show() is swallowed.
     */
    public void showFacebookInterstitial(Context context) {

        try {
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        } catch (Exception ignored) {

        }

    }

    private void showFacebookNativeBannerAd(final Context context, final FrameLayout adContainer) {

        if (nativeBannerAd_facebook != null) {
            nativeBannerAd_facebook.unregisterView();
        }

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner, adContainer, false);
        adContainer.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd_facebook, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd_facebook.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd_facebook.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd_facebook.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd_facebook.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd_facebook.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd_facebook.registerViewForInteraction(
                adView, nativeIconView, clickableViews);
    }

    /**
     * Takes one of three paths. A loaded, valid ad is inflated at once. A loaded but invalidated
     * ad makes the method return, with nothing shown and no reload. If there is no ad or it has
     * not loaded, a new load starts and the callback inflates it.
     */
    public void showFacebookNativeAd(final Context context, final FrameLayout adContainer, final int adNativeLayout) {

// check if ad is loaded
        if (nativeAd_facebook != null && nativeAd_facebook.isAdLoaded()) {
            // check the integrity of the ad
            if (nativeAd_facebook.isAdInvalidated()) {
                // The container is left untouched and nativeAd_facebook still holds the
                // invalidated ad, so the next call takes this same path again.
                return;
            }
            inflateFacebookNative(context, adContainer, adNativeLayout);

        } else {

            // Returns straight away; the view appears later, from the load callback.
            loadFacebookNative(context, adContainer, adNativeLayout);
        }
    }

    /**
     * Requires nativeAd_facebook to be loaded. The layout passed as adNativeLayout must contain
     * every id looked up below, with ad_choices_container as a LinearLayout, or the casts and
     * setText calls fail.
     */
    private void inflateFacebookNative(Context context, FrameLayout adContainer, int adNativeLayout) {


        // Detaches the ad from any views it was registered with earlier, before registering the
        // new ones at the end of the method.
        nativeAd_facebook.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        View adView = inflater.inflate(adNativeLayout, adContainer, false);
        // Appended without clearing the container, so inflating twice stacks two ad views. The
        // container is made visible in case a layout hid it.
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The NativeAdLayout is never added to the view tree; it is used only to build the
        // AdOptionsView.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd_facebook, nativeAdLayout);
        // Clears the placeholder so exactly one AdOptionsView sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd_facebook.getAdvertiserName());
        nativeAdBody.setText(nativeAd_facebook.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd_facebook.getAdSocialContext());
        // When the ad has no call to action, INVISIBLE keeps the button's space in the layout
        // instead of collapsing it.
        nativeAdCallToAction.setVisibility(nativeAd_facebook.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd_facebook.getAdCallToAction());
        sponsoredLabel.setText(nativeAd_facebook.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to clicks; the media and icon views
        // are passed so the SDK can fill them.
        nativeAd_facebook.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Each call replaces interstitialAd with a new, unloaded ad. Until onAdLoaded fires,
     * showFacebookInterstitial finds it not loaded and shows nothing.
     */
    public void loadFacebookInterstitial(final Context context){
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(context,AdsIds.FACEBOOK_INTERSTITIAL_ID);

        final InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad dismissed.");
                // Starts a new load after every dismissal, so the field holds a fresh ad for the
                // next show call.
                loadFacebookInterstitial(context);
            }

            // Only logs; there is no retry, so interstitialAd stays unloaded until
            // loadFacebookInterstitial is called again.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad impression logged!");
            }
        };

        // The listener is attached through the load config, so every callback above applies to
        // this request only.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    /**
     * adContainer and adNativeLayout are captured by the listener and used when the ad arrives. A
     * later call swaps in a new NativeAd, but the earlier listener still inflates into its own
     * container.
     */
    public void loadFacebookNative(final Context context, final FrameLayout adContainer, final int adNativeLayout) {

        // The field is replaced before the callback fires, so onAdLoaded puts back the ad that
        // loaded before inflating it.
        nativeAd_facebook = new NativeAd(context, AdsIds.FACEBOOK_NATIVE_ID);
        NativeAdListener listener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.d(TAG_FACEBOOK, "Facebook Native ad finished downloading all assets.");
            }

            // Only logs; nothing is shown and no retry happens, and nativeAd_facebook keeps the
            // unloaded ad, so the next showFacebookNativeAd call loads again.
            @Override
            public void onError(Ad ad, AdError adError) {
// Native ad failed to load
                Log.d(TAG_FACEBOOK, "Facebook Native ad failed to load: " + adError.getErrorMessage());
            }

            // Marks the flag and stores the ad before inflating, because inflateFacebookNative
            // reads nativeAd_facebook rather than taking the ad as a parameter.
            @Override
            public void onAdLoaded(Ad ad) {
// Native ad is loaded and ready to be displayed

                isFbNativeLoaded = true;
                nativeAd_facebook = (NativeAd) ad;
                // Inflates into the container given to this load call, not into any container
                // passed later.
                inflateFacebookNative(context, adContainer, adNativeLayout);

                Log.d(TAG_FACEBOOK, "Facebook Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
// Native ad clicked
                Log.d(TAG_FACEBOOK, "Facebook Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
// Native ad impression
                Log.d(TAG_FACEBOOK, "Facebook Native ad impression logged!");
            }
        };

// Request an ad
        nativeAd_facebook.loadAd(
                nativeAd_facebook.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

}
