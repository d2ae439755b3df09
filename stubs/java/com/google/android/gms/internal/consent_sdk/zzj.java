package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import app.consent.ConsentRequest;

import com.google.android.ump.ConsentInformation;

import consent.ConsentUpdateListener;

/**
 * Stand-in for the User Messaging Platform's consent information: the update succeeds at once, ads
 * may be requested and no privacy options are required.
 */
public final class zzj implements ConsentInformation {
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest request, ConsentUpdateListener successListener,
            ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        successListener.onConsentInfoUpdateSuccess();
    }

    @Override
    public boolean canRequestAds() {
        return true;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
