/*
 * Exercises the home screen after launch(): today's tips fetched from a date-named endpoint, the
 * five navigation buttons, the mode, about and share dialogs from the toolbar and drawer, and the
 * exit dialog on back. Menu items are fired through performIdentifierAction instead of taps, and
 * dialogs are taken from ShadowDialog's latest one. Lists are measured and laid out by hand so
 * that the RecyclerView has child rows to read and click.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppTestBase;

import com.android.volley.RequestQueue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import predictions.RequestHub;
import sure.bet.predictions.taibet.R;

/** Today's tips on the home screen, its buttons, drawer, dialogs and links. */
public class HomeTest extends AppTestBase {

    private void serveToday(String body) throws Exception {
        // The endpoint name carries today's date as yyyyMMdd in the default time zone, formatted
        // with English rules so it is eight ASCII digits.
        serve("shortp.php?siku=" + new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date()), body);
    }

    private StartMainFragment home() {
        return (StartMainFragment) currentScreen();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void todaysTipsShowAndATipLeadsToItsDetails() throws Exception {
        serveToday("[{\"hteam\":\"Arsenal\",\"ateam\":\"Chelsea\",\"hicon\":\"\",\"aicon\":\"\",\"start_time\":\"18:30\","
                + "\"prediction\":\" Home win \",\"home_form\":\"W_D\",\"away_form\":\"L\",\"tip_reasoning\":\"Form\","
                + "\"details\":\"Week 12\"}]");
        launch(null);
        // Waits until the tips have arrived and the list is made visible.
        waitFor(() -> home().binding.recyclerView.getVisibility() == View.VISIBLE);
        RecyclerView list = home().binding.recyclerView;
        list.measure(0, 0);
        // Lays the list out at 1080 by 1920 so rows are bound and getChildAt can return them.
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // Teams are joined as home, "v", away.
        assertEquals("Arsenal v Chelsea", text(list.getChildAt(0), R.id.home_tip_teams));

        list.getChildAt(0).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The tip dialog shows the teams, a newline, then the prediction without its padding
        // spaces: " Home win " becomes "Home win".
        assertEquals("Arsenal v Chelsea\nHome win", text(tip.getWindow().getDecorView(), R.id.dialog_text));
        // The details button closes the dialog and opens PredictionDetailsFragment for that match.
        tip.findViewById(R.id.tip_details_button).performClick();
        idle();
        assertFalse(tip.isShowing());
        assertEquals("Arsenal", text(((PredictionDetailsFragment) currentScreen()).requireView(), R.id.home_team));
    }

    @Test
    public void anEmptyDayKeepsTheListHidden() throws Exception {
        serveToday("[]");
        // Set when the request tagged "startItems" finishes; the listener is added before launch
        // because that request starts during it.
        AtomicBoolean answered = new AtomicBoolean();
        RequestHub.getInstance(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if ("startItems".equals(request.getTag()) && event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.set(true);
            }
        });
        launch(null);
        waitFor(answered::get);
        // One more idle so main-thread work that follows the answer runs before the checks.
        idle();
        assertEquals(View.GONE, home().binding.recyclerView.getVisibility());
        assertTrue(home().items.isEmpty());
    }

    @Test
    public void eachButtonReachesItsScreen() {
        launch(null);
        // buttons and screens are parallel arrays: the button at index i must lead to screens[i].
        int[] buttons = {R.id.home_button_predictions, R.id.home_button_tips, R.id.home_button_transfers,
                R.id.home_button_watch, R.id.home_button_live};
        Class<?>[] screens = {Predictions.class, Tips.class, TransfersF.class, WatchListF.class, LiveSectionF.class};
        for (int i = 0; i < buttons.length; i++) {
            controller.get().findViewById(buttons[i]).performClick();
            idle();
            assertEquals(screens[i], currentScreen().getClass());
            // Pops back to home before the next button, since every button lives on the home
            // screen.
            navController().popBackStack();
            idle();
        }
    }

    @Test
    public void modeChosenInTheDialogIsStoredAndApplied() {
        launch(null);
        // With no stored mode the app follows the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        home().binding.toolbar.getMenu().performIdentifierAction(R.id.menu_mode, 0);
        AlertDialog dialog = latestAlert();
        ((RadioGroup) dialog.findViewById(R.id.mode_group)).check(R.id.mode_dark);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The read's default of 2 makes a missing key fail; dark is stored as 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("prefss3u8893", 0).getInt("mode", 2));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aboutShowsTheVersionAndSendsFeedback() {
        launch(null);
        home().binding.navigationView.getMenu().performIdentifierAction(R.id.drawer_about, 0);
        AlertDialog about = latestAlert();
        // The about message must contain the app's version 5.5.6.
        assertTrue(((TextView) about.findViewById(android.R.id.message)).getText().toString().contains("Version 5.5.6"));
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent mail = shadowOf(controller.get()).getNextStartedActivity();
        // The positive button starts a mail intent whose data is just the mailto scheme.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void sharedLinkIsThisAppsStoreListing() {
        launch(null);
        home().binding.navigationView.getMenu().performIdentifierAction(R.id.drawer_share, 0);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Sharing goes through a chooser started for a result; the shared text sits in the intent
        // the chooser wraps.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must end with the store listing of this app's package.
        assertTrue(shared, shared.endsWith("https://play.google.com/store/apps/details?id=sure.bet.predictions.taibet"));
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        launch(null);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The first back shows an exit dialog instead of finishing; only the dialog's exit button
        // finishes the activity.
        assertTrue(exit.isShowing());
        assertFalse(controller.get().isFinishing());
        exit.findViewById(R.id.exit_button).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
