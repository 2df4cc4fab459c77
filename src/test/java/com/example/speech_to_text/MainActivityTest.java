/*
 * Checks that the home screen's two buttons start Voice_Massage and the source language list with
 * call "2", the value that sends the chosen language on to Translate.
 */
package com.example.speech_to_text;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void controlsOpenVoiceMessageAndTheSourceListForTranslate() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        home.findViewById(R.id.voice_message).performClick();
        // Each getNextStartedActivity call takes the launch just made, so the two clicks are
        // checked in order.
        assertEquals(Voice_Massage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.translate).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Select_Language.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("call"));
    }
}
