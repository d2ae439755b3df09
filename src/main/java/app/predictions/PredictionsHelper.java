package app.predictions;

import android.content.Context;

import com.android.volley.RequestQueue;

import predictions.RequestHub;

/**
 * The app's Volley queue under the name the home screen asks for it: RequestHub's one queue.
 */
public final class PredictionsHelper {
    private PredictionsHelper() {
    }

    public static RequestQueue getQueue(Context context) {
        return RequestHub.getInstance(context);
    }
}
