/*
 * Robolectric tests for Voice_Massage. They cover dictation in the stored language with a chooser
 * for the recognizer's results, clearing the text, changing language, and sending the text to
 * messaging apps, by SMS or through Voice_Msg_Select_App. Helpers add fake installed apps to the
 * shadow package manager and check either the shared intent or the store page opened for a missing
 * app; Voice_Msg_Select_AppTest reuses them. An empty text must only toast and start nothing.
 */
package com.example.speech_to_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Voice_MassageTest {

    static Voice_Massage open(String text) {
        // setup() runs onCreate, so the language label reflects the preferences at the time of
        // this call.
        Voice_Massage voice = Robolectric.buildActivity(Voice_Massage.class).setup().get();
        ((EditText) voice.findViewById(R.id.edit_text)).setText(text);
        return voice;
    }

    /** Installs an app whose activity answers the filter, as a phone with that app would. */
    static void install(String packageName, IntentFilter filter) {
        // The activity name is built from the package, e.g. x.y gives x.y.Main.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Installing the same package twice does not add a second activity.
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    static void installSharing(String packageName) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // Implicit startActivity intents carry CATEGORY_DEFAULT, so the filter needs it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        install(packageName, filter);
    }

    /** Only apps that are installed can be started from now on; the store is installed. */
    static void onlyInstalledAppsStart() {
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addCategory(Intent.CATEGORY_DEFAULT);
        // A VIEW filter on the market scheme lets the store-page intents for missing apps resolve.
        store.addDataScheme("market");
        install("com.android.vending", store);
        // With checkActivities on, an intent that no installed activity answers throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    static void assertShared(Activity activity, String packageName, String text) {
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share is addressed to one package rather than going through a chooser.
        assertEquals(packageName, share.getPackage());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    static void assertStorePage(Activity activity, String toast, String packageName) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A missing app gets a toast naming it, then the store details page for its package id.
        assertEquals("market://details?id=" + packageName, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void dictationFillsTheTextInTheStoredLanguage() {
        Voice_Massage voice = open("");
        TextView label = voice.findViewById(R.id.set_language_name);
        // With nothing stored yet, the label reads English.
        assertEquals("English", label.getText().toString());

        // Preferences are read in onCreate, so a new activity is opened to see French.
        Select_Language.setPreference(voice, "language_name", "French");
        Select_Language.setPreference(voice, "language_code", "fr-FR");
        voice = open("");
        assertEquals("French", ((TextView) voice.findViewById(R.id.set_language_name)).getText().toString());

        // The tab control starts the recognizer with the stored code, fr-FR here.
        voice.findViewById(R.id.tab).performClick();
        Intent recognize = shadowOf(voice).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        assertEquals("fr-FR", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("bonjour", "bonsoir", "bon jour")));
        shadowOf(voice).receiveResult(recognize, Activity.RESULT_OK, results);
        // Several results open a chooser dialog; item 1, bonsoir, is what fills the text.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        EditText text = voice.findViewById(R.id.edit_text);
        assertEquals("bonsoir", text.getText().toString());

        // cross empties the text field.
        voice.findViewById(R.id.cross).performClick();
        assertEquals("", text.getText().toString());

        voice.findViewById(R.id.select_language).performClick();
        Intent languages = shadowOf(voice).getNextStartedActivity();
        assertEquals(Select_Language.class.getName(), languages.getComponent().getClassName());
        // With call "1", the chosen language leads back to Voice_Massage.
        assertEquals("1", languages.getStringExtra("call"));
    }

    @Test
    public void sendingGoesToEachAppOrItsStorePage() throws Exception {
        Voice_Massage voice = open("hello");
        voice.findViewById(R.id.whtsapp).performClick();
        // Before any install, the send button toasts and opens the store page for that app's
        // package.
        assertStorePage(voice, "Whatsapp:not Installed", "com.whatsapp");

        // Installing after the activity is open still counts, because each click checks again.
        installSharing("com.whatsapp");
        installSharing("com.facebook.orca");
        installSharing("com.imo.android.imoim");
        voice.findViewById(R.id.whtsapp).performClick();
        assertShared(voice, "com.whatsapp", "hello");
        voice.findViewById(R.id.massenger).performClick();
        assertShared(voice, "com.facebook.orca", "hello");
        voice.findViewById(R.id.imo).performClick();
        assertShared(voice, "com.imo.android.imoim", "hello");

        voice.findViewById(R.id.masage).performClick();
        // The SMS send puts the text in the sms_body extra.
        assertEquals("hello", shadowOf(voice).getNextStartedActivity().getStringExtra("sms_body"));

        // Both select_snd_app and moreapp open Voice_Msg_Select_App.
        voice.findViewById(R.id.select_snd_app).performClick();
        assertEquals(Voice_Msg_Select_App.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
        voice.findViewById(R.id.moreapp).performClick();
        assertEquals(Voice_Msg_Select_App.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void absentMessengerGivesItsStorePage() {
        // Here only installed activities can start, and a missing app still gets its store page.
        onlyInstalledAppsStart();
        Voice_Massage voice = open("hello");
        voice.findViewById(R.id.massenger).performClick();
        assertStorePage(voice, "Facebook Messenger:not Installed", "com.facebook.orca");
    }

    @Test
    public void emptyTextSendsNothing() {
        Voice_Massage voice = open("");
        // All four send buttons are checked, each after a toast reset so that an earlier toast
        // cannot satisfy the assert.
        int[] sends = {R.id.whtsapp, R.id.massenger, R.id.imo, R.id.masage};
        for (int send : sends) {
            ShadowToast.reset();
            voice.findViewById(send).performClick();
            assertEquals("Empety Massage Can't Send", ShadowToast.getTextOfLatestToast());
        }
        // None of the buttons started an activity.
        assertNull(shadowOf(voice).getNextStartedActivity());
    }
}
