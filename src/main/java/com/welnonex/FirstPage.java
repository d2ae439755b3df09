/*
 * Start-up activity that adds the first-page layout into the base root, then starts independent
 * work: a consent update through the User Messaging Platform with a one-time background ad load,
 * the remote config setup and fetch, and a Play in-app review flow request, before navigating to
 * the splash destination. Remote config results arrive through StartupCheck and
 * ConfigUpdateHandler callbacks, and the two dialog methods build dialogs from values read from
 * that config. Each setup block catches its own exceptions, so a failure in one does not stop the
 * rest.
 */
package com.welnonex;

import app.platform.TaskContinuation;

import app.platform.TaskSuccessHandler;

import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigComponent;
import app.remoteconfig.InitCallable;

import app.remoteconfig.fetch.ConfigFetcher;
import app.remoteconfig.fetch.ConfigStore;
import app.remoteconfig.fetch.ConfigUpdateHandler;
import app.remoteconfig.fetch.FetchCallable;

import app.listeners.ListenerRegistry;

import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.play.core.review.ReviewManager;

import app.continuations.SuccessContinuation;

import app.dialogs.DialogBuilder;

import app.ui.AlertParams;

import app.compat.v31.EdgeToEdgeCompatApi31;

import app.compat.EdgeToEdgeCompat;

import app.callbacks.ShowCallback;

import app.handlers.DialogClickListener3;

import app.openad.StartupCheck;

import app.background.AdLoadTask;

import com.google.android.ump.ConsentRequestParameters;

import app.components.ComponentHolder;

import app.text.StringUtils;

import androidx.navigation.NavController;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.activity.result.ActivityResultLauncher;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import sure.bet.predictions.taibet.R;

public class FirstPage extends BaseActivity {
    public static final int REQUEST_CODE = 0;
    public RemoteConfig remoteConfig;
    public ConsentInformation consentInfo;
    /**
     * Flipped once in onCreate so the background ad load thread starts at most once per activity
     * instance.
     */
    public final AtomicBoolean consentRequested = new AtomicBoolean(false);
    /**
     * Registered at construction, since launchers must exist before the activity starts; results
     * go to StartupCheck mode 0.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StartupCheck(this, 0));

    /**
     * Waits for the current fetch and activate tasks together; whenAllComplete completes even if
     * either fails, then TaskContinuation runs on the config executor and StartupCheck mode 3
     * receives the outcome.
     */
    public final void fetchAllConfigs() {
        Task[] taskArr = new Task[2];
        RemoteConfig remoteConfig = this.remoteConfig;
        Task task = taskArr[0] = remoteConfig.fetchTask.get();
        Task task2 = taskArr[1] = remoteConfig.activateTask.get();
        Task whenAllComplete = Tasks.whenAllComplete(taskArr);
        TaskContinuation continuation = new TaskContinuation(remoteConfig, task, task2, 1);
        whenAllComplete.continueWithTask(remoteConfig.executor, continuation).addOnCompleteListener(new StartupCheck(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate sets the content view, using the API 31
        // variant on newer devices.
        EdgeToEdgeCompat obj = Build.VERSION.SDK_INT >= 31 ? new EdgeToEdgeCompatApi31(this) : new EdgeToEdgeCompat(this);
        obj.enable();
        super.onCreate(bundle);
        obj.setInsetsListener(new ShowCallback(19));
        // Needs rootLayout, which exists only after super.onCreate, so this must follow that call.
        getLayoutInflater().inflate(R.layout.fragment_firstpage, this.rootLayout);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            this.navController = navHostFragment.getNavController();
        }
        try {
            ConsentRequestParameters.Builder parameters = new ConsentRequestParameters.Builder();
            parameters.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters requestConsentInfoUpdate = parameters.build();
            this.consentInfo = UserMessagingPlatform.getConsentInformation(this);
            this.consentInfo.requestConsentInfoUpdate(this, requestConsentInfoUpdate, new StartupCheck(this, 2), new ShowCallback(20));
            // getAndSet returns the old value, so only the first pass starts the thread; an
            // exception in the consent calls above skips it.
            if (!this.consentRequested.getAndSet(true)) {
                new Thread(new AdLoadTask(this, 1)).start();
            }
        } catch (Exception unused) {
        }
        setupRemoteConfig();
        try {
            ReviewManager create = ReviewManagerFactory.create(this);
            create.requestReviewFlow().addOnSuccessListener(new TaskSuccessHandler(12, this, create));
        } catch (Exception unused2) {
        }
        Bundle extras = getIntent().getExtras();
        // navController stays null when the host fragment is missing, and navigation is then
        // skipped; intent extras become the splash fragment's arguments.
        NavController controller = this.navController;
        if (controller != null) {
            controller.navigate(R.id.splashFragment, extras, null);
        }
    }

    public final void setupRemoteConfig() {
        // The null check makes setup run once per activity instance even if called again.
        if (this.remoteConfig == null) {
            RemoteConfig config = ((RemoteConfigComponent) ComponentHolder.getInstance().get(RemoteConfigComponent.class)).getDefault();
            this.remoteConfig = config;
            config.getClass();
            InitCallable initCallable = new InitCallable(config, 0);
            // Initialization is queued on the config executor and not awaited before the listener
            // and fetch below are set up.
            Tasks.call(config.executor, initCallable);
            RemoteConfig current = this.remoteConfig;
            ConfigUpdateHandler updateHandler = new ConfigUpdateHandler(this, 1);
            ListenerRegistry registry = current.listenerRegistry;
            // Locking the registry makes the add and onListenersChanged one step for other threads
            // using it.
            synchronized (registry) {
                ((LinkedHashSet) registry.listeners).add(updateHandler);
                registry.onListenersChanged();
            }
            ConfigFetcher fetcher = this.remoteConfig.fetcher;
            ConfigStore store = fetcher.store;
            store.getClass();
            // Use the stored minimum fetch interval, or the default when none is saved
            long defaultInterval = ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;
            long interval = store.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // Copies the custom headers so the fetch-type header goes only into this request's
            // map.
            HashMap map = new HashMap<>(fetcher.customHeaders);
            map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task cachedTask = fetcher.fetchedConfigs.get();
            FetchCallable fetchCallable = new FetchCallable(fetcher, interval, map);
            // The fetch starts after the cached configs task on the fetcher's executor, the
            // success step runs inline on the completing thread, and StartupCheck mode 1 receives
            // the result.
            cachedTask.continueWithTask(fetcher.executor, fetchCallable).onSuccessTask(Runnable::run, new SuccessContinuation(5))
                    .addOnCompleteListener(new StartupCheck(this, 1));
        }
    }

    public final void showAlertDialog() {
        String string = this.remoteConfig.getString("alert_title");
        String string2 = this.remoteConfig.getString("alert_message");
        String string3 = this.remoteConfig.getString("alert_button");
        String string4 = this.remoteConfig.getString("alert_url");
        boolean z = this.remoteConfig.getBoolean("alert_cancellable");
        // No dialog is shown when alert_url is empty, whatever the other values are.
        if (string4.isEmpty()) {
            return;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        AlertParams params = (AlertParams) dialogBuilder.params;
        params.cancelable = z;
        params.title = string;
        params.message = string2;
        // The button listener receives the configured URL; cancellation follows alert_cancellable.
        dialogBuilder.setPositiveButton(string3, new DialogClickListener3(this, string4, 2));
        dialogBuilder.show();
    }

    public final void showUpdateDialog(String str) {
        String string = getString(R.string.update_alert_message);
        String string2 = getString(R.string.play_store);
        // Each empty config value falls back to the bundled string resource.
        if (!this.remoteConfig.getString("update_message").isEmpty()) {
            string = this.remoteConfig.getString("update_message");
        }
        if (!this.remoteConfig.getString("update_button").isEmpty()) {
            string2 = this.remoteConfig.getString("update_button");
        }
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        AlertParams params = (AlertParams) dialogBuilder.params;
        params.cancelable = false;
        // Title is the new-version text with str in parentheses, e.g. str "2.1" adds " (2.1)"; the
        // button targets this package's store page and the dialog is not cancellable.
        params.title = StringUtils.join(getString(R.string.new_version_available), " (", str, ")");
        params.message = string;
        dialogBuilder.setPositiveButton(string2, new DialogClickListener3(this, "market://details?id=" + getPackageName(), 2));
        dialogBuilder.show();
    }
}
