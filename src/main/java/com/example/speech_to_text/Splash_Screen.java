/*
 * Shows the start screen with ads and two actions. onCreate hides the action bar, initializes the
 * ad SDK through the AdsManager singleton and starts loading an interstitial. It then fills the
 * banner and native-ad containers. Tapping the start card opens MainActivity, closes this screen
 * and asks for the interstitial. The privacy-policy text opens the policy page in a browser.
 */
package com.example.speech_to_text;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.speech_to_text.AdsRelated.AdsManager;

import java.util.Objects;

public class Splash_Screen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        // requireNonNull makes a missing action bar fail here with a NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // Initialization is called before the interstitial load and the ad views below.
        AdsManager.getInstance().initializeFacebookSdk(this);
        AdsManager.getInstance().loadFacebookInterstitial(getApplicationContext());

        FrameLayout nativeAdContainer = findViewById(R.id.adNative);
        FrameLayout adContainer = findViewById(R.id.adBanner);
        AdsManager.getInstance().showFacebookSmartBanner(this, adContainer);

        AdsManager.getInstance().showFacebookNativeAd(this,nativeAdContainer, R.layout.fb_native_mainscreen);

        CardView cardView = findViewById(R.id.splash_start);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Splash_Screen.this , MainActivity.class));
                // finish takes the splash screen off the back stack, so pressing back from
                // MainActivity does not return here.
                finish();
                AdsManager.getInstance().showFacebookInterstitial(Splash_Screen.this);
            }
        });
        TextView tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                // CATEGORY_BROWSABLE limits the match to activities that can be opened from a
                // link, such as a web browser.
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                viewIntent.setData(Uri.parse("https://policy.example/privacy-policy.html"));
                startActivity(viewIntent);
            }
        });

    }
}
