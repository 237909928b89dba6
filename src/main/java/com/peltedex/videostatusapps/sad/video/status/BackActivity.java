/*
 * Runs an exit screen that asks the user to confirm leaving, shows a banner ad, and fills a tabbed
 * pager with ad categories fetched from the server. An AdMob banner loads first, and a StartApp
 * banner replaces it only if AdMob fails. When the device is online, the ad-type request's
 * callback fills the parallel TypeID and TypeName arrays, and only then attaches the adapter,
 * which reads those arrays for its page count, fragments and titles. "Yes" just closes the screen,
 * "No" closes it and opens MainNewActivity, and the system back button does nothing.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeBannerAd;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.AdvertsFragment;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.AdTypeModel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private List<AdTypeModel.AdTypeData> adTypeData = new ArrayList<>();
    private String[] TypeID;
    private String[] TypeName;
    private LinearLayout adView;
    private LinearLayout hscrollContainer;
    private TabLayout tabs;
    private ProgressBar pbHeaderProgress;
    private RelativeLayout nativefb ;
    private NativeBannerAd nativeBannerAd;
    private RelativeLayout nativeBannerAdContainer;

    /**
     * Keeping as many off-screen pages as there are types keeps every category fragment alive
     * while the user swipes, so none is rebuilt. TypeID must already be filled when this runs.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(TypeID.length);

    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);



        // This local view hides the field of the same name, which this method never assigns.
        final AdView adView = findViewById(R.id.adView1) ;
        adView.loadAd(new AdRequest.Builder().build());
        adView.setVisibility(View.VISIBLE);
        final Banner startAppBanner = findViewById(R.id.startAppBanner1);
        // The StartApp banner starts hidden so the two banners never show together. The failure
        // callback below swaps them.
        startAppBanner.hideBanner(); // Hide StartApp banner
        adView.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE); // Remove/Hide admob banner
                startAppBanner.showBanner();   // Show StartApp banner
            }
        });

        viewPager =  findViewById(R.id.pager);
        pbHeaderProgress = findViewById(R.id.pbHeaderProgress);
        TextView txtAdBy = findViewById(R.id.adsByAppodesk);
        tabs = findViewById(R.id.tabs);

        Button btnYes = findViewById(R.id.btnYes);
        Button btnNo = findViewById(R.id.btnNo);

        txtAdBy.setMovementMethod(LinkMovementMethod.getInstance());

        txtAdBy.setText(Html.fromHtml(getResources().getString(R.string.adby)));
        txtAdBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(Pref.getVideoeWebService(getApplicationContext()) + "punjabiterms.html"));
                startActivity(in);
            }
        });
        // When there is no connection no request is sent, so no adapter is attached and the pager
        // stays empty.
        if (Config.isConnected(getApplicationContext())) {

            pbHeaderProgress.setVisibility(View.VISIBLE);

            AppApiInterface api = AppApiClient.getClient(getApplicationContext()).create(AppApiInterface.class);
            // The request carries the stored token and this app's package name. Both callbacks run
            // on the main thread, so they can touch the views directly.
            api.GetAdsType(Pref.getTocken(getApplicationContext()), getPackageName()).enqueue(new Callback<AdTypeModel>() {
                @Override
                public void onResponse(Call<AdTypeModel> call, Response<AdTypeModel> response) {

                    // Tabs are built only when a body came, success equals 1 and data is present.
                    // Anything else shows "No Data".
                    if (response.body() != null && (response.body().getData() != null) && (response.body().getSuccess() == 1)) {

                        if (adTypeData != null) {
                            adTypeData.clear();
                        }

                        // Both arrays take their length from the count the server reports, while
                        // the loop runs over the size of the received list, so the two are
                        // expected to match. With a count of 3 and three types, TypeID[0..2] and
                        // TypeName[0..2] are filled in list order.
                        TypeID = new String[response.body().getCount()];
                        TypeName = new String[response.body().getCount()];
                        adTypeData.addAll(response.body().getData());

                        for (int i = 0; i < adTypeData.size(); i++) {
                            TypeID[i] = adTypeData.get(i).getTypeID();
                            TypeName[i] = adTypeData.get(i).getTypeName();
                        }

                        // The adapter is attached only after the arrays are filled, because
                        // getCount, getItem and getPageTitle all index into them.
                        setupViewPager(viewPager);
                        // Each tab gets its label from the adapter's getPageTitle, which is
                        // TypeName at the same position.
                        tabs.setupWithViewPager(viewPager);
                        pbHeaderProgress.setVisibility(View.GONE);
                    } else {
                        pbHeaderProgress.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "No Data", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<AdTypeModel> call, Throwable t) {
                    // On a network or parse failure the spinner is hidden and the pager is left
                    // without an adapter.
                    pbHeaderProgress.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Server Not Connected", Toast.LENGTH_LONG).show();
                }
            });
        }

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Confirming the exit only closes this screen, and the back stack decides what
             // appears next.
             finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Declining closes this screen and starts a fresh MainNewActivity from the
               // application context.
               finish();
                Intent intent=new Intent(getApplicationContext(),MainNewActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * The empty override swallows the back key, so the only ways out are the two buttons.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Maps each position to one category. TypeID[position] goes to a new AdvertsFragment, and
     * TypeName[position] becomes the tab title.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // Reading TypeID.length means this adapter is only valid once the server response has
            // created the array.
            return TypeID.length;
        }

        @Override
        public Fragment getItem(int position) {

            return new AdvertsFragment(TypeID[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TypeName[position];
        }

    }




}
