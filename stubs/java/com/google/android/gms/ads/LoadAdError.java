package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' load error (the stand-in ads always load, so none is made).
 */
public class LoadAdError extends AdError {
}
