/*
 * Lets the user type or dictate text and shows its translation from the stored source language
 * into the stored target language. onCreate binds the views, fills both language labels from
 * preferences through showLanguage, and wires the language rows to the selection screens, the mic
 * to the speech recognizer and the button to a background request. Dictation comes back through
 * onActivityResult into the text field. The button's thread calls translate, which builds the
 * query from the stored codes, reads the reply with read and posts the text or the error message
 * back to the UI thread. All shared state is read through Select_Language.getPreference.
 */
package com.example.speech_to_text;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Translates typed or spoken text from the stored source language to the stored target language
 * through an Apertium APY server: the preference "translate_server" when set, else
 * R.string.translate_server.
 */
public class Translate extends AppCompatActivity {
    /**
     * Matched in onActivityResult so that only the recognizer's reply fills the text field.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 100;
    LinearLayout source_language, target_language;
    ImageView source_flag, target_flag;
    TextView source_name, target_name, result;
    EditText editText;
    Button mic, translate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        source_language = findViewById(R.id.translate_source);
        source_flag = findViewById(R.id.translate_source_flag);
        source_name = findViewById(R.id.translate_source_name);
        target_language = findViewById(R.id.translate_target);
        target_flag = findViewById(R.id.translate_target_flag);
        target_name = findViewById(R.id.translate_target_name);
        editText = findViewById(R.id.translate_text);
        mic = findViewById(R.id.translate_mic);
        translate = findViewById(R.id.translate_button);
        result = findViewById(R.id.translate_result);

        // The adapters store each round flag's id as decimal text under "sp" and "tr".
        showLanguage(source_flag, source_name, "sp", "language_name");
        // Both labels are read once, in onCreate. A language chosen later shows only in a new
        // Translate, which the selection screens start after a tap.
        showLanguage(target_flag, target_name, "tr", "target_name");

        source_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Translate.this, Select_Language.class);
                // With call "2" the source list leads back to a new Translate rather than to
                // Voice_Massage.
                intent.putExtra("call", "2");
                startActivity(intent);
            }
        });

        target_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Translate.this, Target_language_Select.class));
            }
        });

        mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceInput();
            }
        });

        translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on the UI thread before the worker starts, so the thread works on a fixed
                // value.
                final String text = editText.getText().toString();
                // Only the exact empty string is refused; text made only of spaces is still sent.
                if (text.equals("")) {
                    Toast.makeText(Translate.this, "Empty Text Can't Translate", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request runs off the UI thread; its answer comes back to it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String translated = translate(text);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    result.setText(translated);
                                }
                            });
                        } catch (final Exception e) {
                            // Concatenating with "" turns a null exception message into the text
                            // "null".
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Translate.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * A language that is not chosen yet shows the not_chosen word and no flag.
     */
    private void showLanguage(ImageView flag, TextView name, String flag_key, String name_key) {
        String flag_id = Select_Language.getPreference(getApplicationContext(), flag_key);
        if (flag_id.equals("")) {
            name.setText(R.string.not_chosen);
        } else {
            // Integer.parseInt turns the stored decimal text back into the drawable id, e.g. the
            // text of R.drawable.spain_round gives that id again.
            flag.setImageResource(Integer.parseInt(flag_id));
            // The name is read only when a flag is stored, so a stored name without a flag still
            // shows not_chosen.
            name.setText(Select_Language.getPreference(getApplicationContext(), name_key));
        }
    }

    private void startVoiceInput() {
        // The recognizer gets the full source code, e.g. en-US, while translate cuts it to en.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Select_Language.getPreference(getApplicationContext(), "language_code"));
        try {
            // Throws ActivityNotFoundException when no app handles the recognizer intent; that
            // case becomes a toast instead of a crash.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, "Voice Input not Supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other request codes, cancelled recognitions and missing data leave the text
        // as it is.
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && null != data) {
            // Only the first of the recognizer's results is kept, e.g. [hello, yellow] fills in
            // hello.
            editText.setText(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    /**
     * GET <server>/translate?langpair=<src>|<tgt>&q=<text>, the codes cut to their language part
     * (en-US gives en). An HTTP error throws with the answer's explanation when it has one.
     */
    private String translate(String text) throws Exception {
        // A stored server takes precedence over the built-in resource; the empty string means none
        // was stored.
        String server = Select_Language.getPreference(getApplicationContext(), "translate_server");
        if (server.equals("")) {
            server = getString(R.string.translate_server);
        }
        // Example: language_code en-US and target_code es-ES give en|es, which URLEncoder sends as
        // en%7Ces.
        String langpair = language_part("language_code") + "|" + language_part("target_code");
        // Both parameters are UTF-8 encoded, so spaces, the bar and non-ASCII text survive. The
        // server value is used as is and must include its scheme, or new URL throws
        // MalformedURLException.
        URL url = new URL(server + "/translate?langpair=" + URLEncoder.encode(langpair, "UTF-8")
                + "&q=" + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // For status 400 and above the body comes on the error stream, because getInputStream
            // throws for those statuses.
            if (connection.getResponseCode() >= 400) {
                String answer = read(connection.getErrorStream());
                // Only a body starting with { is parsed as JSON, so other bodies fall back to the
                // status. Example: a 400 whose explanation is "That pair is not installed" throws
                // with that text, and an empty 400 body throws "HTTP 400".
                String explanation = answer.startsWith("{") ? new JSONObject(answer).optString("explanation") : "";
                throw new IOException(explanation.equals("") ? "HTTP " + connection.getResponseCode() : explanation);
            }
            // A success must hold responseData.translatedText. A missing field throws
            // JSONException, which the caller shows like any other failure.
            return new JSONObject(read(connection.getInputStream())).getJSONObject("responseData").getString("translatedText");
        } finally {
            // Runs on success and on every throw, so the connection is always released.
            connection.disconnect();
        }
    }

    private String language_part(String key) {
        // Keeps the part before the first hyphen. A code with no hyphen stays whole, and an unset
        // key gives the empty string.
        return Select_Language.getPreference(getApplicationContext(), key).split("-")[0];
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The error stream can be null when the answer has no body; the result is then the empty
        // string.
        if (in != null) {
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, and each pass copies only the n bytes it filled.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        // The bytes are decoded once at the end, so a UTF-8 character split across two buffer
        // reads stays whole.
        return out.toString("UTF-8");
    }
}
