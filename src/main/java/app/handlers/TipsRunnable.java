/*
 * Runs one of three actions on the Tips fragment, chosen by mode. Mode 0 scrolls the tips list to
 * the top, and mode 1 loads a banner ad into the ad container. Any other value shows the
 * network-error message, hides the list and requests tips again for lastLoadDate.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.ShowCallback;
import app.predictions.PredictionLoader;
import predictions.RequestHub;

import com.zalnevan.Tips;

import java.text.SimpleDateFormat;
import java.util.Locale;

import sure.bet.predictions.taibet.R;

public final class TipsRunnable implements Runnable {

    public final int mode;

    public final Tips tips;

    public TipsRunnable(Tips tips, int mode) {
        this.mode = mode;
        this.tips = tips;
    }

    @Override
    public final void run() {

        Tips tips = this.tips;

        switch (mode) {

            case 0:

                // smoothScrollToPosition animates to position 0 rather than jumping there.
                tips.binding.tipsRecycler.smoothScrollToPosition(0);
                break;

            case 1:

                Tips tips2 = this.tips;
                tips2.loadBannerAd(tips2.binding.adContainer, false, 20, 0, "ca-app-pub-0000000000000000/1111111111");
                break;

            default:

                int i = Tips.defaultState;

                tips.getClass();

                // Any failure, such as a detached fragment making requireContext throw, drops the
                // request silently, possibly after the error view is already shown.
                try {

                    // The error message and the hidden list are set before the request goes out.
                    tips.binding.networkState.messageText.setText(tips.getString(R.string.err1));
                    tips.binding.networkState.root.setVisibility(View.VISIBLE);
                    tips.binding.tipsRecycler.setVisibility(View.GONE);

                    // Locale.ENGLISH keeps the digits and pattern fixed whatever the device
                    // language.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    String selectedDate = sdf.format(tips.lastLoadDate);

                    StringBuilder sb = new StringBuilder();

                    sb.append(tips.getBaseUrlFromManifest());
                    sb.append("tips_android.php");

                    // The date goes in the "siku" query parameter in year-month-day form.
                    sb.append("?siku=");
                    sb.append(selectedDate);

                    PredictionLoader jsonArrayRequest = new PredictionLoader(sb.toString(), new ShowCallback(13), selectedDate, tips);
                    jsonArrayRequest.setTag("TipsTag");
                    RequestHub.getInstance(tips.requireContext()).add(jsonArrayRequest);
                }
                catch (Exception ignored) {}

                break;
        }
    }
}
