/*
 * Stand-in for the StartApp ad SDK, which no registry here serves and whose ad service can't be
 * reached. Only the members that this app calls; it starts nothing.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void initParams(Context context, String appId) {
    }
}
