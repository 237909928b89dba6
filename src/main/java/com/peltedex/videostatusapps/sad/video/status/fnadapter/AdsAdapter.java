/*
 * Shows a list of AdData entries as cards with a title, rating, download count, description and an
 * icon loaded through Glide. onCreateViewHolder inflates item_listads, and MyViewHolder looks up
 * its views once. onBindViewHolder passes the adapter's listener and the position to bind. bind
 * reads the entry from the adapter's list and wires the card's click to report that position.
 */
package com.peltedex.videostatusapps.sad.video.status.fnadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.AdModel;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.MyViewHolder> {
    /**
     * The caller's list is kept as given, not copied, so the row count and every bind read its
     * current contents.
     */
    private List<AdModel.AdData> Ads;
    private final Context context;
    private final AdsAdapter.OnItemClickListener listener;

    /**
     * An inner class, so bind can read the enclosing adapter's list and context directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RequestBuilder<Drawable> load;
        TextView disc;
        TextView downloadCount;
        CardView card_disc;
        ImageView imageView;
        RequestManager with;
        TextView txtRate;
        TextView txtTitle;


        MyViewHolder(View view) {
            super(view);
            this.txtTitle = view.findViewById(R.id.txt);
            this.card_disc = view.findViewById(R.id.card_disc);
            this.imageView = view.findViewById(R.id.img);
            this.disc = view.findViewById(R.id.Disc);
            this.downloadCount = view.findViewById(R.id.downloadCount);
            this.txtRate = view.findViewById(R.id.txtRate);



        }



        /**
         * The click handler captures the position passed in at bind time, so a tap reports that
         * number until the row is bound again.
         */
        void bind(AdsAdapter.OnItemClickListener onItemClickListener, int position) {
            txtTitle.setText(Ads.get(position).getAdTitle());
            txtRate.setText(Ads.get(position).getAdStar());
            downloadCount.setText(Ads.get(position).getAdDownload());
            disc.setText(Ads.get(position).getAdDesc());

            this.with = Glide.with(AdsAdapter.this.context);
            // String.valueOf turns a null icon into the text "null" rather than passing null to
            // Glide.
            this.load = with.load(String.valueOf(AdsAdapter.this.Ads.get(position).getAdIcon()));
            this.requestOptions = new RequestOptions();
            // The placeholder shows while loading and the error drawable on failure. The disk
            // cache is off, so an image not held in memory is fetched again, and the result
            // cross-fades in.
            load.apply(this.requestOptions.placeholder(R.drawable.ic_loadimage_placeholder)
                    .error(R.drawable.ic_loadimage_error).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)).transition(DrawableTransitionOptions.withCrossFade()).into(this.imageView);
            card_disc.setOnClickListener(new View.OnClickListener() {
               @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);

                }
           });


        }

        /**
         * Replaced with a new instance on every bind and read only inside bind.
         */
        RequestOptions requestOptions;
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public AdsAdapter(Context context, List<AdModel.AdData> list, AdsAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.listener = onItemClickListener;
        this.Ads = list;
        Log.d("backpresstesting", "in1=adadapter=paramList=" + list);
    }

    public int getItemCount() {

        return this.Ads.size();
    }

    public void onBindViewHolder(@NonNull AdsAdapter.MyViewHolder myViewHolder, int i) {


        myViewHolder.bind(this.listener, i);
    }

    @NonNull
    public AdsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AdsAdapter.MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_listads, viewGroup, false));
    }


}
