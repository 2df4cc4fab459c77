/*
 * Lets the user pick a source language from a searchable list. onCreate builds 28 entries from
 * four parallel arrays. It hands them to Adapter_for_language along with the "call" extra from the
 * launching intent, and refilters on each change of the search box. The static setPreference and
 * getPreference pair read and write strings in the private "con_name" preference file, and both
 * adapters use the setter to record choices.
 */
package com.example.speech_to_text;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public class Select_Language extends AppCompatActivity {
    RecyclerView recyclerView;
    Adapter_for_language adapterForlanguage;
    ArrayList<Model_Class_Target> list;
    EditText edt_search;
    /**
     * Parallel to language_name, flag and roundflag: index i of each array describes the same
     * language. For example, index 1 is bn-BD, Bengali and the two Bangladesh drawables, so a new
     * language must go at the same index in all four arrays.
     */
    String [] language_code = {"en-US" ,"bn-BD","da-DK","nl-NL","id-ID","es-ES","fr-FR","it-IT","is-IS","hu-HU","nl-NL","pt-BR","si-LK","su-ID","fi-FI",
            "tr-TR","el-GR","ru-RU","ar-SA","fa-IR","th-TH","ko-KR","ne-NP","ur-PK","ar-AE","hi-IN","zh","ja-JP"};

    String [] language_name = {"English" ,"Bengali","Danish" ,"Dutch","Indonesian" ,"Spanish","French" ,
                                "Italian" ,"Icelandic" , "Hungarian" ,"Dutch" ,"Portuguese" ,"Sinhala" ,"Sundanese" ,
                                "Finnish " ,"Turkish" , "Greek" ,"Russian" ,"Arabic" ,"Persian" ,"Thai" ,"Korean" ,
                                "Nepali" ,"Urdu" ,"Arabic(UAE)" ,"Hindi" ,"Chinese" ,"Japanese"};

    int [] flag ={R.drawable.america , R.drawable.bangladesh , R.drawable.denmark , R.drawable.netherlands ,
                  R.drawable.indonesia , R.drawable.spain , R.drawable.france , R.drawable.italy , R.drawable.iceland, R.drawable.hungary  , R.drawable.netherlands ,
                  R.drawable.brazil , R.drawable.sri_lanka , R.drawable.indonesia , R.drawable.finland , R.drawable.turkey , R.drawable.greece , R.drawable.russia , R.drawable.ic_059_saudi_arabia , R.drawable.iran ,
                  R.drawable.thailand , R.drawable.south_korea , R.drawable.nepal , R.drawable.pakistan , R.drawable.united_arab_emirates , R.drawable.india ,
                  R.drawable.china , R.drawable.japan};

    int [] roundflag = {R.drawable.unitedstatesofamerica_round , R.drawable.bangladesh_round , R.drawable.denmark_round , R.drawable.netherlands_round ,
                        R.drawable.indonesia_round , R.drawable.spain_round , R.drawable.france_round , R.drawable.italy_round , R.drawable.iceland_round, R.drawable.hungary_round  , R.drawable.netherlands_round ,
                        R.drawable.brazil_round , R.drawable.srilanka_round , R.drawable.indonesia_round , R.drawable.finland__round , R.drawable.turkey_round , R.drawable.greece_round , R.drawable.russia_round , R.drawable.saudiarabia_round , R.drawable.iran_round ,
                        R.drawable.thailand_round , R.drawable.southkorea_round , R.drawable.nepal_round , R.drawable.pakistan_round , R.drawable.unitedarabemirates_round , R.drawable.india_round , R.drawable.china_round , R.drawable.japan_round};
            @Override
            protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_select__language);
            // Filled once by get_list_of_language and never changed afterwards. The adapter's
            // update replaces its own reference with a copy, so every search starts from all
            // entries.
            list = new ArrayList<>();

            // Passed to the adapter, which opens Voice_Massage when this equals "1" and Translate
            // otherwise.
            String translate_activity = getIntent().getStringExtra("call");

            recyclerView = findViewById(R.id.recycler);
            edt_search = findViewById(R.id.search_text);
            adapterForlanguage = new Adapter_for_language(this , get_list_of_language() , translate_activity);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            recyclerView.setAdapter(adapterForlanguage);
            edt_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The box switches to capital letters once typing starts. The match below
                    // lowercases both sides, so typing "IND" still keeps Indonesian and Hindi.
                    edt_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS );
                    // Rebuilt from scratch on every text change, so deleting characters widens the
                    // result again.
                    ArrayList<Model_Class_Target> models = new ArrayList<>();

                    for (Model_Class_Target d : list){

                        // keep the languages whose name contains the search text, in any case
                        if (d.getName().toLowerCase(Locale.ROOT).contains(s.toString().toLowerCase(Locale.ROOT))){
                            models.add(d);

                        }
                        adapterForlanguage.update(models);
                    }


                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

      }

    /**
     * Saves one string to the "con_name" file in private mode. commit writes synchronously and
     * reports whether it succeeded, so the value exists before the next activity reads it.
     */
    public static boolean setPreference(Context c, String key, String value) {
        SharedPreferences sp = c.getSharedPreferences("con_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        return edit.commit();
    }

    /**
     * Returns an empty string when the key was never saved, so a missing key looks the same as a
     * stored empty value.
     */
    public static String getPreference(Context c, String key) {
        SharedPreferences sp = c.getSharedPreferences("con_name", Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

        /**
         * Appends to the list field and returns that same object, so a second call would add every
         * language again. Index i takes one element from each of the four arrays. If any array is
         * shorter than language_name, the exception is swallowed and the list ends at that index.
         */
        public ArrayList<Model_Class_Target> get_list_of_language(){
        try {
            for (int i=0; i<language_name.length; i++){
                list.add(new Model_Class_Target(language_name[i] , language_code[i], flag[i] ,roundflag[i]));
            }
        }catch (Exception e){
        }
        return list;
        }

}
