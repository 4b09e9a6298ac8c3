/*
 * Lists video tutorial titles and, on a tap, opens the matching video in WebViewActivity after
 * storing its address under the "url" preference. A tap counter kept in preferences makes every
 * fifth tap try to show an interstitial ad instead of opening a video. The interstitial is created
 * and first loaded in onCreate and reloaded after each close.
 */
package com.velmetro.gunmod;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VideoTutorialActivity extends Activity {

    InterstitialAd mInterstitialAd;

    /**
     * Titles shown in the list; position n here must match url[n], so both arrays keep the same
     * order and length, eight entries each.
     */
    String[] menu = {"How To Install", "Add Guns Into the Game", "COD + Minecraft",
            "Call of Duty - 3D Guns",  "Top 5 Guns Servers", "Best Guns Mod Pack",
            "Guns Map Show Case", "Half Life Gravity GUNS MOD3"};

    String[] url = {"https://www.youtube.com/watch?v=3aVo1y3TtPo",
                "https://www.youtube.com/watch?v=w87LNvPF2W4",
                "https://www.youtube.com/watch?v=B9CFeacQyIY",
                "https://www.youtube.com/watch?v=cDR0cez57WE",
                "https://www.youtube.com/watch?v=UQEC2tyOMBE",
                "https://www.youtube.com/watch?v=dC0sZ6ba448",
                "https://www.youtube.com/watch?v=UKG_Q-pnpfs",
                "https://www.youtube.com/watch?v=CGCfPQ7gXVQ"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tutorial);

        CreateActionBar();
        // InitAds runs before the click listener is set, so mInterstitialAd already exists
        // whenever ShowAd is called.
        InitAds();

        // Load ads
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        ListView mListView = (ListView) findViewById(R.id.videoListView);
        ListViewAdapter adapter = new ListViewAdapter(this, menu);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The counter lives in preferences, so it carries over between visits to this
                // screen and across app restarts.
                int num = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("numOfClicked", 0);
                // Trace from a stored 0: taps one to four store 1 to 4 and open a video; the fifth
                // raises it to 5, resets it to 0 and tries the ad, and that tap opens no video.
                if (++num > 4) {
                    num = 0;
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("numOfClicked", num).commit();
                    ShowAd();
                }
                else {
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("numOfClicked", num).commit();
                    // Indexed by list position, which lines up with menu because the adapter was
                    // built from that array.
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("url", url[position]).commit();
                    Intent intent = new Intent(VideoTutorialActivity.this, WebViewActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /*
        Create action bar.
     */
    private void CreateActionBar() {
        // get the text shows on the screen
        String mTitle = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("title", "");

        // set the font style
        Typeface font = Typeface.createFromAsset(getAssets(), "8-BIT WONDER.TTF");
        ActionBar mActionBar = getActionBar();
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.layout.action_bar);

        TextView mTitleTextView = (TextView) mActionBar.getCustomView().findViewById(R.id.nameItem);
        mTitleTextView.setTypeface(font);
        mTitleTextView.setText(mTitle);
    }

    /*
        Initialize Ads
     */
    private void InitAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();
    }

    private void ShowAd() {
        // If no ad has finished loading, nothing happens, so that fifth tap has no visible effect.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Called at setup and from onAdClosed, so a fresh ad begins loading after each one is
     * dismissed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
