package com.google.android.gms.internal.consent_sdk;

import consent.AdLoadAction;

/**
 * Stand-in for the User Messaging Platform's form-load failure callback (the stand-in forms never
 * fail).
 */
public final class zzbm {
    public final AdLoadAction listener;

    public zzbm(AdLoadAction listener) {
        this.listener = listener;
    }
}
