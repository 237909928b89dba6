/*
 * Lists video categories by name and total count on a fixed background, and hands the tapped
 * VidCategoryData to the listener. onBindViewHolder fills the holder from the list entry at the
 * position and attaches the click handler. getItemViewType returns the position itself, so every
 * row is its own view type and a holder is reused only for that same position.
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
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidCategoryData;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {


    private Context mcontext;
    /**
     * Stored as passed; getItemCount and each bind read it directly.
     */
    private List<VidCategoryData> videoCategories;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the category entry of the tapped row rather than its position.
         */
        void onItemClick(VidCategoryData videoCategories);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView  ;
        TextView total;
        RelativeLayout roul_pip;

        MyViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.categoryname);
            this.roul_pip  = view.findViewById(R.id.countgrp);
            this.total = view.findViewById(R.id.count);
        }

        /**
         * Sets a handler that passes the entry. onBindViewHolder then replaces it with an
         * equivalent handler for the same entry.
         */
        void bind(final VidCategoryData videoCategories, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(videoCategories);
                }
            });
        }
    }


    public CategoryAdapter(Context mcontext, List<VidCategoryData> videoCategories, CategoryAdapter.OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.videoCategories = videoCategories;
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        return videoCategories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder myViewHolder, int position) {
        final VidCategoryData entry = videoCategories.get(position);
        myViewHolder.bind(videoCategories.get(position), onItemClickListener);

        myViewHolder.textView.setText(entry.getCategoryName());
        myViewHolder.total.setText(entry.getTotalVideo());

        Glide.with(mcontext);
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(entry);
            }
        });

        // Every row gets the same cat_item6 background, whatever its position.
        myViewHolder.roul_pip.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.cat_item6));
    }

    @NonNull
    public CategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        return new CategoryAdapter.MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_item, viewGroup, false));
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
