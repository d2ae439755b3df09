/*
 * Counts a given duration down in one-second ticks. When it ends, it either shows an interstitial
 * on a BillingAdsFragment or notifies a CountdownTarget, depending on which constructor built it.
 */
package app.handlers;

import android.os.CountDownTimer;

import timing.CountdownTarget;

public final class AppCountdownTimer extends CountDownTimer {

    /**
     * 0 when built with a fragment and 1 when built with a CountdownTarget; onFinish casts target
     * by this value.
     */
    public final int kind;
    public final Object target;

    public AppCountdownTimer(BillingAdsFragment host, long duration) {
        super(duration, 1000);
        kind = 0;
        this.target = host;
    }

    public AppCountdownTimer(long interstitialTimeMillis, CountdownTarget listener) {
        super(interstitialTimeMillis, 1000);
        kind = 1;
        this.target = listener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
        }
    }

    private void pauseTick(long sec) {
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                ((BillingAdsFragment) target).showInterstitial();
                break;
            default:
                ((CountdownTarget) target).onCountdownFinished();
                break;
        }
    }

    private void resumeTick(long sec) {
    }
}
