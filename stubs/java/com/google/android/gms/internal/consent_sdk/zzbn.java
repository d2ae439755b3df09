package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the User Messaging Platform's consent form loader: no form is ever required, so
 * the form counts as dismissed with no error at once.
 */
public final class zzbn {
    public void zzb(zzbl successListener, zzbm failureListener) {
        successListener.listener.requestAds();
    }
}
