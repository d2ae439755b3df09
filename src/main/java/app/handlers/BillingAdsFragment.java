package app.handlers;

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
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welnonex.BaseActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.models.FreeMatch;
import com.util.CheckInternet;

import app.billing.ConfigCallback;
import app.network.ConnectivityCallback;
import app.platform.TopicSubscription;
import app.platform.UiTask;
import app.predictions.PurchaseVerifier;
import app.search.SearchTextWatcher;
import app.state.AppState;
import app.tasks.ShowCallback;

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

public class BillingAdsFragment extends Fragment implements C1.q_2, C1.b_2 {

    public static Locale locale;
    public static String languageCode;
    public static final String siteName = "sure.bet.predictions.taibet";
    public static ConnectivityManager connectivityManager;
    public static C1.d_2 billingClient;
    public static InterstitialAd interstitialAd;
    public f.b_2 firstResultLauncher;
    public f.b_2 thirdResultLauncher;
    public f.b_2 secondResultLauncher;
    public boolean initialized = true;
    public boolean fcmTopicSet;
    public final ArrayList listeners = new ArrayList<>();
    public static final ArrayList pendingQueue = new ArrayList<>();
    public static boolean notificationsEnabled;
    public static com.google.android.play.core.review.b_2 reviewManager;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public final TimeZone timeZone = Calendar.getInstance().getTimeZone();
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-d HH:mm", Locale.ENGLISH);
    public final u0.p_2 navOptions = new u0.p_2(false, false, -1, false, false,
            androidx.navigation.common.R.anim.nav_default_enter_anim, -1, -1, -1);

    public static String baseUrl = "";

    public void highlightSubscribedNav() {}
    public void onUiReady() {}
    public void onListLoaded(ArrayList<FreeMatch> items) {}
    public void onNotificationToggled(boolean enabled) {}
    public void onDataLoaded() {}
    public void onInternetCheckDone() {}

    public final void subscribeToTopic(View view, String topic) {
        FirebaseMessaging.getInstance()
                .h(topic.replaceAll(" ", "_") + "_" + languageCode)
                .addOnSuccessListener(new ResultSnackbarListener(this, view, topic))
                .addOnFailureListener(new ResultSnackbarListener(this, view, topic));
    }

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

        TopicSubscription req = new TopicSubscription(topic, 1);
        messaging.h.onSuccessTask(req).addOnCompleteListener(new ShowCallback(8));
    }

    @Override
    public final void b(@NonNull C1.j billingResult, List purchases) {
        int code = billingResult.a;
        if (code == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                handlePurchase(purchase);
            }
        } else if (code == 1) {
            if (!isAdded()) return;
            Toast.makeText(requireContext(), R.string.purchase_cancelled, Toast.LENGTH_LONG).show();
        } else if (code == 7) {
            if (!AppState.subscriptionActive) {
                requireActivity().runOnUiThread(new UiTask(this, 24));
            }
        } else if (code == 8) {
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE).edit();
            editor.putString("currentPurchaseId", "");
            editor.putBoolean("isSubActive", false);
            editor.apply();
            AppState.subscriptionActive = false;
        } else {
            if (!isAdded()) return;
            Toast.makeText(requireContext(), getString(R.string.purchase_error) + " " + billingResult.b, Toast.LENGTH_SHORT).show();
        }
    }

    // Enqueues a one-time CheckInternet worker and observes its result.
    public final void checkInternet() {
        try {
            if (isAdded()) {
                androidx.work.s_2 request = new m4.f_2(CheckInternet.class).t();
                Z0.q_2.D(requireContext()).r(request);
                Z0.q_2.D(requireContext()).E(request.a).d(getViewLifecycleOwner(), new InternetCheckObserver(this));
            }
        } catch (IllegalStateException e) {
        }
    }

    public final void sendFeedbackEmail() {
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{ getString(R.string.preference_email_10) });
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name) + " v:5.5.6");
        startActivity(intent);
    }

    public final String readBaseUrl() {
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

    public final void handlePurchase(Purchase purchase) {
        try {
            int state = purchase.c.optInt("purchaseState", 1);
            int backend = state != 4 ? 1 : 2;

            switch (backend) {
                case 1 /* PURCHASED */:
                    // --- Acknowledge if needed ---
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        String token = purchase.c.optString("token",
                                purchase.c.optString("purchaseToken"));
                        if (token == null) throw new IllegalArgumentException("Purchase token must be set");

                        C1.a_2 acknowledgeParams = new C1.a_2();
                        acknowledgeParams.a = token;
                        C1.d_2 client = billingClient;
                        if (client != null) {
                            client.a(acknowledgeParams, this);
                        }

                        Context appContext = requireContext();
                        ExecutorService pool = Executors.newFixedThreadPool(1);
                        Future future = pool.submit(new PurchaseVerifier(purchase, appContext.getPackageName()));
                        try {
                            future.get();
                        } catch (InterruptedException | ExecutionException ignored) {}
                    }

                    // --- Record and notify ---
                    AppState.currentPurchaseId = (String) purchase.a().get(0);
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

    public final void loadBannerAd(FrameLayout adContainer, boolean single, int margin, int hm , String id) {
        if (!isAdded() || AppState.adsDisabled || AppState.subscriptionActive) return;

        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density) - margin;

        AdView adView = new AdView(requireContext());
        adView.setAdListener(new BannerAdListener(this, adView, adContainer, single));

        adView.setAdUnitId(id);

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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (connectivityManager == null) {
            connectivityManager = requireActivity().getSystemService(ConnectivityManager.class);
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityCallback(this, 2));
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
            C1.c_2 builder = new C1.c_2(appContext);
            builder.a = new H3.b_2(1);
            builder.b = this;

            billingClient = builder.a();

            if (pendingQueue.isEmpty()) {
                billingClient.f(new ConfigCallback(this, 3));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (firstResultLauncher == null)
            firstResultLauncher = registerForActivityResult(new androidx.fragment.app.X_2(3), new PurchaseCallback(this, 5));

        if (thirdResultLauncher == null)
            thirdResultLauncher = registerForActivityResult(new androidx.fragment.app.X_2(3), new PurchaseCallback(this, 6));

        if (secondResultLauncher == null)
            secondResultLauncher = registerForActivityResult(new androidx.fragment.app.X_2(3), new PurchaseCallback(this, 7));
    }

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
            m3.b_2 factory = new m3.b_2(appCtx != null ? appCtx : memCtx);
            reviewManager = new com.google.android.play.core.review.b_2(factory);
        }

        if (interstitialAd == null) loadInterstitialAd();
    }

    public final void loadInterstitialAd() {
        if (interstitialAd != null || !isAdded() || AppState.adsDisabled || AppState.subscriptionActive) return;

        Context appContext = requireContext().getApplicationContext();
        if (appContext != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(appContext, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialLoadCallback(this));
        }
    }

    public void updateSubscription(String story, boolean append) {
        if (!isAdded()) return;

        final String TOPIC_SEP = "/";
        SharedPreferences sp = requireActivity().getSharedPreferences(getString(R.string.preference_file), Context.MODE_PRIVATE);
        String updated = sp.getString("subscriptions", "");

        if (append) {
            if (!updated.contains(story)) {
                updated = updated + story + TOPIC_SEP;
            } else {
                Toast.makeText(requireContext(), getString(R.string.already_subscribed), Toast.LENGTH_SHORT).show();
            }
        } else {
            updated = updated.replaceAll(story + TOPIC_SEP, "");
        }

        SharedPreferences.Editor editor = requireActivity().getSharedPreferences(getString(R.string.preference_file), Context.MODE_PRIVATE).edit();
        editor.putString("subscriptions", updated.isEmpty() ? null : updated);
        editor.apply();
    }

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

    public final void navigateSafely(View view, u0.a_2 request) {
        try {
            if (isAdded()) {
                androidx.navigation.d_2 navController = androidx.navigation.i_2.a(view);
                navController.k(request.a, request.b, navOptions);
            }
        } catch (Exception e) {
        }
    }

    public final void t(C1.j r) {
        if (r.a == 0) {
            String msg = getString(R.string.error_occurred);

            try {
                if (isAdded()) {
                    C1.P_2 builder1 = new P2.b_2(requireContext());
                    ((i.b_2) builder1.c).f = msg;
                    MultiDismissListener m = new MultiDismissListener(2);
                    i.b_2 params = (i.b_2) builder1.c;
                    params.g = params.a.getText(android.R.string.ok);
                    params.h = m;
                    builder1.g();

                }
            } catch (Exception ignored) {}
        }
    }

    public final void queryPurchases() {
        if (billingClient == null) return;

        C1.s_2 inappParams = new C1.s_2(0);
        inappParams.b = "inapp";
        billingClient.e(new C1.t_2(inappParams), new PurchaseCallback(this, 0));

        C1.s_2 subsParams = new C1.s_2(0);
        subsParams.b = "subs";
        billingClient.e(new C1.t_2(subsParams), new PurchaseCallback(this, 4));
    }

    public final void setupSearch(SearchView searchView) {
        searchView.getEditText().setOnEditorActionListener(new SearchActionListener(this, searchView));
        searchView.getEditText().addTextChangedListener(new SearchTextWatcher(this, 1));
    }

    public final void showConfirmDialog() {
        P2.b_2 builder = new P2.b_2(requireContext());
        ((i.b_2) builder.c).d = getString(R.string.how_dialog_title);
        ((i.b_2) builder.c).f = getString(R.string.how_dialog_msg);
        builder.j(getString(R.string.rate), new DialogClickListener2(this, 0));
        builder.i(getString(R.string.cancel), new MultiDismissListener(0));
        builder.g();
    }

    public final void showInterstitial() {
        if (!isAdded()) return;

        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            if (AppState.subscriptionActive) return;

            ad.show(requireActivity());
        } else {
            loadInterstitialAd();
        }
    }

    public final void showSubscriptionDialog() {
        try {
            if (isAdded()) {
                P2.b_2 builder = new P2.b_2(requireContext());
                i.b_2 params = ((i.b_2) builder.c);
                params.m = true;
                params.d = getString(R.string.subscription_required);
                ((i.b_2) builder.c).f = getString(R.string.google_play);
                builder.j(getString(R.string.ok), new DialogClickListener2(this, 1));
                builder.i(getString(R.string.dismiss), new DialogClickListener2(this, 2));
                i.b_2 neutralParams = ((i.b_2) builder.c);
                neutralParams.k = getString(android.R.string.cancel);
                DismissOnClickListener dismissListener = new DismissOnClickListener();
                neutralParams.l = dismissListener;
                builder.g();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    public final void requestReview() {
        if (!isAdded()) return;
        try {
            reviewManager.b().addOnCompleteListener(new PurchaseCallback(this, 3));
        } catch (Exception ignored) {}
    }

    public BillingAdsFragment() {

    }
}
