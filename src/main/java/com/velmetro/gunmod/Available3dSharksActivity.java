/*
 * Shows a grid of every image in the 3D_Guns assets folder, each captioned with its file name
 * minus the extension, under a custom action bar whose title comes from shared preferences.
 * onCreate starts the ads, opens the package-named preferences, builds the bar and then the grid,
 * in that order. Clicks share a persisted counter with the MainActivity menu. Most clicks store
 * the picked position and name and open Shark3dDetailActivity, while each fifth click shows the
 * interstitial if one has loaded.
 */
package com.velmetro.gunmod;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class Available3dSharksActivity extends Activity {

    GridView mGridView;
    /**
     * Filled as a side effect of GetImageFromFolder, so name i belongs to bitmap i, and click
     * handling reads it by grid position.
     */
    String[] files;

    GridViewAdapter mGridViewAdapter;
    SharedPreferences prefs;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available3d_sharks);


        InitAds();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Must be assigned before CreateActionBar runs, because that method reads the title from
        // it.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        CreateActionBar();

        mGridView = (GridView) findViewById(R.id.gridView);

        // Java evaluates arguments left to right, so GetImageFromFolder has already filled files
        // by the time that field is passed as the name array.
        mGridViewAdapter = new GridViewAdapter(this, GetImageFromFolder(this, "3D_Guns"), files);
        mGridView.setAdapter(mGridViewAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Every fifth click shows an interstitial instead of opening the item
                int num = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("numOfClicked", 0);
                num++;

                // The key and preferences file match the ones MainActivity uses, so clicks on both
                // screens add up: a stored 4 becomes 5, takes this branch and is reset to 0.
                if (num > 4) {
                    num = 0;
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("numOfClicked", num).commit();
                    ShowAd();
                } else {
                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putInt("numOfClicked", num).commit();
                    prefs.edit().putInt("shark_detail_id", position).commit();
                    // Extensions are stripped with replace, so "Rifle.png" becomes "Rifle"; every
                    // occurrence is removed, not only a trailing one.
                    prefs.edit().putString("title", files[position].replace(".png", "").replace(".jpg", "")).commit();
                    prefs.edit().putString("shark_detail", files[position].replace(".png", "").replace(".jpg", "")).commit();
                    Intent i = new Intent(Available3dSharksActivity.this, Shark3dDetailActivity.class);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Decodes each listed asset in list order, so index i matches the files field. Returns null
     * for a null folder, or if listing or opening any asset throws, which drops bitmaps already
     * decoded. A file that BitmapFactory cannot decode leaves a null slot instead, since
     * decodeStream returns null for it.
     */
    public Bitmap[] GetImageFromFolder(Activity activity, String folder) {

        if (folder == null)
            return null;
        Bitmap[] bitmaps;
        AssetManager assetManager = activity.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            files = assetManager.list(folder);
            List<String> filesList = Arrays.asList(files);
            bitmaps = new Bitmap[filesList.size()];
            int i = 0;
            for (String file : filesList) {
                istr = assetManager.open(folder + "/" + file);
                bitmap = BitmapFactory.decodeStream(istr);
                istr.close();
                bitmaps[i] = bitmap;
                i++;
            }
        } catch (Exception e) {
            return null;
        }

        return bitmaps;
    }

    private void CreateActionBar() {

        // Empty when no title has been stored yet; MainActivity stores one before opening this
        // screen.
        String mTitle = prefs.getString("title", "");

        Typeface font = Typeface.createFromAsset(getAssets(), "8-BIT WONDER.TTF");
        ActionBar mActionBar = getActionBar();

        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.layout.action_bar);

        ((TextView) mActionBar.getCustomView().findViewById(R.id.nameItem)).setTypeface(font);
        ((TextView) mActionBar.getCustomView().findViewById(R.id.nameItem)).setText(mTitle);
    }

    private void InitAds() {
        // Create the interstitial.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        // Create ad listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading after each close keeps an ad ready for the next fifth click.
                requestNewInterstitial();
            }
        });

        // Begin loading your interstitial.
        requestNewInterstitial();
    }

    private void ShowAd() {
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
