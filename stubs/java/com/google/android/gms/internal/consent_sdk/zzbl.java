package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.AdLoadAction;

/**
 * Stand-in for the User Messaging Platform's form-loaded callback: it would show the form over the
 * activity, then tell the listener of its dismissal.
 */
public final class zzbl {
    public final Activity activity;
    public final AdLoadAction listener;

    public zzbl(Activity activity, AdLoadAction listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
