/*
 * Turns speech into editable text and passes that text to other apps. A mic tap starts the
 * platform speech recognizer in the stored language. onActivityResult shows the candidate phrases
 * in a dialog, and the chosen phrase replaces the EditText contents. Each send button rereads the
 * field through getResult() and shows a toast when it is empty. Otherwise it fires a share intent
 * aimed at one package, and opens that package's store page when the package cannot take it.
 * Select_Language and Voice_Msg_Select_App, both opened from here, handle the language choice and
 * the longer app list.
 */
package com.example.speech_to_text;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.speech_to_text.AdsRelated.AdsManager;

import java.util.ArrayList;

/**
 * Records a voice message, lets the user pick one recognition result, and forwards the text to a
 * messaging app. editText and result_in_string are static, so Voice_Msg_Select_App reads the text
 * through getResult() and depends on this activity having run onCreate first.
 */
public class Voice_Massage extends AppCompatActivity {
    /**
     * Ties the launch in startVoiceInput to the branch in onActivityResult; results arriving with
     * any other request code are ignored.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Reassigned from the stored preference on every startVoiceInput call, so it only holds the
     * code used for the latest recognition.
     */
    String language;
    ImageView speak_button,imageView_snd_app,imageView_imo,imageView_msg;
    ImageView tab;
    TextView textView;
    ImageView more,cross;
    ImageView imageView_whatsapp,imageView_messenger;

    Voice_Msg_Select_App voiceMsgSelectApp;
    public static String  result_in_string;
    public static EditText editText;
    /**
     * Holds the candidate list from the most recent successful recognition; it is replaced on each
     * new result.
     */
    public ArrayList<String> result;
    LinearLayout select_language;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice__massage);
        getSupportActionBar().hide();

        FrameLayout frameLayout = findViewById(R.id.adBanner);
        AdsManager.getInstance().showFacebookSmartBanner(this,frameLayout);

        cross=findViewById(R.id.cross);
        more=findViewById(R.id.moreapp);
        editText=findViewById(R.id.edit_text);
        speak_button=findViewById(R.id.tab);
        select_language=findViewById(R.id.select_language);
        imageView_snd_app = findViewById(R.id.select_snd_app);
        imageView_imo=findViewById(R.id.imo);
        imageView_msg=findViewById(R.id.masage);
        textView=findViewById(R.id.set_language_name);
        imageView_whatsapp=findViewById(R.id.whtsapp);
        imageView_messenger=findViewById(R.id.massenger);

        // An empty stored language name means none has been chosen, so the label falls back to
        // "English"; otherwise the stored name is read a second time and shown.
        if ((Select_Language.getPreference(getApplicationContext(), "language_name")).equals("")) {
            textView.setText("English");
        } else {
            textView.setText(Select_Language.getPreference(getApplicationContext(), "language_name"));
        }


        // Clears the field, which makes every later send attempt hit the empty-text toast until
        // new text is spoken or typed.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });

        // The next screen is started before the interstitial is requested, so the ad is shown over
        // the app list.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Voice_Massage.this, Voice_Msg_Select_App.class));
                AdsManager.getInstance().showFacebookInterstitial(Voice_Massage.this);


            }
        });

        voiceMsgSelectApp=new Voice_Msg_Select_App();
        // This is only the text at creation time. Every send path calls getResult() again, which
        // overwrites this value with the current EditText contents.
        result_in_string=editText.getText().toString();
        // Launches recognition only; the text arrives later in onActivityResult, not in this
        // listener.
        speak_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startVoiceInput();

            }
        });

        imageView_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every send button calls getResult() first, so an empty field shows a toast
                // instead of sending. Whitespace-only text is not empty and is still sent.
                if (getResult().equals("")){
                    toast();
                }
                else {
                    sendWhatsapp(getResult());
                }

            }
        });


        // Does not pass the text in; sendToApp calls getResult() again itself, so it sends
        // whatever the field holds at that moment.
        imageView_messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.facebook.orca","Facebook Messenger");

                }
            }
        });


        // The first intent targets the messaging app by MIME type with an empty recipient and the
        // text as the message body. Any exception from starting it falls through to a generic text
        // share through a chooser.
        imageView_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getResult().equals("")){
                    toast();
                }
                else {

                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                        sendIntent.setType("vnd.android-dir/mms-sms");
                        sendIntent.putExtra("address", "");
                        sendIntent.putExtra("sms_body",getResult());
                        startActivity(sendIntent);
                    } catch (Exception e) {

                        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Send To");
                        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResult());
                        startActivity(Intent.createChooser(sendIntent, "Share using"));
                    }
                }



            }
        });



        // Opens the language picker with the extra "call" set to "1". The label here is set only
        // in onCreate, so a new choice shows once this activity is created again.
        select_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Voice_Massage.this,Select_Language.class);
                intent.putExtra("call","1");
                startActivity(intent);

            }
        });

        // Shows the current text, even when it is empty, then opens the app list with no empty
        // check; each button there runs its own check.
        imageView_snd_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(Voice_Massage.this, getResult(), Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(Voice_Massage.this,Voice_Msg_Select_App.class);
                startActivity(intent);

            }
        });

        // Same flow as the messenger button. For example, with the package absent, the user sees
        // "IMO:not Installed" and the store page for com.imo.android.imoim.
        imageView_imo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.imo.android.imoim","IMO");

                }

            }
        });


    }




    /**
     * Reads the language code on every call, so a choice made in Select_Language applies to the
     * next recognition without restarting this activity. The code is passed to the recognizer as
     * stored.
     */
    private void startVoiceInput() {

        language = Select_Language.getPreference(getApplicationContext(), "language_code");

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hello, How can I help you?");
        try {
            // When no recognizer activity exists, the exception is caught and a toast says so.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(this, "Voice Input not Supported", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Cancelled or data-less results leave the EditText untouched. Only a RESULT_OK with data
     * opens the chooser dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {
                result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);


                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                alert.setTitle("Choose You'r Text");

                // The array is final so the dialog listener can index into it after this method
                // has returned.
                final String[] stringArray = result.toArray(new String[0]);

                // Tapping a row replaces the field's text rather than appending to it. For
                // example, with results ["hello there", "hello their"], tapping the second row
                // sets the field to "hello their".
                alert.setItems(stringArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Indexes 0 to 4 have their own case; a sixth or later result takes the
                        // default.
                        switch (i) {
                            case 0:
                                editText.setText(stringArray[0]);
                                break;
                            case 1:
                                editText.setText(stringArray[1]);
                                break;
                            case 2:
                                editText.setText(stringArray[2]);
                                break;
                            case 3:
                                editText.setText(stringArray[3]);
                                break;

                            case 4:
                                editText.setText(stringArray[4]);
                                break;
                            default:
                                editText.setText(stringArray[i]);
                                break;
                        }

                    }
                });
                AlertDialog alertDialog = alert.create();
                // The dialog is created before it is shown so that its list view exists and can be
                // styled; setDividerHeight takes pixels.
                ListView list = alertDialog.getListView();
                list.setDivider(new ColorDrawable(Color.parseColor("#cfcfcf"))); // set color
                list.setDividerHeight(1); // set height
                alertDialog.show();
            }
        }
    }
    /**
     * Reads the EditText and refreshes the static result_in_string, so callers always get the
     * current text.
     */
    public static String getResult(){
        result_in_string=editText.getText().toString();
        return result_in_string;
    }
    /**
     * setPackage restricts the share to that one package. If no activity there handles a
     * text/plain send, startActivity throws ActivityNotFoundException and the store fallback runs
     * instead.
     */
    public void sendToApp(String id,String appname){
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getResult());
        share.setType("text/plain");

        share.setPackage(id);
        try {
            this.startActivity(share);
        } catch (ActivityNotFoundException e) {
            notInstalledAppDownloadLink(id,appname);
        }
    }
    /**
     * The toast is shown first, so the user sees it even when no app can open the market URI; in
     * that case the exception is swallowed and nothing else happens.
     */
    public void notInstalledAppDownloadLink(String id,String appname){
        Uri uri = Uri.parse("market://details?id="+id);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        Toast.makeText(this, appname+":not Installed", Toast.LENGTH_SHORT).show();
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }

    }
    /**
     * Shared by every send button's empty branch.
     */
    public void toast(){
        Toast.makeText(this, "Empety Massage Can't Send", Toast.LENGTH_SHORT).show();

    }
    /**
     * Checks twice. If the package is missing, the store fallback runs. If the package is
     * installed but no activity resolves for the send, no activity is started and no toast is
     * shown.
     */
    private void sendWhatsapp(String text) {
        if (whatsappInstalledOrNot("com.whatsapp")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
            }
        } else {
            notInstalledAppDownloadLink("com.whatsapp", "Whatsapp");
        }
    }

    /**
     * The argument is used as a package name. getPackageInfo succeeds only when that package is
     * installed and throws NameNotFoundException otherwise, which maps to false.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
