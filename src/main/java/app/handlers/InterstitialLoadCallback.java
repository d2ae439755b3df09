package app.handlers;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the interstitial: stores the loaded ad and binds a
 * fresh {@link InterstitialDismissCallback} as its full-screen content callback.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final BillingAdsFragment host;

    public InterstitialLoadCallback(BillingAdsFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Save the interstitial reference
        BillingAdsFragment.interstitialAd = interstitialAd;

        // Fullscreen Callback
        InterstitialAd ad = BillingAdsFragment.interstitialAd;
        ad.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }
}
