/*
 * Does UI and setup work posted from background code, choosing a branch by the type value. Type 0
 * sets or clears the notification delegate only when the calling uid is the app's own. It then
 * completes the task source so waiters resume. Type 2 fills the Predictions screen and any other
 * type fills the Tips screen. Each of these shows either an offline layout or the fetched list, a
 * delayed follow-up and a "more" button.
 */
package app.platform;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BillingAdsFragment;
import app.handlers.PredictionsClickListener;
import app.handlers.PredictionsRunnable;
import app.handlers.TipsRunnable;


import com.zalnevan.Predictions;
import com.zalnevan.Tips;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.billing.SubscriptionState;


import java.text.SimpleDateFormat;
import java.util.ArrayList;


/**
 * One Runnable for several jobs. The type value picks the branch and decides how payload, extra
 * and flag are cast: 0 expects Context and TaskCompletionSource, 2 Predictions and ArrayList, and
 * any other value Tips and ArrayList.
 */
public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object payload;
    public final boolean flag;
    /**
     * Holds the task source for type 0, or the fetched list for the other types.
     */
    public final Object extra;

    /**
     * Must run on the main thread for types other than 0, since those branches change views
     * directly.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                Context context = (Context) payload;
                TaskCompletionSource<Void> taskCompletionSource = (TaskCompletionSource<Void>) extra;
                boolean isPackageExempt = flag;
                try {
                    int callingUid = Binder.getCallingUid();
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    // A call from another uid leaves preferences and the delegate untouched but
                    // still completes the task, so the waiter is not blocked.
                    if (callingUid != applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        taskCompletionSource.trySetResult(null);
                        return;
                    }
                    SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
                    SharedPreferences.Editor edit = preferences.edit();
                    // Marks that the delegate has been set up, whichever way it is configured
                    // below.
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                    if (isPackageExempt) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else {
                        // Clears the delegate only when it is Play services, so a delegate set to
                        // any other package is left in place.
                        if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    }
                    taskCompletionSource.trySetResult(null);
                } catch (Throwable th) {
                    // Completes the task before rethrowing, so a waiter is never left blocked.
                    // trySetResult does nothing if a result is already set.
                    taskCompletionSource.trySetResult(null);
                    throw th;
                }
                break;
            case 2:
                ArrayList matches = (ArrayList) extra;
                int predictionsState = Predictions.DEFAULT_POSITION;
                Predictions predictions = (Predictions) payload;
                boolean isConnected = flag;
                try {
                    // A fragment no longer attached has no screen to update, so the result is
                    // dropped.
                    if (!predictions.isAdded()) {
                        return;
                    }
                    if (!isConnected) {
                        predictions.binding.emptyState.root.setVisibility(View.GONE);
                        ((LinearLayout) predictions.binding.offlineLayout).setVisibility(0);
                        predictions.binding.moreButton.setOnClickListener(new PredictionsClickListener(predictions, 2));
                        predictions.loadBannerAd((FrameLayout) predictions.binding.adContainer, true, 20, 0, "YOUR_PREDICTIONS_AD_UNIT_ID");
                        // The initialized flag limits this to one scheduled internet check until
                        // something sets the flag again.
                        if (predictions.initialized) {
                            predictions.initialized = false;
                            predictions.scheduleInternetCheck();
                        }
                    } else {
                        // An empty list leaves the current screen exactly as it was, with no empty
                        // state shown.
                        if (matches.isEmpty()) {
                            return;
                        }
                        ((LinearLayout) predictions.binding.offlineLayout).setVisibility(8);
                        // The pattern gives the short day name, the short month, the day of the
                        // month and then a two-digit year after a literal apostrophe, because ''
                        // in a pattern is one quote.
                        String format = new SimpleDateFormat("EEE, MMM d, ''yy", BillingAdsFragment.locale).format(predictions.lastUpdated);
                        ((MaterialToolbar) predictions.binding.toolbar).setTitle(format);
                        // Clearing and refilling keeps the same list object, so anything holding a
                        // reference to it sees the new matches.
                        predictions.allMatches.clear();
                        predictions.allMatches.addAll(matches);
                        ((RecyclerView) predictions.binding.recyclerView).setVisibility(0);
                        predictions.binding.emptyState.root.setVisibility(View.GONE);
                        predictions.matchesAdapter.notifyDataSetChanged();
                        ((RecyclerView) predictions.binding.recyclerView).postDelayed(new PredictionsRunnable(predictions, 0), 600L);
                        // The button and banner appear only above seven matches: eight shows them
                        // and seven hides the button.
                        if (predictions.allMatches.size() > 7) {
                            ((MaterialButton) predictions.binding.moreButton).setVisibility(0);
                            predictions.loadBannerAd();
                        } else {
                            ((MaterialButton) predictions.binding.moreButton).setVisibility(8);
                        }
                    }
                } catch (Exception e) {
                    // Any exception during the update is swallowed, leaving the screen partly
                    // updated.
                    return;
                }
                break;
            default:
                Tips tipsFragment = (Tips) payload;
                boolean isConnected2 = flag;
                if (isConnected2) {
                    int defaultState = Tips.defaultState;
                    ArrayList tips = (ArrayList) extra;
                    if (!tips.isEmpty()) {
                        tipsFragment.binding.offlineLayout.setVisibility(8);
                        String format2 = "TIPS: " + new SimpleDateFormat("EEE, MMM d, ''yy", BillingAdsFragment.locale).format(tipsFragment.lastLoadDate);
                        tipsFragment.binding.toolbar.setTitle(format2);
                        tipsFragment.allTips.clear();
                        tipsFragment.allTips.addAll(tips);
                        if (tipsFragment.allTips.size() > 7) {
                            try {
                                // No banner is built while ads are disabled or a subscription is
                                // active.
                                if (!SubscriptionState.adsDisabled && !SubscriptionState.isSubActive) {
                                    Display defaultDisplay = tipsFragment.requireActivity().getWindowManager().getDefaultDisplay();
                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                    defaultDisplay.getMetrics(displayMetrics);
                                    // Gives the width in dp, for example 1080 px at density 3.0
                                    // gives 360. The banner then asks for 340, which is 20 less.
                                    int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
                                    AdView adView = new AdView(tipsFragment.requireContext());
                                    adView.setAdUnitId("");
                                    adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(tipsFragment.requireContext(), width - 20));
                                    adView.setAdListener(new app.handlers.BannerAdListener(tipsFragment, adView, tipsFragment.binding.adContainer, true));
                                    adView.loadAd(new AdRequest.Builder().build());
                                }
                            } catch (Exception e) {
                            }
                        }
                        // These lines run even when building the ad threw, because that exception
                        // is caught above and ignored.
                        tipsFragment.binding.tipsRecycler.setVisibility(View.VISIBLE);
                        tipsFragment.binding.networkState.root.setVisibility(View.GONE);
                        tipsFragment.adapter.notifyDataSetChanged();
                        tipsFragment.binding.tipsRecycler.postDelayed(new TipsRunnable(tipsFragment, 0), 600L);
                        // The same threshold as above, so the button shows exactly when a banner
                        // was attempted.
                        if (tipsFragment.allTips.size() > 7) {
                            tipsFragment.binding.moreButton.setVisibility(0);
                        } else {
                            tipsFragment.binding.moreButton.setVisibility(8);
                        }
                    }
                } else {
                    // The offline layout replaces the network state view, and the offline banner
                    // is loaded with both numeric arguments 0.
                    tipsFragment.binding.networkState.root.setVisibility(View.GONE);
                    tipsFragment.binding.offlineLayout.setVisibility(0);
                    tipsFragment.loadBannerAd(tipsFragment.binding.adContainer, true, 0, 0, "YOUR_TIPS_AD_UNIT_ID");
                    if (tipsFragment.initialized) {
                        tipsFragment.initialized = false;
                        tipsFragment.scheduleInternetCheck();
                    }
                }
                break;
        }
    }

    /**
     * The parameters come in the order type, payload, extra, flag, unlike the field order, so
     * callers must pass the list or task source before the boolean.
     */
    public TaskRunnable(int type, Object payload, Object extra, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
    }

}
