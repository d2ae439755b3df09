package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the User Messaging Platform's main-thread check before a form loads (nothing to
 * check here).
 */
public final class zzcr {
    public static void zza() {
    }
}
