/*
 * Completes a load started by AppOpenAdManager.loadAd, saving the ad and the time it arrived on
 * success.
 */
package app.openad;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public final void onAdFailedToLoad(LoadAdError error) {
        // Only loading is reset here, so any earlier ad and its loadTime stay in place and the
        // next loadAd call may retry.
        this.manager.loading = false;
    }

    public final void onAdLoaded(Object ad_) {
        AppOpenAd ad = (AppOpenAd) ad_;
        AppOpenAdManager manager = this.manager;
        manager.ad = ad;
        manager.loading = false;
        manager.loadTime = new Date().getTime();
    }

    public AppOpenLoadCallback(AppOpenAdManager ad) {
        this.manager = ad;
    }
}
