/*
 * Shows the source-language rows and records the tapped one. Each row shows an entry's code, name
 * and flag. Tapping the name writes the code, name and round-flag id through
 * Select_Language.setPreference, closes the hosting activity and opens one of two screens, chosen
 * by the translate_activity string. update swaps in a fresh copy of a filtered list and redraws.
 */
package com.example.speech_to_text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Adapter_for_language extends RecyclerView.Adapter<Adapter_for_language.ViewHolder> {
    Context context;
    ArrayList<Model_Class_Target> model_classes = new ArrayList<>();
    /**
     * Compared with "1" on each tap: "1" opens Voice_Massage, any other value opens Translate.
     */
    String translate_activity ;
    String language_activity;

    /**
     * Keeps the caller's list object itself until update replaces it. The context must be an
     * Activity, because the click handler casts it to call finish.
     */
    public Adapter_for_language(Context context, ArrayList<Model_Class_Target> model_classes, String translate_activity) {
        this.context = context;
        this.model_classes = model_classes;
        this.translate_activity = translate_activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem , parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.code.setText(model_classes.get(position).getCode());
        holder.name.setText(model_classes.get(position).getName());
        holder.image_view_flag.setImageResource(model_classes.get(position).getFlag());

        // The listener sits on the name view alone; the code and flag views get none here.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Select_Language.setPreference(context,"language_code",model_classes.get(position).getCode());
                Select_Language.setPreference(context,"language_name",model_classes.get(position).getName());
                // The round-flag drawable id is an int, but setPreference takes only strings, so
                // it is saved as decimal text and has to be parsed back to be used as a drawable
                // id.
                String sp = String.valueOf(model_classes.get(position).getRoundflag());
                Select_Language.setPreference(context,"sp",sp);

                if (translate_activity.equals("1")){
                    Intent intent = new Intent(context, Voice_Massage.class);
                    ((Activity)context).finish();
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, Translate.class);
                    ((Activity)context).finish();
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return model_classes.size();

    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView code;
        private ImageView image_view_flag;
        private ViewHolder(View view){
            super(view);
            name = view.findViewById(R.id.langiage_name);
            code = view.findViewById(R.id.Language_code);
            image_view_flag = view.findViewById(R.id.image_view_select_langage);



        }
    }
    /**
     * Copies models into a new list rather than keeping the argument, then redraws every row at
     * once with no per-row animation.
     */
    public void update(ArrayList<Model_Class_Target> models){
      model_classes = new ArrayList<>();
      model_classes.addAll(models);
      notifyDataSetChanged();
  }

}
