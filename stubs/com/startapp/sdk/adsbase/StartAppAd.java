/*
 * Stand-in for the StartApp SDK's interstitial ad. Only the members that this app calls; it loads
 * and shows no ad.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    /** Returns whether an ad was shown: never, here. */
    public boolean showAd() {
        return false;
    }
}
