/*
 * Stand-in for the ad SDK's AdRequest (com.google.android.gms.ads), not the real SDK: there is no
 * ad network here, so a request carries nothing that is sent anywhere.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /** Test devices only matter to an ad network, and there is none here. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
