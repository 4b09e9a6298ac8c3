/*
 * Stand-in for the ad SDK's banner AdView (com.google.android.gms.ads), not the real SDK: there is
 * no ad network here, so a loaded banner is a plain coloured strip.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the banner: with no ad network, it shows as a plain coloured strip. */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 193, 7));
    }
}
