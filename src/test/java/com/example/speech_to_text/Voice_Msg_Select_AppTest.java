/*
 * Robolectric tests for Voice_Msg_Select_App, which sends the message text to further apps. They
 * cover shares to installed apps, a store page or only a toast for a missing app, a toast for
 * empty text, and filled ad containers. They reuse the Voice_MassageTest helpers.
 */
package com.example.speech_to_text;

import static com.example.speech_to_text.Voice_MassageTest.assertShared;
import static com.example.speech_to_text.Voice_MassageTest.assertStorePage;
import static com.example.speech_to_text.Voice_MassageTest.installSharing;
import static com.example.speech_to_text.Voice_MassageTest.onlyInstalledAppsStart;
import static com.example.speech_to_text.Voice_MassageTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Voice_Msg_Select_AppTest {

    /** Opened from Voice_Massage, whose text field holds the message. */
    private static Voice_Msg_Select_App moreApps(String text) {
        // Nothing is passed in the intent below, so the text reaches the second screen through
        // state set by this Voice_Massage.
        open(text);
        return Robolectric.buildActivity(Voice_Msg_Select_App.class).setup().get();
    }

    @Test
    public void appsGetTheTextAndAdsFillTheScreen() throws Exception {
        installSharing("com.google.android.gm");
        installSharing("org.telegram.messenger");
        Voice_Msg_Select_App apps = moreApps("hi there");

        apps.findViewById(R.id.gmail).performClick();
        assertShared(apps, "com.google.android.gm", "hi there");
        apps.findViewById(R.id.telegram).performClick();
        assertShared(apps, "org.telegram.messenger", "hi there");

        // The banner slot holds an AdView, and each native slot holds one child view.
        assertTrue(((FrameLayout) apps.findViewById(R.id.adBanner)).getChildAt(0) instanceof AdView);
        assertEquals(1, ((FrameLayout) apps.findViewById(R.id.adNative)).getChildCount());
        assertEquals(1, ((FrameLayout) apps.findViewById(R.id.fbNative2)).getChildCount());
    }

    @Test
    public void absentAppGivesItsStorePage() {
        onlyInstalledAppsStart();
        Voice_Msg_Select_App apps = moreApps("hi there");
        apps.findViewById(R.id.viber).performClick();
        // With the store installed, the missing app's store page opens after the toast.
        assertStorePage(apps, "Viber:not Installed", "com.viber.voip");
    }

    @Test
    public void absentAppWithNoStoreOnlyToasts() {
        // Activities are checked but no store is installed, so the store page cannot start and
        // only the toast remains.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Voice_Msg_Select_App apps = moreApps("hi there");
        apps.findViewById(R.id.viber).performClick();
        assertEquals("Viber:not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextSendsNothing() {
        Voice_Msg_Select_App apps = moreApps("");
        apps.findViewById(R.id.gmail).performClick();
        assertEquals("Empety Massage Can't Send", ShadowToast.getTextOfLatestToast());
        // Reset so that the next assert sees bbm's own toast.
        ShadowToast.reset();
        apps.findViewById(R.id.bbm).performClick();
        assertEquals("Empety Massage Can't Send", ShadowToast.getTextOfLatestToast());
        // Neither button started an activity.
        assertNull(shadowOf(apps).getNextStartedActivity());
    }
}
