package app.callbacks;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.promo.PromotedApp;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.welnonex.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The app's merged lambda: one small callback for each case number that its callers pass.
 */
public final class ShowCallback implements Response.Listener, Response.ErrorListener, OnApplyWindowInsetsListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener, ConsentForm.OnConsentFormDismissedListener,
        ActivityResultCallback {
    public final int type;

    public ShowCallback(int type) {
        this.type = type;
    }

    @Override
    public void onResponse(Object response) {
        switch (type) {
            case 17:
                // The promoted apps (BaseActivity): a JSON array of objects with "packageName". A
                // malformed answer keeps the apps read before it.
                try {
                    JSONArray apps = new JSONArray((String) response);
                    for (int i = 0; i < apps.length(); i++) {
                        MyApplication.instances.add(new PromotedApp(apps.getJSONObject(i).getString("packageName")));
                    }
                } catch (JSONException ignored) {
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case 18:
                // The promoted apps: the list stays empty, so the next BaseActivity asks again.
                break;
            case 14:
                // The gossip feed: FeedRequest shows the cached entry or the empty state itself.
                break;
            case 11:
                // Home's today's tips or header image URL: the list stays hidden and the header
                // keeps its placeholder.
                break;
            case 13:
                // The Tips list: the state shown before the request stays.
                break;
        }
    }

    /** Case 19 (FirstPage): the content keeps clear of the system bars by padding. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /** Case 20 (FirstPage): a failed consent update is ignored; ads wait for the next start. */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }

    /** Case 15 (WatchLive): the wake lock answer; the lock is taken the next time the stream opens. */
    @Override
    public void onActivityResult(Object result) {
    }

    /** Case 21 (home drawer): the privacy options form closed; the SDK keeps the choice made. */
    @Override
    public void onConsentFormDismissed(FormError formError) {
    }

    @Override
    public void onComplete(Task task) {
        switch (type) {
            case 8:
                // The timezone topic is unsubscribed (BillingAdsFragment.resetNotificationTopic):
                // nothing more to do.
                break;
            case 12:
                // The timezone topic is subscribed (StartMainFragment.subscribeToTimezoneTopic):
                // nothing more to do.
                break;
            case 9:
                // The review flow ended; Play does not say whether a review was left.
                break;
        }
    }
}
