/*
 * Feeds a RecyclerView with video rows from the given list and native ad rows that load on demand.
 * getItemViewType picks the row kind from the position, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then either maps the position back to a list index and fills
 * the counts, title and thumbnail, or starts a new ad request whose callback fills the ad holder's
 * asset views. A tapped video goes to the OnItemClickListener. An ad row's group is made visible
 * when a load succeeds and gone when it fails, and the last loaded ad is also kept in a field that
 * all ad rows share.
 */
package com.peltedex.videostatusapps.sad.video.status.fnadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Shows video rows with a native ad row at every fifth position. Ads are inserted between the
 * videos, so every list entry is shown.
 */
public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NativeAd> mAdItems;
    /**
     * Holds whichever ad loaded most recently across all ad rows; each load callback assigns it
     * and then reads the ad back from it to fill its views.
     */
    private UnifiedNativeAd nativeAd;
    private Context mcontext;

    /**
     * The caller's list, kept by reference; getItemCount and the index mapping in onBindViewHolder
     * read it on every call.
     */
    private List<VideoDatamodel> Videomodels;
    private OnItemClickListener onItemClickListener;
    /**
     * View type codes: getItemViewType returns them, and onCreateViewHolder compares against
     * AD_TYPE and treats any other value as content.
     */
    private int AD_TYPE = 0;
    private int CONTENT_TYPE = 1;


    public VideosAdapter(Context context, List<VideoDatamodel> VideoModels, OnItemClickListener onItemClickListener) {
        this.mcontext = context;
        this.Videomodels = VideoModels;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of the ad layout must be a UnifiedNativeAdView, because the cast below throws
        // ClassCastException otherwise and AdHolder registers its asset views on that root.
        if (viewType == AD_TYPE) {
            UnifiedNativeAdView ad_nativeAd =
                    (UnifiedNativeAdView) LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.nativead_gl_layout, parent, false);
            return new VideosAdapter.AdHolder(ad_nativeAd);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_display_video, parent, false);
            return new PostHolder(view);

        }
    }


    /**
     * Example: 10 videos give 10 + 8/4 = 12 rows with ads at 5 and 10, and 9 videos give 9 + 7/4 =
     * 10 rows with one ad at 5. With 0 or 1 videos, integer division truncates toward zero, so (n
     * - 2) / 4 is 0 and no ad row is added.
     */
    @Override
    public int getItemCount() {
        // the videos plus an ad at each of positions 5, 10, 15, ... that has a video after it
        return Videomodels.size() + (Videomodels.size() - 2) / 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 5, 10, 15, ... are ads and position 0 is always content.
        if (position == 0 || (position % 5) != 0)
            return CONTENT_TYPE;
        return AD_TYPE;
    }

    /**
     * The id is the position itself, so it follows the row slot rather than the video shown there.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            // Example: position 11 has ads at 5 and 10 before it, so 11 - 11/5 = 9 reads the tenth
            // video, while position 4 reads index 4 directly.
            PostHolder postHolder = (PostHolder) holder;
            // the ad rows before this position are skipped
            final VideoDatamodel videomodel = Videomodels.get(position - position / 5);

            postHolder.bind(videomodel, onItemClickListener);
            // Each count is turned into text and parsed as a long before Config.format, so a value
            // whose text is not a whole number throws NumberFormatException; the like and view
            // texts end with a bullet separator.
            postHolder.txtdownload.setText(Config.format(Long.valueOf(String.valueOf(videomodel.getDownload()))) + " downloads");
            postHolder.txtlike.setText(Config.format(Long.valueOf(String.valueOf(videomodel.getLike()))) + " likes \u2022 ");
            postHolder.txtview.setText(Config.format(Long.valueOf(String.valueOf(videomodel.getView()))) + " views \u2022 ");
            postHolder.videoTitle.setText(videomodel.getVideoTitle());

            // Trims the path and turns every backslash-escaped slash into a plain slash, so such a
            // path can load as an ordinary URL.
            String thumbpath = videomodel.getVideoThumbnailPath().trim().replace("\\/", "/");

            // Replaces the listener that bind set above; both hand the same video to the listener.
            postHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(videomodel);
                }
            });

            // Glide shows the placeholder while loading, shows the error drawable if the load
            // fails, and cross-fades the image in. The disk cache is off, so an image that has
            // left the memory cache is fetched again.
            Glide.with(mcontext).load(thumbpath+"")
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_loadimage_placeholder)
                            .error(R.drawable.ic_loadimage_error)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(postHolder.recyclerview_item_image);

        } else {
            // Every bind of an ad row, including a rebind after scrolling, builds a new AdLoader
            // with the ad unit id from resources and sends a new request; nothing is loaded ahead
            // of time.
            final AdHolder myViewHolder = (AdHolder) holder;
            AdLoader.Builder builder = new AdLoader.Builder(mcontext, mcontext.getResources().getString(R.string.native_fnad_unit_id));
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        // OnUnifiedNativeAdLoadedListener implementation.
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // The group is shown again because a recycled holder may have been
                            // hidden by an earlier failed load.
                            myViewHolder.adlineargroup.setVisibility(View.VISIBLE);
                            // Each new load destroys the ad this row showed before; the ads of
                            // other rows stay.
                            if (myViewHolder.nativeAd != null) {
                                myViewHolder.nativeAd.destroy();
                            }
                            // The holder keeps its own ad so that the next load on this holder can
                            // destroy it; the shared field gets the same ad, and the code below
                            // reads it from there.
                            myViewHolder.nativeAd = nativeAd = unifiedNativeAd;
                            // The asset views are registered with the UnifiedNativeAdView first,
                            // and setNativeAd is called last, after all of them are filled.
                            myViewHolder.nativeAdLayout.setMediaView(myViewHolder.mvAdMedia);
                            myViewHolder.nativeAdLayout.setHeadlineView(myViewHolder.ad_headline);
                            myViewHolder.nativeAdLayout.setBodyView(myViewHolder.ad_body);
                            myViewHolder.nativeAdLayout.setCallToActionView(myViewHolder.ad_call_to_action);
                            myViewHolder.nativeAdLayout.setIconView(myViewHolder.ad_app_icon);
                            myViewHolder.nativeAdLayout.setPriceView(myViewHolder.ad_price);
                            myViewHolder.nativeAdLayout.setStarRatingView(myViewHolder.ad_stars);
                            myViewHolder.nativeAdLayout.setStoreView(myViewHolder.ad_store);
                            myViewHolder.nativeAdLayout.setAdvertiserView(myViewHolder.ad_advertiser);

                            ((TextView) myViewHolder.nativeAdLayout.getHeadlineView()).setText(nativeAd.getHeadline());

                            // A missing optional asset is set INVISIBLE, which keeps its space so
                            // the layout does not shift; only the icon uses GONE and gives its
                            // space up.
                            if (nativeAd.getBody() == null) {
                                myViewHolder.nativeAdLayout.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                myViewHolder.nativeAdLayout.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) myViewHolder.nativeAdLayout.getBodyView()).setText(nativeAd.getBody());
                            }
                            if (nativeAd.getCallToAction() == null) {
                                myViewHolder.nativeAdLayout.getCallToActionView().setVisibility(View.INVISIBLE);
                            } else {
                                myViewHolder.nativeAdLayout.getCallToActionView().setVisibility(View.VISIBLE);
                                ((Button) myViewHolder.nativeAdLayout.getCallToActionView()).setText(nativeAd.getCallToAction());
                            }
                            if (nativeAd.getIcon() == null) {
                                myViewHolder.nativeAdLayout.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView) myViewHolder.nativeAdLayout.getIconView()).setImageDrawable(
                                        nativeAd.getIcon().getDrawable());
                                myViewHolder.nativeAdLayout.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (nativeAd.getPrice() == null) {
                                myViewHolder.nativeAdLayout.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                myViewHolder.nativeAdLayout.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) myViewHolder.nativeAdLayout.getPriceView()).setText(nativeAd.getPrice());
                            }
                            if (nativeAd.getStore() == null) {
                                myViewHolder.nativeAdLayout.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                myViewHolder.nativeAdLayout.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) myViewHolder.nativeAdLayout.getStoreView()).setText(nativeAd.getStore());
                            }
                            if (nativeAd.getStarRating() == null) {
                                myViewHolder.nativeAdLayout.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) myViewHolder.nativeAdLayout.getStarRatingView())
                                        .setRating(nativeAd.getStarRating().floatValue());
                                myViewHolder.nativeAdLayout.getStarRatingView().setVisibility(View.VISIBLE);
                            }
                            if (nativeAd.getAdvertiser() == null) {
                                myViewHolder.nativeAdLayout.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) myViewHolder.nativeAdLayout.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                myViewHolder.nativeAdLayout.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // Assign native ad object to the native view.
                            myViewHolder.nativeAdLayout.setNativeAd(nativeAd);

                        }
                    });
            // The failure callback only hides this holder's group and does not retry, so the group
            // stays gone until the row is bound again and a new request succeeds.
            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            myViewHolder.adlineargroup.setVisibility(View.GONE);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());


        }
    }

    /**
     * Receives the video of a tapped content row; ad rows set no click listener.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoDatamodel item);
    }

    /**
     * Holds the views of one video row: bind sets the click listener, and onBindViewHolder fills
     * the texts and the thumbnail.
     */
    public class PostHolder extends RecyclerView.ViewHolder {
        LinearLayout hscrollContainer;
        NativeAdScrollView nativeAdScrollView;
        ImageView recyclerview_item_image;
        TextView txtdownload, txtlike, videoTitle;
        TextView txtview;

        PostHolder(final View itemView) {
            super(itemView);
            recyclerview_item_image = itemView.findViewById(R.id.recyclerview_item_image);
            txtview = itemView.findViewById(R.id.txtvideo_view);
            videoTitle = itemView.findViewById(R.id.videoTitle);
            txtdownload = itemView.findViewById(R.id.txtvideo_download);
            txtlike = itemView.findViewById(R.id.txtvideo_like);
            hscrollContainer = itemView.findViewById(R.id.hscrollContainer);
        }

        void bind(final VideoDatamodel videomodels, final OnItemClickListener onItemClickListener) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onItemClickListener.onItemClick(videomodels);
                }
            });
        }
    }

    /**
     * Looks up the ad asset views once per inflated ad layout. The lookups assume each id has the
     * matching view type in nativead_gl_layout.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        UnifiedNativeAdView nativeAdLayout;
        MediaView mvAdMedia;
        TextView ad_headline;
        TextView ad_body;
        ImageView ad_app_icon;
        TextView ad_price;
        TextView ad_store;
        RatingBar ad_stars;
        Button ad_call_to_action;
        TextView ad_advertiser;
        LinearLayout adlineargroup;
        /**
         * The ad this holder currently shows, or null before its first successful load; the next
         * load on the holder destroys it and replaces it.
         */
        UnifiedNativeAd nativeAd;

        AdHolder(final UnifiedNativeAdView nativeAdLayout) {
            super(nativeAdLayout);
            this.nativeAdLayout = nativeAdLayout;
            mvAdMedia = nativeAdLayout.findViewById(R.id.ad_media);
            ad_headline = nativeAdLayout.findViewById(R.id.ad_headline);
            ad_body = nativeAdLayout.findViewById(R.id.ad_body);
            ad_app_icon = nativeAdLayout.findViewById(R.id.ad_app_icon);
            ad_price = nativeAdLayout.findViewById(R.id.ad_price);
            ad_store = nativeAdLayout.findViewById(R.id.ad_store);
            ad_stars = nativeAdLayout.findViewById(R.id.ad_stars);
            ad_call_to_action = nativeAdLayout.findViewById(R.id.ad_call_to_action);
            ad_advertiser = nativeAdLayout.findViewById(R.id.ad_advertiser);
            // This group is set visible when an ad loads and gone when a load fails.
            adlineargroup = nativeAdLayout.findViewById(R.id.adlineargroup);
        }
    }
}
