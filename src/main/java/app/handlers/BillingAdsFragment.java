/*
 * Base fragment for the app's screens, holding services that all screens share in static fields:
 * the connectivity manager, the Play Billing client, the interstitial ad, the review manager and
 * the locale. onAttach and onViewCreated create each of these only while it is still null, so the
 * first screen to attach builds them. onResume records the screen in front, and onPurchasesUpdated
 * forwards billing updates to that screen. handlePurchase then acknowledges, verifies and records
 * the purchase. Subclasses override the empty hook methods and use the shared helpers for ads,
 * messaging topics, saved subscriptions, time conversion, navigation and dialogs.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welnonex.BaseActivity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.search.SearchView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.messaging.FirebaseMessaging;
import com.models.FreeMatch;
import com.util.CheckInternet;

import app.billing.ConfigCallback;
import app.network.ConnectivityCallback;
import app.platform.UiTask;
import app.predictions.PurchaseVerifier;
import app.search.SearchTextWatcher;
import app.billing.SubscriptionState;
import app.callbacks.ShowCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import sure.bet.predictions.taibet.R;

public class BillingAdsFragment extends Fragment implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Set once from the first locale in onViewCreated and kept for the whole process.
     */
    public static Locale locale;
    /**
     * Language part of the first locale, such as "en" from "en_US", set once in onAttach and
     * appended to every messaging topic name.
     */
    public static String languageCode;
    public static final String siteName = "sure.bet.predictions.taibet";
    /**
     * Null means no screen has registered the default network callback yet. onAttach sets it, and
     * onDestroy of the registering screen clears it.
     */
    public static ConnectivityManager connectivityManager;
    // The shared manager's callback, when this screen registered it.
    public ConnectivityCallback networkCallback;
    /**
     * Built once in onAttach, with the first attached screen as its purchases listener.
     */
    public static BillingClient billingClient;
    public static InterstitialAd interstitialAd;
    /**
     * The three launchers are registered in onCreate with PurchaseCallback modes 5, 6 and 7.
     */
    public ActivityResultLauncher firstResultLauncher;
    public ActivityResultLauncher thirdResultLauncher;
    public ActivityResultLauncher secondResultLauncher;
    public boolean initialized = true;
    public boolean fcmTopicSet;
    public final ArrayList listeners = new ArrayList<>();
    /**
     * onAttach starts the billing connection only while this queue is empty.
     */
    public static final ArrayList pendingQueue = new ArrayList<>();
    public static boolean notificationsEnabled;
    public static ReviewManager reviewManager;
    /**
     * Gives today's date in the device zone; convertTime joins it with a time of day.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The device's zone when the fragment was built; convertTime formats its results in it.
     */
    public final TimeZone timeZone = Calendar.getInstance().getTimeZone();
    /**
     * Parses and formats the joined date and time in convertTime; its zone is switched on each
     * call.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-d HH:mm", Locale.ENGLISH);
    /**
     * navigateSafely passes these options on every navigation, with the default enter animation.
     */
    public final NavOptions navOptions = new NavOptions(false, false, -1, false, false,
            androidx.navigation.common.R.anim.nav_default_enter_anim, -1, -1, -1);

    public static String baseUrl = "";
    // The screen in front, which takes the purchase updates.
    public static BillingAdsFragment shownScreen;

    public void highlightSubscribedNav() {}
    public void onUiReady() {}
    public void onListLoaded(ArrayList<FreeMatch> items) {}
    public void onNotificationToggled(boolean enabled) {}
    public void onDataLoaded() {}
    public void onInternetCheckDone() {}
    public void onAdsReady() {}
    // Runs the search of the screen shown; each screen names its own search method.
    public void closeSearch() {
        performSearch();
        filterMatches();
        applySearchFilter();
        onSearchChanged();
    }
    public void performSearch() {}
    public void filterMatches() {}
    public void applySearchFilter() {}
    public void onSearchChanged() {}
    public void hideLoadingIndicator() {}

    /**
     * The topic replaces spaces with underscores and adds the language code: "Premier League" with
     * "en" becomes "Premier_League_en". The same listener type handles success and failure, and
     * gets the view and the original topic.
     */
    public final void subscribeToTopic(View view, String topic) {
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topic.replaceAll(" ", "_") + "_" + languageCode)
                .addOnSuccessListener(new ResultSnackbarListener(this, view, topic))
                .addOnFailureListener(new ResultSnackbarListener(this, view, topic));
    }

    /**
     * Stores the notification choice as off, then unsubscribes from the topic built from the site
     * name, the zone name and the language. A zone named "Central European Standard Time" with
     * "en" gives "sure.bet.predictions.taibet_Central_European_Standard_Time_en".
     */
    public final void resetNotificationTopic() {
        SharedPreferences preferences = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("get_notification", false);
        editor.apply();

        String timeZone = Calendar.getInstance().getTimeZone().getDisplayName(Locale.ENGLISH)
                .replace(" ", "_")
                .trim();

        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String topic = siteName + "_" + timeZone + "_" + languageCode;

        messaging.unsubscribeFromTopic(topic).addOnCompleteListener(new ShowCallback(8));
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, List purchases) {
        // The shared client was built with the first screen as its listener: the screen shown
        // now takes the update.
        if (shownScreen != null && shownScreen != this) {
            shownScreen.onPurchasesUpdated(billingResult, purchases);
            return;
        }
        // Play Billing response codes: 0 OK, 1 user cancelled, 7 item already owned, 8 item not
        // owned. Any other code shows the error text with the debug message. With code 0 and a
        // null list, nothing happens.
        int code = billingResult.getResponseCode();
        if (code == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        } else if (code == 1) {
            // requireContext throws once the fragment is detached, so a detached screen shows no
            // toast.
            if (!isAdded()) return;
            Toast.makeText(requireContext(), R.string.purchase_cancelled, Toast.LENGTH_LONG).show();
        } else if (code == 7) {
            // Already owned: the UI task runs only when the local state does not yet record an
            // active subscription.
            if (!SubscriptionState.isSubActive) {
                requireActivity().runOnUiThread(new UiTask(this, 24));
            }
        } else if (code == 8) {
            // Not owned: clears the saved purchase id and the active flag, both in preferences and
            // in memory, so the next start does not treat the user as subscribed.
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE).edit();
            editor.putString("currentPurchaseId", "");
            editor.putBoolean("isSubActive", false);
            editor.apply();
            SubscriptionState.isSubActive = false;
        } else {
            if (!isAdded()) return;
            Toast.makeText(requireContext(), getString(R.string.purchase_error) + " " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Enqueues a one-time CheckInternet worker and observes its result.
    public final void scheduleInternetCheck() {
        // getViewLifecycleOwner throws IllegalStateException when no view exists; the catch drops
        // the check in that case. The observer is bound to the view's lifecycle, so it stops when
        // the view is destroyed.
        try {
            if (isAdded()) {
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckInternet.class).build();
                WorkManager.getInstance(requireContext()).enqueue(request);
                WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(request.getId()).observe(getViewLifecycleOwner(), new NetworkStateObserver(this));
            }
        } catch (IllegalStateException e) {
        }
    }

    public final void sendFeedbackEmail() {
        // SENDTO with a "mailto:" URI restricts the chooser to mail apps. The subject carries the
        // app name and the version text.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{ getString(R.string.preference_email_10) });
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name) + " v:5.5.6");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app on the device: nothing to send with.
        }
    }

    /**
     * Reads the MY_BASE_URL meta-data of this package. Returns null when the value is missing or
     * empty, or when any step of the lookup throws, including a null metaData bundle.
     */
    public final String getBaseUrlFromManifest() {
        try {
            String url = requireContext().getApplicationContext().getPackageManager()
                    .getApplicationInfo(siteName, PackageManager.GET_META_DATA)
                    .metaData.getString("MY_BASE_URL");
            if (url != null && !url.isEmpty()) {
                return url;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only state 1 (purchased) and state 2 (pending) are handled; other states do nothing. Any
     * exception skips the rest silently. A null token, or a detached fragment failing in
     * requireContext, therefore leaves the purchase unrecorded.
     */
    public final void handlePurchase(Purchase purchase) {
        try {
            int backend = purchase.getPurchaseState();

            switch (backend) {
                case 1 /* PURCHASED */:
                    // --- Acknowledge if needed ---
                    if (!purchase.isAcknowledged()) {
                        String token = purchase.getPurchaseToken();
                        if (token == null) throw new IllegalArgumentException("Purchase token must be set");

                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                        // Takes a local copy of the shared static client; without a client, the
                        // acknowledgement is skipped but verification still runs. The result comes
                        // back in onAcknowledgePurchaseResponse.
                        BillingClient client = billingClient;
                        if (client != null) {
                            client.acknowledgePurchase(acknowledgeParams, this);
                        }

                        Context appContext = requireContext();
                        // A one-thread pool runs PurchaseVerifier; future.get blocks the calling
                        // thread until it ends.
                        ExecutorService pool = Executors.newFixedThreadPool(1);
                        Future future = pool.submit(new PurchaseVerifier(purchase, appContext.getPackageName()));
                        try {
                            // Interruption or a failure inside the verifier is ignored, and
                            // recording goes on.
                            future.get();
                        } catch (InterruptedException | ExecutionException ignored) {}
                    }

                    // --- Record and notify ---
                    SubscriptionState.currentPurchaseId = purchase.getProducts().get(0);
                    // Reached both for purchases acknowledged before and for ones just
                    // acknowledged. The first product id has already been stored in
                    // SubscriptionState; UiTask 24 then runs on the UI thread.
                    requireActivity().runOnUiThread(new UiTask(this, 24));
                    break;

                case 2 /* PENDING */:
                    if (isAdded())
                        Toast.makeText(requireContext(),
                                getString(R.string.pending_purchase),
                                Toast.LENGTH_LONG).show();
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Does nothing when detached, when ads are disabled or when a subscription is active. The
     * width in dp is the screen width in pixels divided by density, minus the margin: 1080 px at
     * density 2.625 gives 411, and a margin of 20 gives 391. This method does not add the view;
     * BannerAdListener receives the container.
     */
    public final void loadBannerAd(FrameLayout adContainer, boolean single, int margin, int hm , String id) {
        if (!isAdded() || SubscriptionState.adsDisabled || SubscriptionState.isSubActive) return;

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density) - margin;

        AdView adView = new AdView(requireContext());
        adView.setAdListener(new BannerAdListener(this, adView, adContainer, single));

        adView.setAdUnitId(id);

        // A single banner with hm 0 gets the current-orientation inline adaptive size, and with hm
        // above 0 an inline size at most hm dp tall. Otherwise an anchored adaptive size is used.
        if (single){
            if (hm == 0){
                adView.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(requireContext(), adWidth));
            } else {
                adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, hm));
            }
        } else {
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth));
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Each shared service is created only while its static is null, so later screens reuse it.
     * Only the screen that registers the network callback keeps it in networkCallback, which
     * onDestroy relies on. A missing package is swallowed while reading API_KEY. The billing
     * client enables pending purchases and uses this screen as its listener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (connectivityManager == null) {
            connectivityManager = requireActivity().getSystemService(ConnectivityManager.class);
            connectivityManager.registerDefaultNetworkCallback(networkCallback = new ConnectivityCallback(this, 2));
        }

        if (languageCode == null) languageCode = requireActivity().getResources()
                .getConfiguration()
                .getLocales()
                .get(0)
                .toString()
                .split("_")[0];

        if (BaseActivity.apiKey.isEmpty()) {
            try {
                Bundle of = requireActivity().getPackageManager()
                                .getApplicationInfo(siteName,
                                        PackageManager.GET_META_DATA)
                                .metaData;
                BaseActivity.apiKey = of.getString("API_KEY");
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        if (billingClient == null) {
            Context appContext = requireContext();
            BillingClient.Builder builder = BillingClient.newBuilder(appContext);
            builder.enablePendingPurchases();
            builder.setListener(this);

            billingClient = builder.build();

            if (pendingQueue.isEmpty()) {
                billingClient.startConnection(new ConfigCallback(this, 3));
            }
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is started, which is why the
     * launchers are registered here. The null checks prevent a second registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (firstResultLauncher == null)
            firstResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseCallback(this, 5));

        if (thirdResultLauncher == null)
            thirdResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseCallback(this, 6));

        if (secondResultLauncher == null)
            secondResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseCallback(this, 7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen that registered the shared callback unregisters it, so the next screen
        // attached registers its own.
        if (networkCallback != null) {
            // Clearing the shared manager lets the next screen that attaches register a new
            // callback.
            connectivityManager.unregisterNetworkCallback(networkCallback);
            connectivityManager = null;
        }
    }

    /**
     * Reads the notification choice, which defaults to on, and the messaging flag, which defaults
     * to off. It then creates the shared review manager from the application context when one
     * exists, and starts an interstitial load if none is held.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (locale == null) locale = requireContext().getResources().getConfiguration().getLocales().get(0);

        SharedPreferences prefs = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);
        notificationsEnabled = prefs.getBoolean("get_notification", true);
        fcmTopicSet = prefs.getBoolean("fcm_set", false);

        if (reviewManager == null) {
            Context memCtx = requireContext();
            Context appCtx = memCtx.getApplicationContext();
            reviewManager = ReviewManagerFactory.create(appCtx != null ? appCtx : memCtx);
        }

        if (interstitialAd == null) loadInterstitialAd();
    }

    /**
     * The screen resumed last receives the purchase updates forwarded by onPurchasesUpdated.
     */
    @Override
    public void onResume() {
        super.onResume();
        shownScreen = this;
    }

    // After the purchases are read: with a subscription active, the loaded interstitial and the
    // banners on screen go.
    public final void refreshUi() {
        // Does nothing while no subscription is active. Dropping the static ad means a later
        // showInterstitial loads again, and loadInterstitialAd refuses while subscribed.
        if (!isAdded() || !SubscriptionState.isSubActive) return;
        interstitialAd = null;
        removeAdViews(requireActivity().getWindow().getDecorView());
    }

    private static void removeAdViews(View view) {
        // Removes every AdView anywhere under the decor view.
        if (view instanceof AdView) {
            ((ViewGroup) view.getParent()).removeView(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The children are walked from last to first, so a removal does not shift the children
            // still to be visited.
            for (int i = group.getChildCount() - 1; i >= 0; i--) removeAdViews(group.getChildAt(i));
        }
    }

    public final void loadInterstitialAd() {
        // Loads only when no ad is held, the fragment is attached, ads are enabled and no
        // subscription is active. InterstitialLoadCallback receives the result.
        if (interstitialAd != null || !isAdded() || SubscriptionState.adsDisabled || SubscriptionState.isSubActive) return;

        Context appContext = requireContext().getApplicationContext();
        if (appContext != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialLoadCallback(this));
        }
    }

    /**
     * Saved subscriptions form one string in which each entry ends with "/", such as
     * "arsenal/chelsea/". Adding a leading "/" makes the check match whole entries:
     * "/arsenal/chelsea/" contains "/chelsea/", so adding chelsea again only shows a toast.
     * Removing arsenal turns "/arsenal/chelsea/" into "/chelsea/", then "chelsea/" after
     * substring(1). An empty result is stored as null, which removes the key.
     */
    public void updateSubscription(String story, boolean append) {
        if (!isAdded()) return;

        final String TOPIC_SEP = "/";
        SharedPreferences sp = requireActivity().getSharedPreferences(getString(R.string.preference_file), Context.MODE_PRIVATE);
        String updated = sp.getString("subscriptions", "");

        if (append) {
            if (!(TOPIC_SEP + updated).contains(TOPIC_SEP + story + TOPIC_SEP)) {
                updated = updated + story + TOPIC_SEP;
            } else {
                Toast.makeText(requireContext(), getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show();
            }
        } else {
            updated = (TOPIC_SEP + updated).replace(TOPIC_SEP + story + TOPIC_SEP, TOPIC_SEP).substring(1);
        }

        SharedPreferences.Editor editor = requireActivity().getSharedPreferences(getString(R.string.preference_file), Context.MODE_PRIVATE).edit();
        editor.putString("subscriptions", updated.isEmpty() ? null : updated);
        editor.apply();
    }

    /**
     * Reads an "HH:mm" time as today in GMT+2 and returns it in the device zone. With the device
     * on UTC, "18:30" returns "16:30". The zone must be set to GMT+2 before parsing and reset
     * before formatting. Text that does not parse is returned unchanged.
     */
    public final String convertTime(String time) {
        try {
            if (false) throw new ParseException("d", 1);
            String dateTime = dateFormat.format(new Date()) + " " + time;
            dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+2"));
            Date gmtDate = dateTimeFormat.parse(dateTime);
            dateTimeFormat.setTimeZone(timeZone);

            return dateTimeFormat.format(gmtDate).split(" ")[1];
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Uses the action id and arguments of the directions with the shared options. A detached
     * fragment does nothing, and any navigation error is swallowed.
     */
    public final void navigateSafely(View view, NavDirections request) {
        try {
            if (isAdded()) {
                NavController navController = Navigation.findNavController(view);
                navController.navigate(request.getActionId(), request.getArguments(), navOptions);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any non-zero code shows a generic error dialog, but only while attached. Its OK button uses
     * MultiDismissListener mode 2.
     */
    public final void onAcknowledgePurchaseResponse(@NonNull BillingResult r) {
        if (r.getResponseCode() != 0) {
            String msg = getString(R.string.error_occurred);

            try {
                if (isAdded()) {
                    MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(requireContext());
                    builder1.setMessage(msg);
                    MultiDismissListener m = new MultiDismissListener(2);
                    builder1.setPositiveButton(android.R.string.ok, m);
                    builder1.show();

                }
            } catch (Exception ignored) {}
        }
    }

    /**
     * Sends two independent asynchronous queries, for one-time products and for subscriptions,
     * with PurchaseCallback modes 0 and 4. They may complete in either order.
     */
    public final void queryPurchases() {
        if (billingClient == null) return;

        QueryPurchasesParams inappParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        billingClient.queryPurchasesAsync(inappParams, new PurchaseCallback(this, 0));

        QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        billingClient.queryPurchasesAsync(subsParams, new PurchaseCallback(this, 4));
    }

    /**
     * The editor action uses SearchActionListener, and text changes use SearchTextWatcher mode 1.
     */
    public final void setupSearch(SearchView searchView) {
        searchView.getEditText().setOnEditorActionListener(new SearchActionListener(this, searchView));
        searchView.getEditText().addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    /**
     * Share asks for confirmation; the positive button uses DialogClickListener2 mode 0.
     */
    public final void showConfirmDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(getString(R.string.share_dialog_title));
        builder.setMessage(getString(R.string.share_dialog_message));
        builder.setPositiveButton(getString(R.string.share), new DialogClickListener2(this, 0));
        builder.setNegativeButton(getString(R.string.cancel), new MultiDismissListener(0));
        builder.show();
    }

    /**
     * Shows the held ad unless a subscription is active. With no ad held, it starts a load so that
     * a later call can show one.
     */
    public final void showInterstitial() {
        if (!isAdded()) return;

        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            if (SubscriptionState.isSubActive) return;

            ad.show(requireActivity());
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Shows the no-connection dialog with Wi-Fi settings (mode 1), retry (mode 2) and cancel
     * buttons. IllegalStateException is swallowed.
     */
    public final void showSubscriptionDialog() {
        try {
            if (isAdded()) {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                builder.setCancelable(true);
                builder.setTitle(getString(R.string.no_connection_title));
                builder.setMessage(getString(R.string.no_connection_message));
                builder.setPositiveButton(getString(R.string.wifi_settings), new DialogClickListener2(this, 1));
                builder.setNegativeButton(getString(R.string.retry), new DialogClickListener2(this, 2));
                DismissOnClickListener dismissListener = new DismissOnClickListener();
                builder.setNeutralButton(getString(android.R.string.cancel), dismissListener);
                builder.show();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * reviewManager is null until a view has been created; that exception and any other are
     * swallowed. The result goes to PurchaseCallback mode 3.
     */
    public final void requestReview() {
        if (!isAdded()) return;
        try {
            reviewManager.requestReviewFlow().addOnCompleteListener(new PurchaseCallback(this, 3));
        } catch (Exception ignored) {}
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public BillingAdsFragment() {

    }
}
