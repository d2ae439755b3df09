package app.handlers;

import android.content.DialogInterface;

/**
 * What closing a screen's dialog does; the kind selects the screen.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final Object fragment;
    public final int kind;

    public DialogDismissListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                // The Predictions match dialog: closing it shows the interstitial too.
            case 2:
                // The home tip dialog: closing it shows the interstitial.
                ((BillingAdsFragment) fragment).showInterstitial();
                break;
        }
    }
}
