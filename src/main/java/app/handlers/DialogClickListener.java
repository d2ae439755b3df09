/*
 * Reacts to a click inside an AppDialog for the start fragment. Action 0 dismisses the dialog and
 * shows an interstitial, and action 1 dismisses it and closes the app. Any other action dismisses
 * it only if it is still showing, then shows the interstitial.
 */
package app.handlers;

import android.view.View;

import com.zalnevan.StartMainFragment;

import dialogs.AppDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final StartMainFragment fragment;
    public final AppDialog dialog;

    public DialogClickListener(StartMainFragment fragment, AppDialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AppDialog d = this.dialog;
        StartMainFragment f = this.fragment;
        switch (this.action) {
            case 0: {
                int i = StartMainFragment.initialState;
                f.getClass();
                d.dismiss();
                f.showInterstitial();
                return;
            }
            case 1: {
                int i2 = StartMainFragment.initialState;
                f.getClass();
                d.dismiss();
                // finishAffinity finishes this activity and every activity below it in the same
                // task that shares its affinity.
                f.requireActivity().finishAffinity();
                return;
            }
            default: {
                int i3 = StartMainFragment.initialState;
                f.getClass();
                // The isShowing guard means a click that arrives after the dialog has already
                // closed still reaches the interstitial.
                if (d.isShowing()) {
                    d.dismiss();
                }
                f.showInterstitial();
                return;
            }
        }
    }
}
