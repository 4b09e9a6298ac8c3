/*
 * Shows a splash layout for one second, then swaps in a main menu list with a banner ad and an
 * interstitial. Each menu position maps through a switch to a screen. The first opens the grid of
 * 3D gun images, the next three store a URL and title in the package-named shared preferences and
 * open WebViewActivity, and the last stores a title and opens VideoTutorialActivity. Preferences
 * rather than intent extras carry these values, so they are committed before each startActivity. A
 * persisted click counter, shared with the grid screen, turns every fifth click into an
 * interstitial.
 */
package com.velmetro.gunmod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    ListViewAdapter adapter;
    ListView mListView;
    InterstitialAd mInterstitialAd;
    /**
     * Order fixes meaning: position i here selects case i of the click switch, so reordering or
     * adding entries needs a matching change there.
     */
    String[] menu = {"Available 3D Guns", "Download And Install", "Gun Servers", "Gun Recipes", "Videos Tutorial"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().hide();
        setContentView(R.layout.splash);

        // Show the splash screen for a second before the main menu
        Handler h = new Handler();
        // The Handler is bound to the looper of the thread that creates it, so Start runs on the
        // main thread after 1000 ms.
        h.postDelayed(new Runnable() {

            @Override
            public void run() {
                Start();
            }
        }, 1000);
    }

    /**
     * Replaces the splash with the menu layout, so every findViewById below must wait until this
     * runs after the delay.
     */
    private void Start() {
        setContentView(R.layout.activity_main);
        getActionBar().hide();

        InitAds();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mListView = (ListView) findViewById(R.id.mainListView);
        adapter = new ListViewAdapter(this, menu);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Every fifth click shows an interstitial instead of opening the item
                int num = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("numOfClicked", 0);
                num++;
                // This is the same counter the grid screen uses: a stored 4 becomes 5, so this
                // click shows the ad, resets the counter to 0 and opens nothing.
                if (num > 4) {
                    num = 0;
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("numOfClicked", num).commit();
                    ShowAd();
                } else {
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("numOfClicked", num).commit();
                    Intent i;
                    // Each branch commits its preferences before startActivity, so the launched
                    // screen sees the values for this click rather than the previous one.
                    switch (position) {
                        case 0:
                            StartAvailable3DSharkActivity();
                            break;
                        case 1:
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("url", "https://www.youtube.com/watch?v=ph7h2QVdl_U").commit();
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("title", "Download and Install").commit();
                            i = new Intent(MainActivity.this, WebViewActivity.class);
                            startActivity(i);
                            break;
                        case 2:
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("url", "https://www.minecraftiplist.com/server-tags/Guns/").commit();
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("title", "Gun Servers").commit();
                            i = new Intent(MainActivity.this, WebViewActivity.class);
                            startActivity(i);
                            break;
                        case 3:
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("url", "http://minecraft-forum.net/default/3d-gun-screenshots-and-recipes/").commit();
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("title", "Gun Recipes").commit();
                            i = new Intent(MainActivity.this, WebViewActivity.class);
                            startActivity(i);
                            break;
                        case 4:
                            // Only the title is written here, so any url left from an earlier web
                            // case remains in preferences.
                            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("title", "Video Tutorial").commit();
                            i = new Intent(MainActivity.this, VideoTutorialActivity.class);
                            startActivity(i);
                            break;
                    }
                }
            }
        });

    }

    /**
     * Sets the title that Available3dSharksActivity shows in its custom action bar, then opens
     * that screen.
     */
    private void StartAvailable3DSharkActivity() {
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("title", "Available Guns").commit();
        Intent i = new Intent(MainActivity.this, Available3dSharksActivity.class);
        startActivity(i);
    }

    private void InitAds() {
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Create ad listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // Begin loading your interstitial.
        requestNewInterstitial();
    }

    private void ShowAd() {
        // When no ad has loaded yet, the fifth click does nothing visible.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
