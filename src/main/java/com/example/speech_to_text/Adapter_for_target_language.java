/*
 * Shows the target-language rows and records the tapped one. Binding fills each row's name, code
 * and flag. Tapping the name saves the round-flag id under "tr", the name under "target_name" and
 * the code under "target_code". It then starts Translate without finishing the current screen, so
 * that screen stays on the back stack. update replaces the list with a copy of its argument and
 * redraws every row.
 */
package com.example.speech_to_text;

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

public class Adapter_for_target_language extends RecyclerView.Adapter<Adapter_for_target_language.Viewholder> {

    Context context;
    ArrayList<Model_Class_Target> model_class_targets;

    /**
     * Keeps the caller's list object as is until the first update call replaces it.
     */
    public Adapter_for_target_language(Context context, ArrayList<Model_Class_Target> model_class_targets) {
        this.context = context;
        this.model_class_targets = model_class_targets;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_target  , parent , false);
        return  new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {

        holder.name.setText(model_class_targets.get(position).getName());
        holder.code.setText(model_class_targets.get(position).getCode());
        holder.imageView.setImageResource(model_class_targets.get(position).getFlag());

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // String.valueOf turns the drawable id into decimal text because setPreference
                // stores only strings.
                String roundimage = String.valueOf(model_class_targets.get(position).getRoundflag());
                Select_Language.setPreference(context , "tr" , roundimage);
                Select_Language.setPreference(context, "target_name", model_class_targets.get(position).getName());
                Select_Language.setPreference(context, "target_code", model_class_targets.get(position).getCode());

                // Unlike the source-language adapter, this one calls no finish, so pressing back
                // from Translate returns to this list.
                Intent intent = new Intent(context , Translate.class);
                context.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {
        return model_class_targets.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView name;
        TextView code;
        ImageView imageView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.target_name);
            code = itemView.findViewById(R.id.target_code);
            imageView = itemView.findViewById(R.id.target_image);

        }
    }

    /**
     * A fresh copy means the filtered list never aliases the activity's full list, so later
     * searches still see every entry.
     */
    public void update(ArrayList<Model_Class_Target> models){
        model_class_targets = new ArrayList<>();
        model_class_targets.addAll(models);
        notifyDataSetChanged();
    }
}
