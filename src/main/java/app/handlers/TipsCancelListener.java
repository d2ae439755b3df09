/*
 * When the Tips dialog this is attached to is cancelled, for example by back or an outside touch,
 * the Tips fragment shows its interstitial ad.
 */
package app.handlers;

import android.content.DialogInterface;

import com.zalnevan.Tips;

public final class TipsCancelListener implements DialogInterface.OnCancelListener {
    public final Tips tips;

    public TipsCancelListener(Tips tips) {
        this.tips = tips;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int i = Tips.defaultState;
        tips.showInterstitial();
    }
}
