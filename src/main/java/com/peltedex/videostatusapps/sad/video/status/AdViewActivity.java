/*
 * Shows a full-screen promotional card for another app, with every value taken from the launching
 * Intent's extras. Glide loads the banner and logo images, text views show the title, description,
 * rating and download count, and the rating string also drives a star bar. The install button
 * opens the ad's link, and the "ads by" text opens a terms page whose address is built from the
 * web-service base stored in Pref.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AdViewActivity extends AppCompatActivity {
    private Boolean isAd=true;
    RequestManager requestManager;
    StringBuilder stringBuilder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or Android rejects it,
        // so this call and the fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_interstitialad);


        ImageView img_banner=findViewById(R.id.banner_app);
        ImageView img_logo=findViewById(R.id.img_logo);
        TextView txt_title=findViewById(R.id.txt_title);
        TextView txtDisc=findViewById(R.id.txtDisc);
        TextView txtRate=findViewById(R.id.txtRate);
        TextView downloadCount=findViewById(R.id.downloadCount);
        FloatingActionButton btnInstall=findViewById(R.id.btnInstall);
        RatingBar ratingBar=findViewById(R.id.ratingBar);
        TextView txtAdBy = findViewById(R.id.adsByAppodesk);
        isAd = this.getIntent().getBooleanExtra("isAd", true);
        // LinkMovementMethod makes the anchors in the HTML string below respond to taps, and the
        // separate click listener also opens the terms page for taps anywhere on the text.
        txtAdBy.setMovementMethod(LinkMovementMethod.getInstance());
        txtAdBy.setText(Html.fromHtml(getResources().getString(R.string.adby)));

        txtAdBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address is the stored web-service base with "punjabiterms.html"
                // appended, so the stored base is expected to end with a path separator.
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Pref.getVideoeWebService(getApplicationContext()) + "punjabiterms.html"));
                startActivity(in);
            }
        });
        Log.d("adviewicon","icon="+getIntent().getStringExtra("AdLogo"));


             requestManager=Glide.with(getApplicationContext());

             stringBuilder= new StringBuilder();
            stringBuilder.append(getIntent().getStringExtra("AdBigBanner"));
            // The banner skips the disk cache but may use the memory cache, so each new launch
            // fetches it again from the network. The placeholder shows while it loads and the
            // error drawable shows if the load fails.
            requestManager.load(stringBuilder.toString())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_loadimage_placeholder)
                            .error(R.drawable.ic_loadimage_error)

                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img_banner);

            requestManager=Glide.with(getApplicationContext());
        Log.d("adviewicon","icon="+getIntent().getStringExtra("AdLogo"));

        String logoUrl = getIntent().getStringExtra("AdLogo");
        // Joining the extra to an empty string turns a missing "AdLogo" into the text "null"
        // rather than a null model. If Glide cannot load that, the launcher icon set as the error
        // image is shown.
        requestManager.load(""+logoUrl)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)

                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img_logo);


           txt_title.setText(getIntent().getStringExtra("AdTitle"));
           txtDisc.setText(getIntent().getStringExtra("AdDisc"));
           // The raw rate string is wrapped in parentheses, so "4.5" displays as "(4.5)".
           txtRate.setText("("+getIntent().getStringExtra("AdRate")+")");
           downloadCount.setText(getIntent().getStringExtra("AdDownloadCount"));
           // The same "AdRate" string must parse as a number, because Float.parseFloat throws on
           // null or non-numeric text. "4.5" fills four and a half stars.
           ratingBar.setRating(Float.parseFloat(getIntent().getStringExtra("AdRate")));

           btnInstall.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // "AdLink" is read from the launching Intent when the button is tapped, and it
                   // is handed to whatever app handles ACTION_VIEW for that URI.
                   startActivity(new Intent(Intent.ACTION_VIEW,
                           Uri.parse(getIntent().getStringExtra("AdLink"))));
               }
           });


    }
}
