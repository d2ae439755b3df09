package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Part of the Firebase Cloud Messaging replacement: a received message, which holds the bundle
 * that its parcel carried.
 */
public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
