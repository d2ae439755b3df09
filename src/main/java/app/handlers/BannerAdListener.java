/*
 * Waits for banner ad events. Once an ad loads, it moves the AdView into the container, centered
 * and on top. It skips this when the fragment is not attached, ads are disabled in
 * SubscriptionState or no view was given, and it ignores load failures.
 */
package app.handlers;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.billing.SubscriptionState;

/**
 * Banner ad listener: on load, attaches the {@link AdView} centered into the
 * given {@link FrameLayout}, unless the fragment is detached or
 * {@code AppState.adsRemoved} is set.
 */
public final class BannerAdListener extends AdListener {

    public final BillingAdsFragment host;
    public final AdView adView;
    public final FrameLayout container;

    public BannerAdListener(BillingAdsFragment host, AdView adView, FrameLayout container, boolean isBanner) {
        super();
        this.host = host;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void onAdLoaded() {
        FrameLayout container = this.container;
        BillingAdsFragment host = this.host;
        // Any exception thrown while attaching is swallowed, which leaves the container as far as
        // it got.
        try {
            if (!host.isAdded()) return;
            if (SubscriptionState.adsDisabled) return;
            AdView view = this.adView;
            if (view == null) return;
            // Clearing the container first means it holds only this banner once the add succeeds.
            container.removeAllViews();
            // A View that has a parent cannot be added to another ViewGroup, so it is detached
            // from its previous parent first.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            container.addView(view);
            container.bringToFront();
        } catch (Exception ignore) {
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }
}
