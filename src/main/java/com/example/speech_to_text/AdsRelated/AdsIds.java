/*
 * Holds the Audience Network placement ids that AdsManager passes when it creates banner,
 * interstitial and native ads, plus variants of each id with a prefix and '#' added in front.
 */
package com.example.speech_to_text.AdsRelated;

public class AdsIds {

    static String FACEBOOK_BANNER_ID = "YOUR_BANNER_PLACEMENT_ID";
    static String FACEBOOK_INTERSTITIAL_ID ="YOUR_INTERSTITIAL_PLACEMENT_ID";
    static String FACEBOOK_NATIVE_ID ="YOUR_NATIVE_PLACEMENT_ID";


    static String TESTING_FACEBOOK_BANNER_ID ="IMG_16_9_APP_INSTALL#YOUR_BANNER_PLACEMENT_ID";
    static String TESTING_FACEBOOK_INTERSTITIAL_ID  ="IMG_16_9_APP_INSTALL#YOUR_INTERSTITIAL_PLACEMENT_ID";
    static String TESTING_FACEBOOK_NATIVE_ID ="VID_HD_16_9_46S_APP_INSTALL#YOUR_NATIVE_PLACEMENT_ID";

}
