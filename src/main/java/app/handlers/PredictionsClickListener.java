/*
 * One click listener for the buttons of the Predictions screen, chosen by action. Action 0 goes
 * back and action 1 asks before sharing. Action 2 opens a random promoted app in the store, and
 * action 3 opens the search view. Actions 4, 5 and any higher value pick today, tomorrow or the
 * day after and reload the matches.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welnonex.MyApplication;
import com.zalnevan.Predictions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchView;

import app.platform.ResultsStateBinding;
import app.promo.PromotedApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public final class PredictionsClickListener implements View.OnClickListener {
    public final Predictions predictions;
    public final int action;

    public PredictionsClickListener(Predictions predictions, int action) {
        this.action = action;
        this.predictions = predictions;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int i = Predictions.DEFAULT_POSITION;
                // Sends the press through the back dispatcher, so registered back callbacks run
                // first.
                predictions.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int j = Predictions.DEFAULT_POSITION;
                predictions.showConfirmDialog();
                break;
            case 2:
                int k = Predictions.DEFAULT_POSITION;
                ArrayList apps = MyApplication.instances;
                // With no promoted apps, the click does nothing.
                if (!apps.isEmpty()) {
                    // nextInt(size) gives an index from 0 to size minus 1.
                    String packageName = ((PromotedApp) apps.get(new Random().nextInt(apps.size()))).packageName;
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + packageName));
                        // The market URI needs a store app; if none resolves it, the web store
                        // page opens instead. Failures are ignored.
                        if (intent.resolveActivity(predictions.requireActivity().getPackageManager()) != null) {
                            predictions.startActivity(intent);
                        } else {
                            predictions.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 3:
                predictions.binding.resultsState.searchView.show();
                break;
            case 4:
                int l = Predictions.DEFAULT_POSITION;
                // The date is set first, and reloadMatches runs with it already in place.
                predictions.lastUpdated = new Date();
                predictions.reloadMatches();
                ((MaterialButton) predictions.binding.todayButton).setEnabled(false);
                ((MaterialButton) predictions.binding.tomorrowButton).setEnabled(true);
                ((MaterialButton) predictions.binding.afterTomorrowButton).setEnabled(true);
                break;
            case 5:
                int m = Predictions.DEFAULT_POSITION;
                // 86,400,000 ms is 24 hours, giving the same clock time tomorrow.
                long tomorrow = new Date().getTime() + 86400000L;
                predictions.lastUpdated = new Date(tomorrow);
                predictions.reloadMatches();
                ((MaterialButton) predictions.binding.todayButton).setEnabled(true);
                ((MaterialButton) predictions.binding.tomorrowButton).setEnabled(false);
                ((MaterialButton) predictions.binding.afterTomorrowButton).setEnabled(true);
                break;
            default:
                int n = Predictions.DEFAULT_POSITION;
                // 172,800,000 ms is 48 hours, giving the same clock time two days ahead.
                long dayAfter = new Date().getTime() + 172800000L;
                predictions.lastUpdated = new Date(dayAfter);
                predictions.reloadMatches();
                ((MaterialButton) predictions.binding.todayButton).setEnabled(true);
                ((MaterialButton) predictions.binding.tomorrowButton).setEnabled(true);
                ((MaterialButton) predictions.binding.afterTomorrowButton).setEnabled(false);
        }
    }
}
