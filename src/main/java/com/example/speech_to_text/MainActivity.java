/*
 * Home screen with two buttons, each of which starts another activity. One opens Voice_Massage
 * directly. The other opens Select_Language with call "2", so that the source language chosen
 * there carries on to Translate.
 */
package com.example.speech_to_text;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen that the splash opens: voice messages, or translation by way of the source
 * language list.
 */
public class MainActivity extends AppCompatActivity {
    Button voice_message, translate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null for both
        // buttons.
        setContentView(R.layout.activity_main);

        voice_message = findViewById(R.id.voice_message);
        translate = findViewById(R.id.translate);

        voice_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Voice_Massage.class));
            }
        });

        translate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any call but "1" makes the chosen source language lead on to Translate.
                Intent intent = new Intent(MainActivity.this, Select_Language.class);
                intent.putExtra("call", "2");
                startActivity(intent);
            }
        });
    }
}
