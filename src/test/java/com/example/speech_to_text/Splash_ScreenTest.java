/*
 * Robolectric tests for the launcher screen. It must be a Splash_Screen, its start control must
 * open MainActivity and show the preloaded interstitial, its privacy text must open a web link,
 * and its banner and native containers must be filled. The interstitial is read from the
 * AdsManager singleton by reflection on its interstitialAd field, so the tests can see it replaced
 * after it is shown.
 */
package com.example.speech_to_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.speech_to_text.AdsRelated.AdsManager;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {

    /** Starts the launcher activity that the manifest names, as Android does. */
    @SuppressWarnings("unchecked")
    private Activity launch() throws Exception {
        // The launch intent comes from the manifest's launcher entry, so the instanceof check
        // fails if another activity becomes the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.speech_to_text");
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static InterstitialAd interstitial() throws Exception {
        Field field = AdsManager.class.getDeclaredField("interstitialAd");
        // setAccessible lets the test read the field without an accessor on AdsManager.
        field.setAccessible(true);
        return (InterstitialAd) field.get(AdsManager.getInstance());
    }

    @Test
    public void startCardOpensHomeAndShowsTheInterstitial() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof Splash_Screen);
        // The ad must already be loaded when setup() returns.
        InterstitialAd loaded = interstitial();
        assertTrue(loaded.isAdLoaded());

        splash.findViewById(R.id.splash_start).performClick();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes, so going back from home does not return to it.
        assertTrue(splash.isFinishing());
        // Shown, then loaded again once it closed.
        assertTrue(!loaded.isAdLoaded());
        // A different InterstitialAd object now holds the next load, rather than the shown one
        // being reloaded.
        assertNotSame(loaded, interstitial());
        assertTrue(interstitial().isAdLoaded());
    }

    @Test
    public void privacyPolicyOpensTheLink() throws Exception {
        Activity splash = launch();
        splash.findViewById(R.id.tvPrivacyPolicy).performClick();

        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The policy opens as an ACTION_VIEW intent with its address as the data.
        assertEquals("https://policy.example/privacy-policy.html", view.getDataString());
    }

    @Test
    public void adsFillTheirContainers() throws Exception {
        Activity splash = launch();
        FrameLayout banner = splash.findViewById(R.id.adBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        FrameLayout nativeAd = splash.findViewById(R.id.adNative);
        TextView title = nativeAd.findViewById(R.id.native_ad_title);
        TextView body = nativeAd.findViewById(R.id.native_ad_body);
        TextView action = nativeAd.findViewById(R.id.native_ad_call_to_action);
        // The native view is filled from the manager's nativeAd_facebook object: advertiser name
        // into the title, body text into the body, and call to action into the button text.
        assertEquals(AdsManager.getInstance().nativeAd_facebook.getAdvertiserName(), title.getText().toString());
        assertEquals(AdsManager.getInstance().nativeAd_facebook.getAdBodyText(), body.getText().toString());
        assertEquals(AdsManager.getInstance().nativeAd_facebook.getAdCallToAction(), action.getText().toString());
    }
}
