/*
 * Robolectric tests for Translate against a loopback HTTP server on a free port. The server
 * answers /translate with the status and body each test sets, and records the decoded query.
 * Before each test the server starts and preferences point Translate at it, with English en-US as
 * the source and Spanish es-ES as the target; after each test it stops. The tests cover the labels
 * and flags, the request and the shown result, the error explanation toast, empty text sending
 * nothing, and where the language rows and the mic lead.
 */
package com.example.speech_to_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private HttpServer server;
    /**
     * Written on the server thread and read on the test thread, hence volatile; stays null when no
     * request arrived.
     */
    private volatile String query;
    /**
     * Defaults to 200; a test sets another status before tapping to make the server fail.
     */
    private volatile int status = 200;
    private volatile String answer;

    /** Answers as Apertium APY does, with the status and body that the test sets. */
    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for a free port, which is read back for the server preference
        // below. The second 0 keeps the default backlog.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/translate", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // Decoding the raw query undoes URLEncoder, so tests compare plain text such as
                // langpair=en|es&q=Hello my friend.
                query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
                // Each test that sends a request sets answer first.
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // Translate reads this key before its built-in server resource, so requests reach this
        // server.
        Select_Language.setPreference(context, "translate_server", "http://localhost:" + server.getAddress().getPort());
        Select_Language.setPreference(context, "language_code", "en-US");
        Select_Language.setPreference(context, "language_name", "English");
        // Flags are stored as decimal resource ids, the form showLanguage parses.
        Select_Language.setPreference(context, "sp", String.valueOf(R.drawable.unitedstatesofamerica_round));
        Select_Language.setPreference(context, "target_code", "es-ES");
        Select_Language.setPreference(context, "target_name", "Spanish");
        Select_Language.setPreference(context, "tr", String.valueOf(R.drawable.spain_round));
    }

    @After
    public void stopServer() {
        // Stopping with no delay frees the port, and each test gets its own server.
        server.stop(0);
    }

    private static Translate open(String text) {
        // setup() runs onCreate, so the labels show the preferences set in startServer.
        Translate translate = Robolectric.buildActivity(Translate.class).setup().get();
        ((EditText) translate.findViewById(R.id.translate_text)).setText(text);
        return translate;
    }

    /** Taps Translate and waits for the answer to reach the UI thread. */
    private static void translate(Translate translate, TextView result) throws Exception {
        translate.findViewById(R.id.translate_button).performClick();
        // Polls up to 100 times at 50 ms, about five seconds, and stops once a result or any toast
        // appears. Idling the main looper runs the task posted with runOnUiThread.
        for (int i = 0; i < 100 && result.getText().length() == 0 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void translatesTheTextBetweenTheStoredLanguages() throws Exception {
        answer = "{\"responseData\": {\"translatedText\": \"Hola Mi amigo\"}, \"responseDetails\": null, \"responseStatus\": 200}";
        Translate translate = open("Hello my friend");
        assertEquals("English", ((TextView) translate.findViewById(R.id.translate_source_name)).getText().toString());
        assertEquals("Spanish", ((TextView) translate.findViewById(R.id.translate_target_name)).getText().toString());
        assertEquals(R.drawable.spain_round, shadowOf(((ImageView) translate.findViewById(R.id.translate_target_flag)).getDrawable()).getCreatedFromResId());

        TextView result = translate.findViewById(R.id.translate_result);
        translate(translate, result);
        // The recorded query shows the codes cut to en and es and the text sent unchanged.
        assertEquals("langpair=en|es&q=Hello my friend", query);
        assertEquals("Hola Mi amigo", result.getText().toString());
    }

    @Test
    public void serverErrorGivesItsExplanation() throws Exception {
        // A 400 with a JSON body makes Translate throw its explanation field rather than the
        // status.
        status = 400;
        answer = "{\"status\": \"error\", \"code\": 400, \"message\": \"Bad Request\", \"explanation\": \"That pair is not installed\"}";
        Translate translate = open("Hello");
        translate(translate, (TextView) translate.findViewById(R.id.translate_result));
        assertEquals("That pair is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTextSendsNoRequest() throws Exception {
        Translate translate = open("");
        translate(translate, (TextView) translate.findViewById(R.id.translate_result));
        // The empty-text toast appears at once, so the wait loop ends on its first check.
        assertEquals("Empty Text Can't Translate", ShadowToast.getTextOfLatestToast());
        // No request reached the server, so query was never set.
        assertNull(query);
    }

    @Test
    public void languagesChangeAndDictationUsesTheSource() {
        Translate translate = open("");
        translate.findViewById(R.id.translate_source).performClick();
        Intent source = shadowOf(translate).getNextStartedActivity();
        assertEquals(Select_Language.class.getName(), source.getComponent().getClassName());
        // Choosing the source from Translate passes call "2", so the choice comes back to
        // Translate.
        assertEquals("2", source.getStringExtra("call"));
        translate.findViewById(R.id.translate_target).performClick();
        assertEquals(Target_language_Select.class.getName(), shadowOf(translate).getNextStartedActivity().getComponent().getClassName());

        translate.findViewById(R.id.translate_mic).performClick();
        Intent recognize = shadowOf(translate).getNextStartedActivity();
        // Dictation gets the full source code en-US, not the en sent to the server.
        assertEquals("en-US", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Of the two recognizer results, only the first fills the field.
        shadowOf(translate).receiveResult(recognize, Translate.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new java.util.ArrayList<>(java.util.Arrays.asList("hello", "yellow"))));
        assertEquals("hello", ((EditText) translate.findViewById(R.id.translate_text)).getText().toString());
    }
}
