/*
 * Lets the user pick a target language from a searchable list. onCreate registers the search
 * watcher, fills the list from four parallel arrays and attaches Adapter_for_target_language. Each
 * text change builds a filtered copy from the full list and passes it to the adapter's update. The
 * adapter, not this activity, saves the choice and opens Translate.
 */
package com.example.speech_to_text;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public class Target_language_Select extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Filled once with all 28 entries. The adapter's update copies what it is given, so this list
     * stays complete and each search starts from every language.
     */
    ArrayList<Model_Class_Target> list;
    Adapter_for_target_language adapter_for_target_language;
    EditText search;
    TextToSpeech tts;

    /**
     * Parallel to target_language_code, flag and roundflag: index i of each array is one language.
     * For example, index 25 is Hindi, hi-IN and the two India drawables. A new entry must go at
     * the same index in all four arrays.
     */
    String [] target_language_name = {"English" ,"Bengali","Danish" ,"Dutch","Indonesian" ,"Spanish","French" ,
            "Italian" ,"Icelandic" , "Hungarian" ,"Dutch" ,"Portuguese" ,"Sinhala" ,"Sundanese" ,
            "Finnish " ,"Turkish" , "Greek" ,"Russian" ,"Arabic" ,"Persian" ,"Thai" ,"Korean" ,
            "Nepali" ,"Urdu" ,"Arabic(UAE)" ,"Hindi" ,"Chinese" ,"Japanese"};

    String [] target_language_code = {"en-US" ,"bn-BD","da-DK","nl-NL","id-ID","es-ES","fr-FR","it-IT","is-IS","hu-HU","nl-NL","pt-BR","si-LK","su-ID","fi-FI",
            "tr-TR","el-GR","ru-RU","ar-SA","fa-IR","th-TH","ko-KR","ne-NP","ur-PK","ar-AE","hi-IN","zh","ja-JP"};

    int [] flag = {R.drawable.america , R.drawable.bangladesh , R.drawable.denmark , R.drawable.netherlands ,
            R.drawable.indonesia , R.drawable.spain , R.drawable.france , R.drawable.italy , R.drawable.iceland, R.drawable.hungary  , R.drawable.netherlands ,
            R.drawable.brazil , R.drawable.sri_lanka , R.drawable.indonesia , R.drawable.finland , R.drawable.turkey , R.drawable.greece , R.drawable.russia , R.drawable.ic_059_saudi_arabia , R.drawable.iran ,
            R.drawable.thailand , R.drawable.south_korea , R.drawable.nepal , R.drawable.pakistan , R.drawable.united_arab_emirates , R.drawable.india , R.drawable.china , R.drawable.japan};

    int [] roundflag = {R.drawable.unitedstatesofamerica_round , R.drawable.bangladesh_round , R.drawable.denmark_round , R.drawable.netherlands_round ,
            R.drawable.indonesia_round , R.drawable.spain_round , R.drawable.france_round , R.drawable.italy_round , R.drawable.iceland_round, R.drawable.hungary_round  , R.drawable.netherlands_round ,
            R.drawable.brazil_round , R.drawable.srilanka_round , R.drawable.indonesia_round , R.drawable.finland__round , R.drawable.turkey_round , R.drawable.greece_round , R.drawable.russia_round , R.drawable.saudiarabia_round , R.drawable.iran_round ,
            R.drawable.thailand_round , R.drawable.southkorea_round , R.drawable.nepal_round , R.drawable.pakistan_round , R.drawable.unitedarabemirates_round , R.drawable.india_round , R.drawable.china_round , R.drawable.japan_round};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_language__select);
        list = new ArrayList<>();
        recyclerView = findViewById(R.id.target_recycler);
        search = findViewById(R.id.target_search);

        // The watcher is registered before the adapter is built below. It reads the adapter field
        // only when the text changes, and that happens after onCreate has assigned the field.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Caps input turns on at the first keystroke. Since both sides are lowercased,
                // typing "ARA" keeps Arabic and Arabic(UAE).
                search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                ArrayList<Model_Class_Target> model_class_targets = new ArrayList<>();
                for (Model_Class_Target mo : list) {
                    // The match ignores case, and an empty query keeps every entry.
                    if (mo.getName().toLowerCase(Locale.ROOT).contains(charSequence.toString().toLowerCase(Locale.ROOT))) {
                        model_class_targets.add(mo);
                    }
                    adapter_for_target_language.update(model_class_targets);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        adapter_for_target_language = new Adapter_for_target_language(this ,get_list_of_language());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter_for_target_language);

    }
    /**
     * Appends every entry to the list field and returns that same object, so calling it again
     * would duplicate all 28 rows. Unlike the source-language screen, there is no catch here. Any
     * array shorter than target_language_name makes this throw ArrayIndexOutOfBoundsException.
     */
    public ArrayList<Model_Class_Target> get_list_of_language(){

        for (int i=0 ; i<target_language_name.length; i++){
            list.add(new Model_Class_Target(target_language_name[i] , target_language_code[i] , flag[i] , roundflag[i]));
        }
        return list;
    }

}
