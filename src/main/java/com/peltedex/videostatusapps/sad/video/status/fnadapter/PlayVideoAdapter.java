/*
 * Shows a video list in which positions 6, 12, 18 and so on hold native ad slots instead of
 * videos. getItemCount and getItemViewType fix that layout. For a video, onBindViewHolder maps the
 * position back to its list index. For a slot, it creates a fresh Facebook NativeBannerAd and
 * starts cacheNativeAd. cacheNativeAd fills the slot's container when that ad loads, and on error
 * falls back to one StartApp native ad. The latest banner ad, the fallback listener and the
 * StartApp loader live in adapter fields shared by all slots.
 */
package com.peltedex.videostatusapps.sad.video.status.fnadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeBannerAd;
import com.peltedex.videostatusapps.sad.video.status.R;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Video list with ad slots. Ads are inserted between the rows, so every VideoDatamodel is
 * shown.
 */
public class PlayVideoAdapter extends RecyclerView.Adapter<PlayVideoAdapter.MyViewHolder> {



    private Context mcontext;

    /**
     * Stored as passed; getItemCount derives the total, ad slots included, from its size.
     */
    private List<VideoDatamodel> Videomodels;

    private OnItemClickListener onItemClickListener;

    /**
     * Listener for the fallback StartApp load. Each Facebook error replaces it with one tied to
     * the slot that failed.
     */
    AdEventListener nativeAdListener;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder: 0 for ad
     * slots, 1 for videos.
     */
    private int AD_TYPE = 0, CONTENT_TYPE = 1;

    /**
     * The ad of the latest bind. Each slot is filled from the ad that loaded for it, so an earlier
     * slot keeps its own ad after a later bind.
     */
    private NativeBannerAd nativeBannerAd;
    /**
     * Set to the slot's container in onAdLoaded and used straight after within that callback.
     */
    private RelativeLayout nativeBannerAdContainer;
    /**
     * The banner layout inflated by the most recent onAdLoaded.
     */
    private LinearLayout adView;
    /**
     * One StartApp loader, built in the constructor and shared by every fallback load; onReceiveAd
     * reads its list of native ads.
     */
    StartAppNativeAd startAppNativeAd;

    public interface OnItemClickListener {
        void onItemClick(VideoDatamodel videomodels);
    }

    /**
     * Used for both view types. Video rows use the image and text views, and ad slots use the
     * banner container and keep their own NativeBannerAd.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageviewvideotag;
        TextView textviewvideotag  ;
        TextView txtlike;
        TextView txtview;
        TextView txtdownload;
        RelativeLayout hscrollContainer2;
        LinearLayout hscrollContainer;
        NativeAdScrollView nativeAdScrollView;
        /**
         * This holder's current banner ad, kept so the holder's next ad bind can destroy it.
         */
        NativeBannerAd nativeBannerAd;


        MyViewHolder(View view) {
            super(view);
            this.imageviewvideotag = view.findViewById(R.id.imageviewvideotag);
            this.txtview = view.findViewById(R.id.txtvideo_view);
            this.textviewvideotag = view.findViewById(R.id.textviewvideotag);
            this.txtdownload = view.findViewById(R.id.txtvideo_download);
            this.txtlike = view.findViewById(R.id.txtvideo_like);
            // The container that receives either network's ad layout.
            this.hscrollContainer2 = view.findViewById(R.id.native_banner_ad_container);


        }

        /**
         * The click handler captures the model, so a tap reports the video bound here.
         */
        void bind(final VideoDatamodel videomodels, final OnItemClickListener onItemClickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(videomodels);


                }
            });
        }
    }


    public PlayVideoAdapter(Context mcontext, List<VideoDatamodel> videomodels, OnItemClickListener onItemClickListener) {
        this.mcontext = mcontext;
        this.Videomodels = videomodels;
        this.onItemClickListener = onItemClickListener;
        this.startAppNativeAd = new StartAppNativeAd(mcontext);
    }
    /**
     * Example: with 12 videos the total is 12 + 10/5 = 14, with ads at 6 and 12. With 0 or 1
     * video, (n − 2)/5 truncates toward zero to 0, so no ad is counted.
     */
    @Override
    public int getItemCount() {
        // the rows plus an ad at each of positions 6, 12, 18, ... that has a row after it
        return Videomodels.size() + (Videomodels.size() - 2) / 5;
    }


    @Override
    public int getItemViewType(int position) {


        // Positions 0–5 are videos, 6 is an ad, 7–11 are videos and 12 is an ad. Position 0 is
        // excluded because 0 % 6 is also 0.
        if (position == 0 || position%6 != 0) {
            return CONTENT_TYPE;
        } else {
            return AD_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PlayVideoAdapter.MyViewHolder myViewHolder, int position) {

        if(getItemViewType(position) == CONTENT_TYPE) {

            // the ad slots before this position are skipped
            final VideoDatamodel entry = Videomodels.get(position - position / 6);
            // Example: position 13 has 13/6 = 2 slots before it, so it shows video index 11.
            // Positions 0–5 map straight to indexes 0–5.
            myViewHolder.bind(entry, onItemClickListener);

            myViewHolder.textviewvideotag.setText(entry.getVideoTitle());
            // The count goes through String.valueOf and then Long.parseLong. A value that isn't a
            // whole number, null included, throws NumberFormatException and the bind stops there.
            myViewHolder.txtdownload.setText(Config.format(Long.parseLong(String.valueOf(entry.getDownload()))) + " downloads");
            myViewHolder.txtlike.setText(Config.format(Long.parseLong(String.valueOf(entry.getLike()))) + " likes" +" "+ "•" +" ");
            myViewHolder.txtview.setText(Config.format(Long.parseLong(String.valueOf(entry.getView()))) + " views" +" ");

            // Appending "" turns a null path into "null". The image uses the same placeholder,
            // error and no-disk-cache options as the AdsAdapter icon.
            Glide.with(mcontext).load(entry.getVideoThumbnailPath() + "")
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_loadimage_placeholder)
                            .error(R.drawable.ic_loadimage_error)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(myViewHolder.imageviewvideotag);

        }
        else {



            AdSettings.addTestDevice("10614bea-5559-4ba3-b9c4-74afd4a65d68");
            // A new NativeBannerAd is created for each ad bind, using the placement id from string
            // resources. The one this slot had before is released.
            if (myViewHolder.nativeBannerAd != null) {
                myViewHolder.nativeBannerAd.destroy();
            }
            // The new ad goes to both the holder and the adapter field. cacheNativeAd reads the
            // field, so the field must be assigned before that call.
            myViewHolder.nativeBannerAd = this.nativeBannerAd = new NativeBannerAd(this.mcontext, mcontext.getString(R.string.ad_native_ad_banner));
            cacheNativeAd(myViewHolder);

        }
    }


    /**
     * Registers a listener on the ad in the nativeBannerAd field and then starts its load. On
     * success the Facebook ad is drawn into the given holder's container. On error a StartApp
     * request for one ad is made instead, and its result or failure decides what that same
     * container shows.
     */
    private void cacheNativeAd(final MyViewHolder myViewHolder) {

        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

                // A new listener for each failure, closing over this slot's holder. It replaces
                // the shared field, but each load receives its own instance.
                nativeAdListener=new com.startapp.android.publish.adsCommon.adListeners.AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                        final ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                        // Only the first ad is used; an empty list leaves the container as it was.
                        NativeAdDetails nativeAdDetails = ads.size() > 0 ? ads.get(0) : null;

                        if (nativeAdDetails == null) {
                            return ;
                        }

                        // Inflated against the container for layout params but not attached, then
                        // added once the old children are removed.
                        LinearLayout nativeadContainer = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.native_startappbanner_adlayout, myViewHolder.hscrollContainer2, false);
                        // A recycled slot drops the ad it showed before.
                        myViewHolder.hscrollContainer2.removeAllViews();
                        myViewHolder.hscrollContainer2.addView(nativeadContainer);

                        TextView nativeAdTitle = nativeadContainer.findViewById(R.id.native_ad_title);
                        TextView nativeAdSocialContext = nativeadContainer.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdSponsoredLabel = nativeadContainer.findViewById(R.id.native_ad_sponsored_label);
                        TextView nativeAdBody = nativeadContainer.findViewById(R.id.native_ad_body);
                        ImageView nativeAdIconView = nativeadContainer.findViewById(R.id.native_icon_view);
                        ImageView nativeAdMedia = nativeadContainer.findViewById(R.id.native_ad_media);
                        Button nativeAdCallToAction = nativeadContainer.findViewById(R.id.native_ad_call_to_action);

                        nativeAdIconView.setImageBitmap(nativeAdDetails.getImageBitmap());
                        nativeAdMedia.setImageBitmap(nativeAdDetails.getSecondaryImageBitmap());
                        // The secondary image is set but hidden, so only the icon shows.
                        nativeAdMedia.setVisibility(View.GONE);

                        // Only app ads show the button. For other ads it is hidden, so the VISIT
                        // text is never seen.
                        nativeAdCallToAction.setText(nativeAdDetails.isApp()?"INSTALL" : "VISIT");
                        nativeAdCallToAction.setVisibility(nativeAdDetails.isApp()?View.VISIBLE : View.GONE);

                        nativeAdTitle.setText(nativeAdDetails.getTitle());
                        // The body shows the install count, and the description goes to the
                        // social-context view.
                        nativeAdBody.setText("Downloads: " + nativeAdDetails.getInstalls());
                        nativeAdSocialContext.setText(nativeAdDetails.getDescription());
                        nativeAdSponsoredLabel.setText("Sponsored");

                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdMedia);
                        clickableViews.add(nativeAdIconView);
                        clickableViews.add(nativeAdBody);
                        clickableViews.add(nativeAdSocialContext);
                        // All six listed views (title, button, media, icon, body and social
                        // context) respond to clicks for this ad.
                        nativeAdDetails.registerViewForInteraction(nativeadContainer,clickableViews);

                        myViewHolder.hscrollContainer2.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                        // When StartApp fails as well, the slot collapses and takes no space.
                        myViewHolder.hscrollContainer2.setVisibility(View.GONE);
                    }

                };

                // One ad is requested with its bitmaps downloaded in advance, so onReceiveAd can
                // set them directly.
                startAppNativeAd.loadAd(new NativeAdPreferences()
                                .setAdsNumber(1)
                                .setAutoBitmapDownload(true)
                                .setPrimaryImageSize(2),
                        nativeAdListener);

            }


            @Override
            public void onAdLoaded(Ad ad) {
                // This slot is filled from the ad that loaded for it, even after a later bind
                // replaced the shared field.
                NativeBannerAd nativeBannerAd = (NativeBannerAd) ad;

                myViewHolder.hscrollContainer2.setVisibility(View.VISIBLE);
                // Drops any earlier view registration of this ad before the new layout is
                // registered below.
                nativeBannerAd.unregisterView();

                nativeBannerAdContainer = myViewHolder.hscrollContainer2;

                // Inflate Native Banner Ad into Container
                LayoutInflater inflater = LayoutInflater.from(mcontext);
                adView = (LinearLayout) inflater.inflate(R.layout.native_banner_adlayout, nativeBannerAdContainer, false);
                // A recycled slot drops the ad it showed before.
                nativeBannerAdContainer.removeAllViews();
                nativeBannerAdContainer.addView(adView);

                // Add the AdChoicesView
                RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(mcontext, nativeBannerAd, true);
                // Index 0 puts the AdChoices view ahead of any other children of its container.
                adChoicesContainer.addView(adChoicesView, 0);

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the banner layout does
                // not shift.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Title and CTA button to listen for clicks.
                nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
            }

            // Media, click and impression events need no handling here.
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }





        });
        // Initiate a request to load the ad.
        nativeBannerAd.loadAd();
    }

    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view;

        // AD_TYPE slots get layout_adbanner and all other types get tag_list_item, both wrapped in
        // the same holder class.
        if (i == AD_TYPE) {

            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_adbanner, viewGroup, false);


        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.tag_list_item, viewGroup, false);
        }



        return new MyViewHolder(view);
    }
}
