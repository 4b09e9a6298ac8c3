/*
 * Stand-in for the ad SDK's AdListener (com.google.android.gms.ads), not the real SDK: only the
 * callback that the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when an interstitial that was shown is closed. */
    public void onAdClosed() {
    }
}
