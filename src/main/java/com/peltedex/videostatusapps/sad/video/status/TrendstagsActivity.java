/*
 * Shows a two-column grid of trending tags loaded from the server, with a Lottie animation while
 * the request is running. onCreate binds TrendAdapter to videoCategories2 and starts
 * GetTrendingData. That task enqueues a Retrofit call carrying the stored token, and its callback
 * copies each returned TrendingData into a TrendsCatData before refreshing the adapter. Tapping a
 * tag opens CategoryVideoActivity with the tag's id and name. An AdMob banner is loaded at the
 * top, and a StartApp banner is shown in its place if the AdMob ad fails to load.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.LangAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnadapter.TrendAdapter;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendingData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendsCatData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendsResData;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendstagsActivity extends AppCompatActivity {
    /**
     * Declared as LinearLayoutManager but holds a GridLayoutManager, a subclass of it; the scroll
     * listener reads the item count through it.
     */
    private LinearLayoutManager linearLayoutManager;
    private TrendAdapter adapterCatagories2;
    private LangAdapter adapterLanguage;
    private int totalItemCount;
    private List<TrendingData> categroyResponses2 = new ArrayList<>();
    private List<LangCatModel> languageCategories = new ArrayList<>();
    private List<LangData> languageDatas = new ArrayList<>();
    private LottieAnimationView animation_view;
    /**
     * loading and previousTotal track whether the adapter's item count has grown past its last
     * recorded value, starting from 1.
     */
    private boolean loading = true;
    private int previousTotal = 1;
    private List<TrendsCatData> videoCategories2 = new ArrayList<>();
    private GridView gridView;

    @Override
    public void onBackPressed() {
        // finish() runs before super.onBackPressed(), so the activity closes through this call
        // either way.
        finish();
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_trends);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
        RecyclerView recyclerView1 = findViewById(R.id.recyclerview_menu_fragment);
        animation_view = findViewById(R.id.animation_view);


        RecyclerView recyclerView2 = findViewById(R.id.recyclewrview_language_list);

        recyclerView1.setHasFixedSize(true);

        // Two columns, so the tags are laid out in pairs per row.
        linearLayoutManager = new GridLayoutManager(this, 2);

        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());

        // The task is started before the adapter exists; the Retrofit callback arrives
        // asynchronously on the main thread after onCreate has returned, by which time
        // adapterCatagories2 has been assigned.
        new GetTrendingData().execute();

        adapterCatagories2 = new TrendAdapter(this, videoCategories2, new TrendsCategoryClickListener());
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        recyclerView1.setAdapter(adapterCatagories2);

        recyclerView1.addOnScrollListener(new TrendsLoadMoreScrollListener());

        // Loading adbannerTop

        final AdView adView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        adView1.setVisibility(View.VISIBLE);


        final Banner banner = findViewById(R.id.startAppBanner1);
        // The StartApp banner starts hidden and is shown only from onAdFailedToLoad below.
        banner.hideBanner();
        adView1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to the StartApp banner
                adView1.setVisibility(View.GONE);
                banner.showBanner();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After finish(), the super call still runs and provides the return value.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    class TrendsCategoryClickListener implements TrendAdapter.OnItemClickListener {
        @Override
        public void onItemClick(TrendsCatData categorymodel) {
            Intent i = new Intent(TrendstagsActivity.this, CategoryVideoActivity.class);
            // The extras are the type "3" together with the tapped tag's id and name.
            i.putExtra("CategoryType", "3");
            i.putExtra("CategoryID", categorymodel.getTagID());
            i.putExtra("CategoryName", categorymodel.getTagName());
            startActivity(i);
        }
    }

    class TrendsLoadMoreScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            super.onScrolled(view, dx, dy);
            // Example: with previousTotal 1 and loading true, a scroll after 10 tags have loaded
            // sees 10 > 1, so loading becomes false and previousTotal becomes 10; from then on
            // this block no longer runs.
            totalItemCount = linearLayoutManager.getItemCount();

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetTrendingData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... voids) {
            // doInBackground only enqueues the call and returns null at once; the result is
            // handled by TrendingDataCallback, not by onPostExecute.
            AppApiClient.getClient(TrendstagsActivity.this).create(AppApiInterface.class).GetTrendingData(Pref.getTocken(TrendstagsActivity.this)).enqueue(new TrendingDataCallback());
            return null;
        }

        class TrendingDataCallback implements Callback<TrendsResData> {
            TrendingDataCallback() {
            }

            @Override
            public void onResponse(@NonNull Call<TrendsResData> call, @NonNull Response<TrendsResData> response) {
                animation_view.setVisibility(View.GONE);
                // Only the raw response list is cleared; the adapter's list videoCategories2 is
                // appended to, not replaced.
                if (categroyResponses2 != null) {
                    categroyResponses2.clear();
                }

                // The grid is filled only when there is a body, success equals 1 and tag data is
                // present; any other response shows a toast and leaves the grid unchanged.
                if (response.body() != null && response.body().getSuccess() == 1 && response.body().getTagData() != null) {
                    categroyResponses2.addAll(response.body().getTagData());
                    // Each field is copied into a TrendsCatData, the type the adapter and the
                    // click listener work with.
                    for (int i = 0; i < categroyResponses2.size(); i++) {
                        TrendsCatData categoryModel = new TrendsCatData();
                        categoryModel.setTagID(categroyResponses2.get(i).getTagID());
                        categoryModel.setIconPath(categroyResponses2.get(i).getIconPath());
                        categoryModel.setTagName(categroyResponses2.get(i).getTagName());
                        categoryModel.setTagCounter(categroyResponses2.get(i).getTagCounter());
                        videoCategories2.add(categoryModel);
                    }
                    adapterCatagories2.notifyDataSetChanged();
                } else {
                    Toast.makeText(TrendstagsActivity.this, "Something wrong please try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TrendsResData> call, @NonNull Throwable t) {
                // On a network failure the animation is hidden as well, so the screen does not
                // keep showing the loader.
                Toast.makeText(TrendstagsActivity.this, "Server Not Connected", Toast.LENGTH_LONG).show();
                animation_view.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground; both callback paths hide the animation
            // again.
            animation_view.setVisibility(View.VISIBLE);
        }
    }
}
