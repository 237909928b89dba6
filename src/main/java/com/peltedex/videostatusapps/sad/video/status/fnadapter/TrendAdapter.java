/*
 * Lists trending tag entries as rows that show the tag name over a background picked at random
 * from Config.gradients. A tapped row's entry goes to the OnItemClickListener passed to the
 * constructor. The list is kept by reference, and its size and items are read on each count and
 * bind.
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

import com.bumptech.glide.Glide;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendsCatData;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;

import java.util.List;
import java.util.Random;

public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.MyViewHolder> {

    /**
     * The adapter keeps the caller's list object, so its size and items are read on every
     * getItemCount and onBindViewHolder call; changes to it reach the screen only when rows are
     * rebound.
     */
    private List<TrendsCatData> videoCategories2;

    private Context mcontext;
    private OnItemClickListener onItemClickListener;

    public TrendAdapter(Context context, List<TrendsCatData> posterItemArrayList, OnItemClickListener onItemClickListener) {
        this.mcontext = context;
        this.videoCategories2 = posterItemArrayList;
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getItemCount() {
        return videoCategories2.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The entry is fetched once here and captured by the click listener below, so a tap
        // reports the entry this row was bound with.
        final TrendsCatData videoCategory = videoCategories2.get(position);
        holder.bind(videoCategories2.get(position), onItemClickListener);
        holder.textView.setText(videoCategory.getTagName());

        Glide.with(mcontext);

        // Replaces the listener that bind set just above; both pass the same entry to the
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(videoCategory);
            }
        });

        // A new Random is made on each bind, so a row can get a different gradient each time it is
        // rebound; if Config.gradients is empty, nextInt(0) throws IllegalArgumentException.
        Random rand = new Random();
        int value = rand.nextInt(Config.gradients.length);
        holder.roul_pip.setBackground(ContextCompat.getDrawable(mcontext, Config.gradients[value]));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alltrendingtag_list_item, parent, false));
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and inflates a new one for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(TrendsCatData item);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView total, textView;
        RelativeLayout roul_pip;
        MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_artistname_item);
            roul_pip = itemView.findViewById(R.id.roul_pip);
        }
        void bind(final TrendsCatData videoCategories, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(videoCategories);
                }
            });
        }
    }
}
