package app.handlers;

import app.callbacks.ShowCallback;
import app.predictions.PredictionLoader;
import predictions.RequestHub;

import com.zalnevan.Predictions;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Predictions' posted work, chosen by mode: 0 scrolls the list to the top, 1 loads the bottom
 * banner, and any other value requests the list of the chosen day.
 */
public final class PredictionsRunnable implements Runnable {
    public final Predictions predictions;
    public final int mode;

    public PredictionsRunnable(Predictions predictions, int mode) {
        this.predictions = predictions;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                predictions.binding.recyclerView.smoothScrollToPosition(0);
                break;
            case 1:
                predictions.loadBannerAd(predictions.binding.bannerContainer, false, 20, 0, "ca-app-pub-0000000000000000/0000000000");
                break;
            default:
                // The day's list (today, tomorrow or the day after, as lastUpdated says); its
                // start times are UTC on that day. PredictionLoader hands the result to
                // TaskRunnable case 2. A detached fragment sends nothing.
                try {
                    String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(predictions.lastUpdated);
                    String url = predictions.getBaseUrlFromManifest() + "predictions_android.php?siku=" + day;
                    RequestHub.getInstance(predictions.requireContext()).add(new PredictionLoader(url, new ShowCallback(10), day, predictions));
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
