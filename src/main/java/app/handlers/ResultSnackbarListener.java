package app.handlers;

import android.view.View;

import app.snackbar.ClickHandler;

import com.google.android.gms.tasks.OnFailureListener;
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
        String result = host.getString(app.thirty.four.R.string.successfacultit) + message + host.getString(app.thirty.four.R.string.particulet) + e.getMessage();
        e3.i_2.f(view, result, 0).h();
    }

    @Override
    public void onSuccess(Object r) {
        // r is a Void instance
        View view = this.view;
        String message = this.message;
        BillingAdsFragment host = this.host;
        try {
            e3.i_2 snackbar;
            snackbar = e3.i_2.f(view, host.getString(app.thirty.four.R.string.succesfull) + " " + message + " " + host.getString(app.thirty.four.R.string.particulet), 0);
            snackbar.g(snackbar.h.getText(2132017600), new ClickHandler(1, host, message));
            snackbar.h();
        } catch (Exception ignore) {
        }
        host.updateSubscription(message.replaceAll(" ", "_"), true);
    }
}
