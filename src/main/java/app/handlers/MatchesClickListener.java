/*
 * Handles one click on the offers screen, using the kind fixed when the listener was built. Each
 * case calls back into the MatchesFragment it holds.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The offers screen's buttons: close (0), the store's subscription page (1), restore purchases
 * (2), contact by mail (3) and share the app (4).
 */
public final class MatchesClickListener implements View.OnClickListener {

    public final MatchesFragment fragment;
    public final int kind;

    public MatchesClickListener(MatchesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MatchesFragment f = this.fragment;
        switch (kind) {
            case 0:
                // Goes through the back dispatcher, so closing takes the same path as the system
                // back key.
                f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                // The package name is appended, which points the store page at this app's
                // subscriptions.
                f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package="
                        + f.requireContext().getPackageName())));
                break;
            case 2:
                f.queryPurchases();
                break;
            case 3:
                f.sendFeedbackEmail();
                break;
            // Kind 4 lands here, and so does any number other than 0 to 3.
            default:
                f.showConfirmDialog();
                break;
        }
    }
}
