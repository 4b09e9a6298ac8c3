/*
 * Displays a web page in a WebView under a custom action bar; both the page address and the bar's
 * title are read from the private preferences file named after the package, so whatever screen
 * starts this one must store "url" (and, if it wants a new title, "title") there before starting
 * it.
 */
package com.velmetro.gunmod;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows the web page whose address the previous screen stored under "url", titled with the stored
 * "title".
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        CreateActionBar();

        WebView mWebView = (WebView) findViewById(R.id.webView);
        // A missing "url" key gives the empty-string default, which is passed to loadUrl as it is.
        mWebView.loadUrl(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("url", ""));
    }

    /*
        Create action bar.
     */
    private void CreateActionBar() {
        ActionBar mActionBar = getActionBar();
        // Only the custom view is shown, so the default title and home elements are hidden and the
        // visible title comes only from nameItem below.
        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(R.layout.action_bar);

        TextView mTitleTextView = (TextView) mActionBar.getCustomView().findViewById(R.id.nameItem);
        mTitleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "8-BIT WONDER.TTF"));
        // A title stored earlier stays in the preferences until overwritten, so a caller that
        // stores only "url" leaves the previous screen's title here.
        mTitleTextView.setText(getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("title", ""));
    }
}
