/*
 * Holds a single app open ad with its loading, timestamp and showing state. loadAd starts a load,
 * and AppOpenLoadCallback later stores the result and the time it arrived. AppOpenDismissCallback
 * clears the ad after it is shown, which prompts the next load.
 */
package app.openad;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.billing.SubscriptionState;

public final class AppOpenAdManager {
    public AppOpenAd ad;
    public boolean loading;
    public long loadTime;
    public boolean isShowingAd;

    public final void loadAd(Context context) {
        // A pending load blocks a second one, because loading stays true until AppOpenLoadCallback
        // reports success or failure.
        if (!this.loading) {
            AppOpenAd ad = this.ad;
            // Load when there is no ad yet or the loaded one is at least four hours old.
            if (ad == null || new Date().getTime() - this.loadTime >= 14400000L) {
                // When subscription state disables or suspends ads, loading is never set, so a
                // later call can try again.
                if (!SubscriptionState.adsDisabled && !SubscriptionState.adsSuspended) {
                    this.loading = true;
                    AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
                }
            }
        }
    }
}
