package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for Google Mobile Ads' app-open ad: a load reports a loaded ad at once; show reports
 * the ad shown, then dismissed.
 */
public class AppOpenAd extends FullScreenAd {
    /** Raw like the app's shrunk code, whose onAdLoaded takes an Object. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new AppOpenAd());
    }
}
