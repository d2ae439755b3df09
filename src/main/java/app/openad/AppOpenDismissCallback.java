/*
 * Handles the end of a shown app open ad. Whether it was dismissed or failed to show, it clears
 * the manager's ad and showing flag, then asks the manager for a fresh load using the activity as
 * context.
 */
package app.openad;

import app.callbacks.ShowCallback;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenDismissCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final ShowCallback callback;
    public final AppOpenAdManager manager;

    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager adManager = this.manager;
        // Clearing ad before loadAd makes the null check pass, so a new load starts at once
        // instead of waiting out the age limit.
        adManager.ad = null;
        adManager.isShowingAd = false;
        this.callback.getClass();
        adManager.loadAd(this.activity);
    }

    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenAdManager adManager = this.manager;
        adManager.ad = null;
        adManager.isShowingAd = false;
        this.callback.getClass();
        adManager.loadAd(this.activity);
    }

    public AppOpenDismissCallback(AppOpenAdManager ad, ShowCallback showAppAdCallback, Activity activity) {
        this.manager = ad;
        this.callback = showAppAdCallback;
        this.activity = activity;
    }
}
