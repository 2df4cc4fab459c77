/*
 * Lists target apps and shares the text currently held by Voice_Massage's EditText with whichever
 * one is tapped. onCreate loads a banner and two native ads, then calls initialize() to bind the
 * layout fields before any listener is attached. Seven targets route through this activity's own
 * onClick switch, and gmail and twitter use inline listeners. Every one of these paths checks for
 * empty text first and then calls sendToApp, which reads the text again at send time. As a result,
 * edits made in Voice_Massage before this screen opened are what gets sent.
 */
package com.example.speech_to_text;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.speech_to_text.AdsRelated.AdsManager;

public class Voice_Msg_Select_App extends AppCompatActivity implements View.OnClickListener{

    /**
     * One tappable row per target app; each is null until initialize() runs.
     */
    LinearLayout gmail, twitter,wechat,viber,skype,
             line, telegram,hangout,bbm;
      LinearLayout whatsapp,messenger;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrol_able);
        getSupportActionBar().setTitle("Select App");

        // The banner goes into adBanner. Both native frames are filled with the same ad layout,
        // one call per frame.
        FrameLayout frameLayout = findViewById(R.id.adNative);
        FrameLayout frameLayout2 = findViewById(R.id.fbNative2);
        FrameLayout frameLayout3 = findViewById(R.id.adBanner);
        AdsManager.getInstance().showFacebookSmartBanner(this,frameLayout3);

        AdsManager.getInstance().showFacebookNativeAd(this,frameLayout, R.layout.fb_native_moreapps);
        AdsManager.getInstance().showFacebookNativeAd(this,frameLayout2, R.layout.fb_native_moreapps);
        // Must run before the setOnClickListener calls below; the fields are null until it assigns
        // them.
        initialize();

        // These seven rows share this activity as their listener and are told apart by view id in
        // onClick.
        wechat.setOnClickListener(this);
        viber.setOnClickListener(this);
        skype.setOnClickListener(this);
        line.setOnClickListener(this);
        telegram.setOnClickListener(this);
        hangout.setOnClickListener(this);
        bbm.setOnClickListener(this);
        // Gmail and Twitter use their own listeners but follow the same empty-check-then-sendToApp
        // flow as the switch.
        gmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.google.android.gm","gmail");

                }
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.twitter.android","Twitter");

                }
            }
        });




    }

    /**
     * Binds the rows by id. A wrong or missing id leaves that field null, and attaching its
     * listener would then fail.
     */
    private void initialize(){
        gmail=findViewById(R.id.gmail);
        twitter=findViewById(R.id.tweter);
        wechat=findViewById(R.id.wechat);
        viber=findViewById(R.id.viber);
        skype=findViewById(R.id.skype);
        line=findViewById(R.id.line);
        telegram=findViewById(R.id.telegram);
        hangout=findViewById(R.id.hangout);
        bbm=findViewById(R.id.bbm);




    }

    /**
     * Each case runs the same check: empty text shows a toast, otherwise the text goes to that
     * app's package through sendToApp.
     */
    @Override
    public void onClick(View view) {
        // Each case calls getResult() for the check, and sendToApp calls it again, so both reads
        // see the field as it stands at the tap. Views whose ids are not listed do nothing.
        switch (view.getId()){
            case R.id.wechat:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.tencent.mm","WeChat");

                }
                break;
            case R.id.viber:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.viber.voip","Viber");

                }
                break;
            case R.id.skype:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.skype.raider","skype");

                }
                break;
            case R.id.line:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("jp.naver.line.android","Line");

                }
                break;
            case R.id.telegram:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("org.telegram.messenger","\t\n" +
                            "Editors' ChoiceEditors' Choice\n" +
                            "Telegram");

                }
                break;
            case R.id.hangout:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.google.android.talk","Hangout");

                }
                break;
            case R.id.bbm:
                if (Voice_Massage.getResult().equals("")){
                    toast();
                }
                else {
                    sendToApp("com.bbm.enterprise","BBM");

                }
                break;
        }
    }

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

    /**
     * Takes the text from Voice_Massage.getResult() at send time. It falls back to the store page
     * when the package cannot take the share.
     */
    public void sendToApp(String id,String appname){
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, Voice_Massage.getResult());
        share.setType("text/plain");

        // For example, sendToApp("com.viber.voip", "Viber") with Viber absent throws, and the user
        // gets the "Viber:not Installed" toast and its store page.
        share.setPackage(id);
        try {
            this.startActivity(share);
        } catch (ActivityNotFoundException e) {
            notInstalledAppDownloadLink(id,appname);
        }
    }

    public void notInstalledAppDownloadLink(String id,String appname){
        // The store page is opened right after the toast, when a store app is present.
        Uri uri = Uri.parse("market://details?id="+id);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The toast text is the appname argument followed by ":not Installed", exactly as passed
        // by the caller.
        Toast.makeText(this, appname+":not Installed", Toast.LENGTH_SHORT).show();
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }

    }
    /**
     * Shared by every empty-text branch in this activity, with the same wording as in
     * Voice_Massage.
     */
    public void toast(){
        Toast.makeText(this, "Empety Massage Can't Send", Toast.LENGTH_SHORT).show();

    }
}
