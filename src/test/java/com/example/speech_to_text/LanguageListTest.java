/*
 * Robolectric tests for the two language lists, Select_Language for the source and
 * Target_language_Select for the target. Each test builds the activity and lays out its
 * RecyclerView so that rows exist. It then checks the 28 entries and the search filter, taps a
 * row, and checks the code, name and flag id stored and which activity starts. For Select_Language
 * the call extra decides the next screen: "1" leads to Voice_Massage and "2" to Translate.
 */
package com.example.speech_to_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageListTest {

    private static Select_Language source(String call) {
        Intent intent = new Intent().putExtra("call", call);
        // setup() runs create, start and resume, so the list is filled before the test reads it.
        return Robolectric.buildActivity(Select_Language.class, intent).setup().get();
    }

    /** Lays the list out, as the screen does, so that its rows exist. */
    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView recycler = activity.findViewById(id);
        // Without a layout pass a RecyclerView creates no child views and getChildAt returns null.
        // The tall bounds leave room for the rows the tests read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 10000);
        return recycler;
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity takes the next queued launch, so successive calls see successive
        // launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sourceListShowsAll28WithFlagsAndFilters() {
        Select_Language list = source("1");
        RecyclerView recycler = rows(list, R.id.recycler);
        assertEquals(28, recycler.getAdapter().getItemCount());
        // Index 2 must be Danish with the denmark drawable, which fixes the list order.
        View row = recycler.getChildAt(2);
        assertEquals("Danish", ((TextView) row.findViewById(R.id.langiage_name)).getText().toString());
        assertEquals(R.drawable.denmark, shadowOf(((ImageView) row.findViewById(R.id.image_view_select_langage)).getDrawable()).getCreatedFromResId());

        ((EditText) list.findViewById(R.id.search_text)).setText("Dutch");
        // Filtering matches names regardless of case: "Dutch" leaves two entries and "SPAN" leaves
        // one.
        assertEquals(2, recycler.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.search_text)).setText("SPAN");
        assertEquals(1, recycler.getAdapter().getItemCount());
    }

    @Test
    public void sourceTapSavesTheLanguageAndOpensTheNextScreenByCall() {
        Select_Language list = source("1");
        // The click lands on the name view inside the row, so that view carries the listener;
        // index 5 is Spanish.
        rows(list, R.id.recycler).getChildAt(5).findViewById(R.id.langiage_name).performClick();
        Context context = list.getApplicationContext();
        assertEquals("es-ES", Select_Language.getPreference(context, "language_code"));
        assertEquals("Spanish", Select_Language.getPreference(context, "language_name"));
        // The stored flag is the decimal text of the round spain_round drawable id.
        assertEquals(String.valueOf(R.drawable.spain_round), Select_Language.getPreference(context, "sp"));
        assertEquals(Voice_Massage.class.getName(), opened(list));
        // The list finishes itself after the tap, so going back does not return to it.
        assertTrue(list.isFinishing());

        // The same kind of tap with call "2" leads to Translate instead.
        list = source("2");
        rows(list, R.id.recycler).getChildAt(0).findViewById(R.id.langiage_name).performClick();
        assertEquals(Translate.class.getName(), opened(list));
    }

    @Test
    public void targetListFiltersAndTapSavesTheTargetAndOpensTranslate() {
        Target_language_Select list = Robolectric.buildActivity(Target_language_Select.class).setup().get();
        RecyclerView recycler = rows(list, R.id.target_recycler);
        assertEquals(28, recycler.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.target_search)).setText("KOREAN");
        // The target search also ignores case: KOREAN and Japan each leave one row.
        assertEquals(1, recycler.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.target_search)).setText("Japan");
        assertEquals(1, recycler.getAdapter().getItemCount());
        // rows() lays the list out again so that the one filtered row sits at index 0.
        rows(list, R.id.target_recycler).getChildAt(0).findViewById(R.id.target_name).performClick();

        Context context = list.getApplicationContext();
        // The target choice uses its own keys (target_code, target_name and tr), so the stored
        // source choice is left alone.
        assertEquals("ja-JP", Select_Language.getPreference(context, "target_code"));
        assertEquals("Japanese", Select_Language.getPreference(context, "target_name"));
        assertEquals(String.valueOf(R.drawable.japan_round), Select_Language.getPreference(context, "tr"));
        assertEquals(Translate.class.getName(), opened(list));
    }
}
