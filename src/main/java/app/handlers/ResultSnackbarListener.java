/*
 * Reports a task's outcome on a snackbar built from the host's string resources and the given
 * message. On success it adds an undo action handled by ClickHandler, then calls
 * updateSubscription with the message and true.
 */
package app.handlers;

import android.view.View;

import app.snackbar.ClickHandler;

import sure.bet.predictions.taibet.R;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shows a snackbar with the outcome of a task. On success it also offers an
 * action and updates the subscription for the given name.
 */
public final class ResultSnackbarListener implements OnSuccessListener, OnFailureListener {

    public final BillingAdsFragment host;
    public final View view;
    public final String message;

    public ResultSnackbarListener(BillingAdsFragment host, View view, String message) {
        this.host = host;
        this.view = view;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        BillingAdsFragment host = this.host;
        // Joins the two resource strings, the message and the exception text without added spaces;
        // a null exception message appears as "null".
        String result = host.getString(R.string.successfacultit) + message + host.getString(R.string.particulet) + e.getMessage();
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(view, result, 0).show();
    }

    @Override
    public void onSuccess(Object r) {
        // r is a Void instance
        View view = this.view;
        String message = this.message;
        BillingAdsFragment host = this.host;
        try {
            Snackbar snackbar;
            snackbar = Snackbar.make(view, host.getString(R.string.succesfull) + " " + message + " " + host.getString(R.string.particulet), 0);
            snackbar.setAction(snackbar.getContext().getText(R.string.undo), new ClickHandler(1, host, message));
            snackbar.show();
        } catch (Exception ignore) {
        }
        // This call sits outside the try, so the update runs even if the snackbar failed; for
        // example, "Daily Tips" becomes "Daily_Tips".
        host.updateSubscription(message.replaceAll(" ", "_"), true);
    }
}
