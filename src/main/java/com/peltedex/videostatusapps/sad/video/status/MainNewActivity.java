/*
 * Hosts the main screen as three tabs in a ViewPager and reacts to pushes, menu items and back.
 * onCreate builds the pager and tabs, makes reselecting the first tab scroll the home list up,
 * sets the reminder once, and toasts any message the launching intent carries. While the screen is
 * resumed, a local broadcast receiver toasts the message of each push that arrives.
 * homeMainFragmnet is kept in a field so the pager's first page and the reselect listener use the
 * same object.
 */
package com.peltedex.videostatusapps.sad.video.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.videostatusapps.sad.video.status.fnfragment.CategoriesFragment;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.HomeMainFragmnet;
import com.peltedex.videostatusapps.sad.video.status.fnfragment.TrendsFragment;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AlarmReceiver;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppPrefsManager;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Constant;
import com.peltedex.videostatusapps.sad.video.status.fnutil.NotificationScheduler;
import com.google.android.material.tabs.TabLayout;

/**
 * Main screen: home, categories and trends as tabs. The menu opens the trending tags, disclaimer
 * and terms screens; back leaves through the exit screen.
 */
public class MainNewActivity extends AppCompatActivity {

    /**
     * Returned by getItem for page 0 and used by the reselect listener.
     */
    private HomeMainFragmnet homeMainFragmnet = new HomeMainFragmnet();

    /**
     * Shows the message of a push that arrives while this screen is open.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessage(intent.getStringExtra("message"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps both other pages alive beside the current one, so
        // all three fragments stay created while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        TabLayout tabs = findViewById(R.id.tabs);
        // The tab labels come from getPageTitle.
        tabs.setupWithViewPager(viewPager);
        // Tapping the Home tab again brings the video list back to its top.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only reselecting position 0, the home page, does anything.
                if (tab.getPosition() == 0) {
                    homeMainFragmnet.onsrollingup();
                }
            }
        });

        // The daily reminder is set on the first start only.
        AppPrefsManager appPrefsManager = new AppPrefsManager(this);
        // The flag is cleared right after scheduling, so later starts skip this block.
        if (appPrefsManager.isSetNotiAlaram()) {
            NotificationScheduler.setReminder(this, AlarmReceiver.class);
            appPrefsManager.setNotiAlaram(false);
        }

        // A push notification opens this screen with its message.
        showMessage(getIntent().getStringExtra("message"));
    }

    private void showMessage(String message) {
        if (message != null) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so at most one registration exists and pushes
        // are toasted only while the screen is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(Constant.PUSH_NOTIFICATION));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_trending) {
            startActivity(new Intent(this, TrendstagsActivity.class));
        } else if (id == R.id.action_disclaimer) {
            startActivity(new Intent(this, DisclaimActivity.class));
        } else if (id == R.id.action_terms) {
            startActivity(new Intent(this, PrivacyActivity.class));
        }
        // super is still called, so items not handled here reach the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The exit screen's No opens this screen again, so this one is finished.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BackActivity.class));
        // Finishing here keeps a second copy of this screen off the stack when the exit screen
        // reopens it.
        finish();
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // Must match the length of the main_tabs array, which getPageTitle indexes by
            // position.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return homeMainFragmnet;
            } else if (position == 1) {
                // FragmentPagerAdapter calls getItem only when the manager holds no fragment for
                // that page, so these new instances are not made on every switch.
                return new CategoriesFragment();
            }
            return new TrendsFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(R.array.main_tabs)[position];
        }
    }
}
