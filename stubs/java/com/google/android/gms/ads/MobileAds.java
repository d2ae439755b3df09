package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' entry point: there is nothing to initialize.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
