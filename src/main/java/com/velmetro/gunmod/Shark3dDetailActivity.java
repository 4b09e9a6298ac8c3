/*
 * Shows one detail screen: it reads a stored index and name from the app's private preferences,
 * takes the body text from Sharks3dDetailListString.DETAIL_LIST by that name, and shows the bitmap
 * at that index among all images loaded from the 3D_Guns_Detail assets folder. The banner ad and
 * custom action bar are set up before those values are read. The button stores a video address
 * under the "url" preference, then starts WebViewActivity.
 */
package com.velmetro.gunmod;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class Shark3dDetailActivity extends Activity {

    Bitmap[] image;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.activity_shark3d_detail);

        // Load ads
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Create action bar
        CreateActionBar();

        // get values
        int i = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("shark_detail_id", 0);
        final String detailName = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("shark_detail", "");
        // The map is looked up by exact, case-sensitive key, and a name that is not a key gives
        // null.
        String detailStr =  Sharks3dDetailListString.DETAIL_LIST.get(detailName);

        image = GetImageFromFolder(this, "3D_Guns_Detail");
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setImageBitmap(image[i]);

        TextView detailTextView = (TextView) findViewById(R.id.detailTextView);
        TextView nameTextView = (TextView) findViewById(R.id.nameTextView);
        Button downloadBtn = (Button) findViewById(R.id.downloadBtn);

        detailTextView.setMovementMethod(new ScrollingMovementMethod());
        nameTextView.setTypeface(Typeface.createFromAsset(getAssets(), "Futura-CondensedMedium.ttf"));
        detailTextView.setText(detailStr);
        nameTextView.setText(detailName);

        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the address is stored before the next activity
                // starts.
                getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().putString("url", "https://www.youtube.com/watch?v=ph7h2QVdl_U").commit();
                Intent intent = new Intent(Shark3dDetailActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });

    }

    /*
        Load all images of an assets folder; returns null on failure.
     */
    public Bitmap[] GetImageFromFolder(Activity activity, String folderName) {

        Bitmap[] images = null;
        if (folderName == null)
            return images;
        AssetManager mgr = activity.getAssets();

        try {
            // An empty folder gives an empty list, so the result is then a zero-length array
            // rather than null.
            String[] files = mgr.list(folderName);

            List<String> filesList = Arrays.asList(files);

            images = new Bitmap[filesList.size()];
            int i = 0;
            for (String file : filesList) {
                InputStream ims = mgr.open(folderName + "/" + file);
                // decodeStream returns null for a file it cannot decode, so that slot holds null
                // and the loop goes on.
                Bitmap bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
                images[i] = bitmap;
                i++;

            }

        } catch (Exception e) {
            // Any exception, such as a failed open, drops the partly filled array and returns
            // null.
            return null;
        }

        return images;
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
        // This call replaces all display flags, so only the custom view shows and the default
        // title is hidden.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.layout.action_bar);

        TextView mTitleTextView = (TextView) mActionBar.getCustomView().findViewById(R.id.nameItem);
        mTitleTextView.setTypeface(font);
        mTitleTextView.setText(mTitle);
    }
}
