/*
 * Lists language categories by name, each on a background drawn at random from Config.gradients,
 * and hands the tapped LangCatModel to the listener. onBindViewHolder reads the entry at the
 * position, sets its name and attaches the click handler through bind. getItemViewType returns the
 * position, so each row is a separate view type and its holder is reused only for that same
 * position.
 */
package com.peltedex.videostatusapps.sad.video.status.fnadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatModel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;

import java.util.List;
import java.util.Random;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.MyViewHolder> {


    private Context mcontext;
    private List<LangCatModel> languageCategories;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the language entry of the tapped row.
         */
        void onItemClick(LangCatModel videoCategories);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_pip;
        TextView txtlanguagename ;


        RelativeLayout roul_pip;


        MyViewHolder(View view) {
            super(view);
            this.txtlanguagename = view.findViewById(R.id.txt_artistname_item);


            this.roul_pip = view.findViewById(R.id.roul_pip);

        }

        /**
         * The handler captures the entry itself, so a tap reports the model bound here and not a
         * position.
         */
        void bind(final LangCatModel langCatModel, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(langCatModel);


                }
            });
        }
    }


    public LangAdapter(Context mcontext, List<LangCatModel> languageCategories, LangAdapter.OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.languageCategories = languageCategories;
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        return languageCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LangAdapter.MyViewHolder myViewHolder, int position) {
        final LangCatModel entry = languageCategories.get(position);
        myViewHolder.bind(languageCategories.get(position), onItemClickListener);

        myViewHolder.txtlanguagename.setText(entry.getLanguageName());


        // A new Random picks an index from 0 to length − 1 on every bind, so a row's gradient can
        // change each time it is rebound. An empty gradients array would make nextInt throw
        // IllegalArgumentException.
        myViewHolder.roul_pip.setBackground(ContextCompat.getDrawable(mcontext, Config.gradients[new Random().nextInt(Config.gradients.length)]));
    }

    @NonNull
    public LangAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new LangAdapter.MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.artist_language_list_item, viewGroup, false));
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
