/*
 * Checks what happens while the app starts: launch extras reaching home and its message dialog,
 * the stored night mode, app-open ads across returns to the app, remote-config dialogs for updates
 * and alerts, and the promoted-apps list. Preferences and the backend's remote_config.json or
 * apps.php are written before launch(), because the app reads them during start-up. Config-driven
 * tests poll with waitFor, since the answers arrive on other threads, and find dialogs through the
 * title they show.
 */
package com.welnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.promo.PromotedApp;
import app.testing.AppTestBase;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalnevan.StartMainFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start, consent and ads, remote-config dialogs, promoted apps. */
public class StartTest extends AppTestBase {

    @Test
    public void launchExtrasReachHomeWhoseMessageButtonOpensLink() {
        // The four extras should reach home both as fragment arguments and as a message dialog
        // with a button.
        Bundle extras = new Bundle();
        extras.putString("title", "Derby tonight");
        extras.putString("body", "Kick-off at eight.");
        extras.putString("button_text", "Read");
        extras.putString("link", "https://example.com/derby");
        FirstPage page = launch(extras);

        assertTrue(currentScreen() instanceof StartMainFragment);
        assertEquals("Derby tonight", currentScreen().getArguments().getString("title"));
        Dialog message = ShadowDialog.getLatestDialog();
        // The message dialog's text and button are reached by raw numeric ids.
        assertEquals("Kick-off at eight.", ((TextView) message.findViewById(2131362235)).getText().toString());
        message.findViewById(2131362255).performClick();
        assertEquals("https://example.com/derby", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void storedNightModeIsApplied() {
        // Written before launch because the mode is applied during start-up; 1 is the value the
        // mode dialog stores for dark in HomeTest.
        prefs().edit().putInt("mode", 1).commit();
        launch(null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** Robolectric runs no process lifecycle, so each start of the app is MyApplication.onStart. */
    @Test
    public void returnToAppShowsLoadedAdThenLoadsAnother() {
        FirstPage page = launch(null);
        assertTrue(page.consentRequested.get());
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // After this first start adManager holds a loaded app-open ad.
        app.onStart(ProcessLifecycleOwner.get());
        AppOpenAd first = app.adManager.ad;
        assertNotNull(first);

        // The second start shows that ad and loads a fresh one, hence a different instance and no
        // ad left marked as showing.
        app.onStart(ProcessLifecycleOwner.get());
        assertNotNull(app.adManager.ad);
        assertNotSame(first, app.adManager.ad);
        assertFalse(app.adManager.isShowingAd);
    }

    @Test
    public void activeSubscriptionLoadsNoAppOpenAd() {
        // With isSubActive set, starting the app must leave adManager without an ad.
        prefs().edit().putBoolean("isSubActive", true).commit();
        launch(null);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onStart(ProcessLifecycleOwner.get());
        assertNull(app.adManager.ad);
    }

    @Test
    public void newerVersionShowsUpdateDialogOpeningStore() throws Exception {
        // 5.5.7 is newer than the app's 5.5.6, the version the about dialog shows, so an update
        // dialog titled with it should appear.
        serve("remote_config.json", "{\"is_update\": true, \"latest_version\": \"5.5.7\"}");
        FirstPage page = launch(null);
        waitFor(() -> dialogTitled("New version available (5.5.7)") != null);
        dialogTitled("New version available (5.5.7)").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the store page of the app's own package.
        assertEquals("market://details?id=sure.bet.predictions.taibet", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void newerVersionWithFewerPartsShowsUpdateDialog() throws Exception {
        // "6.0" has two parts against three in 5.5.6 but a higher first part, so it must still
        // count as newer.
        serve("remote_config.json", "{\"is_update\": true, \"latest_version\": \"6.0\"}");
        launch(null);
        waitFor(() -> dialogTitled("New version available (6.0)") != null);
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // Equal to the app's own version, so no update dialog.
        assertNoDialogAfterConfig("{\"is_update\": true, \"latest_version\": \"5.5.6\"}");
    }

    @Test
    public void nonNumericVersionShowsNoDialog() throws Exception {
        // A version with a non-numeric part must show no update dialog.
        assertNoDialogAfterConfig("{\"is_update\": true, \"latest_version\": \"5.6 beta\"}");
    }

    @Test
    public void alertUrlShowsAlertDialogOpeningIt() throws Exception {
        serve("remote_config.json", "{\"is_update\": false, \"alert_title\": \"News\", \"alert_message\": \"Season pass\","
                + " \"alert_button\": \"Open\", \"alert_url\": \"https://example.com/news\"}");
        FirstPage page = launch(null);
        waitFor(() -> dialogTitled("News") != null);
        dialogTitled("News").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://example.com/news", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void promotedAppsFillTheListThatPredictionsReads() throws Exception {
        // The static list is cleared first so only this launch's entries are counted.
        MyApplication.instances.clear();
        serve("apps.php", "[{\"packageName\": \"com.example.one\"}, {\"packageName\": \"com.example.two\"}]");
        launch(null);
        // Two served entries must end up as two items, in the served order.
        waitFor(() -> MyApplication.instances.size() == 2);
        assertEquals("com.example.two", ((PromotedApp) MyApplication.instances.get(1)).packageName);
    }

    private static android.content.SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the app keeps its settings in this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefss3u8893", 0);
    }

    /** Serves the config, waits until FirstPage has activated it, then checks no remote-config dialog shows. */
    private void assertNoDialogAfterConfig(String config) throws Exception {
        serve("remote_config.json", config);
        FirstPage page = launch(null);
        // A non-empty latest_version means the served config is active; the sleep and idle then
        // give any dialog it triggers time to be posted and shown.
        waitFor(() -> page.remoteConfig != null && !page.remoteConfig.getString("latest_version").isEmpty());
        Thread.sleep(200);
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs count; other dialog types shown during start-up are allowed.
            assertFalse(dialog instanceof AlertDialog);
        }
    }

    /**
     * Scans shown dialogs for an AlertDialog whose title view reads title and returns null when
     * none does, so waitFor can poll it.
     */
    private static AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                TextView view = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (view != null && title.equals(view.getText().toString())) {
                    return (AlertDialog) dialog;
                }
            }
        }
        return null;
    }
}
