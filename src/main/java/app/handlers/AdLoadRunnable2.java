/*
 * Loads one banner ad into the given container by calling loadBannerAd on the Predictions screen,
 * and is meant to be posted to a view so the load runs later on the UI thread. The stored mode
 * picks the banner's height argument.
 */
package app.handlers;

import android.widget.FrameLayout;

import com.zalnevan.Predictions;

public final class AdLoadRunnable2 implements Runnable {
    public final Predictions predictions;
    public final FrameLayout adContainer;
    public final int hm;

    public AdLoadRunnable2(Predictions predictions, FrameLayout adContainer, int hm) {
        this.hm = hm;
        this.predictions = predictions;
        this.adContainer = adContainer;
    }

    @Override
    public final void run() {
        // Mode 0 passes a height of 200, so loadBannerAd asks for an inline adaptive banner up to
        // 200 dp tall. Any other mode passes 0, which makes loadBannerAd pick the
        // current-orientation inline adaptive size.
        switch (hm) {
            case 0:
                int i = Predictions.DEFAULT_POSITION;
                predictions.loadBannerAd(adContainer, true, 20, 200, "YOUR_BANNER_AD_UNIT_ID");
                break;
            default:
                int j = Predictions.DEFAULT_POSITION;
                predictions.loadBannerAd(adContainer, true, 20, 0, "YOUR_BANNER_AD_UNIT_ID");
        }
    }
}
