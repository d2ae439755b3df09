package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's entry point, under the name the app's code calls:
 * zza(context).zzb() is the one consent information, zzc() a consent form loader.
 */
public final class zza {
    private static final zza instance = new zza();
    private final zzj information = new zzj();

    public static zza zza(Context context) {
        return instance;
    }

    public zzj zzb() {
        return information;
    }

    public zzbn zzc() {
        return new zzbn();
    }
}
