package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the interstitial: on dismiss or failed-to-show,
 * clears the interstitial reference and loads the next one through the owner.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public InterstitialDismissCallback(InterstitialLoadCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Set the ad reference to null on dismiss & request next
        // interstitial
        BillingAdsFragment.interstitialAd = null;
        owner.host.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Set the ad reference to null on if ad fails to show and
        // request next interstitial
        BillingAdsFragment.interstitialAd = null;
        owner.host.loadInterstitialAd();
    }
}
