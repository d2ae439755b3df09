/*
 * Drives the Predictions screen end to end under Robolectric: each test registers JSON answers for
 * the predictions endpoint, opens the screen from the home button, and checks its rows, visibility
 * and navigation. The match helper builds one match object per call, and the LIST constant joins
 * two of them under one league. The default time zone is set to UTC+2 before each test and put
 * back after it, so the start times and day keys computed here agree with what the screen shows.
 * The first test runs one long path through the list, search, dialogs, share, the details screen
 * and the next day, so its steps depend on their order.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppTestBase;

import com.google.android.material.search.SearchView;
import com.models.FreeMatch;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sure.bet.predictions.taibet.R;

/** Predictions for a day, search, the match dialogs, share and the details screen. */
public class PredictionsTest extends AppTestBase {
    /**
     * Two matches under one league give the adapter three rows, with the header first. The start
     * times are chosen so that adding two hours keeps the first on the same day (18:30 to 20:30)
     * and pushes the second past midnight (23:30 to 01:30).
     */
    private static final String LIST = "[{\"name\":\"Premier League\",\"matches\":["
            + match("Arsenal", "Chelsea", "18:30", "1", "W_W_D", "L_D_W")
            + "," + match("Everton", "Fulham", "23:30", "X", "D", "L") + "]}]";
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Builds one match with empty icon fields and the given tip and forms. Forms separate results
     * with underscores, so W_W_D reads as W, W, D. The reasoning is wrapped in spaces, which the
     * detail dialog is expected to trim.
     */
    private static String match(String home, String away, String time, String tip, String homeForm, String awayForm) {
        return "{\"hteam\":\"" + home + "\",\"ateam\":\"" + away + "\",\"hicon\":\"\",\"aicon\":\"\",\"start_time\":\""
                + time + "\",\"prediction\":\"" + tip + "\",\"home_form\":\"" + homeForm + "\",\"away_form\":\""
                + awayForm + "\",\"tip_reasoning\":\" " + home + " are strong at home. \",\"details\":\"Week 12\"}";
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(millis));
    }

    @Before
    public void zone() {
        // Start times are UTC: in UTC+2 they show two hours later, and the days are those of UTC+2.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
    }

    /**
     * TimeZone.setDefault changes the default for the whole JVM, so without this the UTC+2 zone
     * would carry into later tests.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens Predictions from the home screen's button and waits for its list. */
    private Predictions open() {
        launch(null);
        controller.get().findViewById(R.id.home_button_predictions).performClick();
        idle();
        Predictions f = (Predictions) currentScreen();
        // Either condition ends the wait, so the same helper serves both the success tests and the
        // malformed-answer test. It does not report which of the two happened.
        waitFor(() -> !f.allMatches.isEmpty() || f.binding.offlineLayout.getVisibility() == View.VISIBLE);
        return f;
    }

    /**
     * Reads the solid colour of a form cell. It throws ClassCastException if the view's background
     * is not a ColorDrawable.
     */
    private static int background(View root, int id) {
        return ((ColorDrawable) root.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void dayListSearchDialogsShareAndDetails() throws Exception {
        serve("predictions_android.php", LIST);
        // This is 24 hours ahead of now. day() turns it into tomorrow's date in UTC+2, which is
        // the key the tomorrow button is expected to request.
        long tomorrow = System.currentTimeMillis() + 86400000L;
        serve("predictions_android.php?siku=" + day(tomorrow), "[{\"name\":\"Serie A\",\"matches\":["
                + match("Inter", "Napoli", "19:45", "2", "W", "W") + "]}]");
        Predictions f = open();

        // League header, then its matches with the UTC start times in local time (UTC+2).
        RecyclerView list = f.binding.recyclerView;
        // Measuring and laying out the RecyclerView makes it create its child views. While the
        // list sits at the top, getChildAt(n) below is adapter position n.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Premier League", text(list.getChildAt(0), R.id.league_row_title));
        assertEquals("Arsenal v Chelsea", text(list.getChildAt(1), R.id.prediction_row_teams));
        assertEquals("20:30", text(list.getChildAt(1), R.id.prediction_row_time));
        // The second match starts at 23:30 UTC and lands at 01:30 local time. The row shows only
        // the time, not the change of day.
        assertEquals("01:30", text(list.getChildAt(2), R.id.prediction_row_time));
        // The doubled quote is SimpleDateFormat's escape for a literal apostrophe before the
        // two-digit year.
        assertEquals(new SimpleDateFormat("EEE, MMM d, ''yy", Locale.getDefault()).format(f.lastUpdated),
                f.binding.toolbar.getTitle().toString());
        assertEquals(View.GONE, f.binding.emptyState.root.getVisibility());
        // Three rows are not more than seven, so the more button stays hidden. Compare the
        // eight-row test below.
        assertEquals(View.GONE, f.binding.moreButton.getVisibility());

        // Search by team: a hit lists the match, a miss shows the empty text.
        SearchView search = f.binding.resultsState.searchView;
        // Lowercase "chel" still finds Chelsea, so the search ignores case and matches part of a
        // team name.
        search.setText("chel");
        idle();
        assertEquals(1, f.filteredMatches.size());
        assertEquals(View.VISIBLE, f.binding.resultsState.resultsList.getVisibility());
        search.setText("zzz");
        idle();
        assertEquals(View.VISIBLE, f.binding.resultsState.emptyText.getVisibility());
        // Clearing the query before the taps below keeps the later steps working on the full list.
        search.setText("");
        idle();

        // A tap opens the match dialog; share sends the prediction text.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is the two teams, a newline, then the tip code.
        assertEquals("Arsenal v Chelsea\n1", text(dialog.getWindow().getDecorView(), R.id.dialog_text));
        dialog.findViewById(R.id.match_share_action).performClick();
        // Share starts a chooser for a result. The text to share sits in the intent wrapped inside
        // it under EXTRA_INTENT.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Arsenal v Chelsea Prediction \n1\nby "));

        // "More" opens the detail dialog with the forms coloured W, L and D, then the details screen.
        list.getChildAt(1).performClick();
        // The row is tapped again to get a fresh match dialog. Its more action opens a second
        // dialog, which becomes the latest one read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.match_more_action).performClick();
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Arsenal are strong at home.", text(more, R.id.tip_reasoning));
        // The third home form cell holds the third entry of W_W_D, a draw, on a dark grey
        // background.
        assertEquals("D", text(more, R.id.home_form_3));
        assertEquals(f.requireContext().getColor(android.R.color.darker_gray), background(more, R.id.home_form_3));
        // Despite its id, this button leads to the details screen, which replaces Predictions as
        // the current screen.
        more.findViewById(R.id.match_share_button).performClick();
        idle();
        PredictionDetailsFragment details = (PredictionDetailsFragment) currentScreen();
        View screen = details.requireView();
        assertEquals("Arsenal", text(screen, R.id.home_team));
        assertEquals("Chelsea", text(screen, R.id.away_team));
        assertEquals("20:30", text(screen, R.id.start_time));
        // The first home form is W (green) and the first away form is L (red).
        assertEquals(f.requireContext().getColor(android.R.color.holo_green_dark), background(screen, R.id.home_form_1));
        assertEquals(f.requireContext().getColor(android.R.color.holo_red_dark), background(screen, R.id.away_form_1));

        // Back on the list, tomorrow's button loads that day's list.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        Predictions again = (Predictions) currentScreen();
        again.binding.tomorrowButton.performClick();
        // Two entries, because allMatches holds the league header at index 0 and Inter's match at
        // index 1.
        waitFor(() -> again.allMatches.size() == 2);
        assertEquals("Inter", ((FreeMatch) again.allMatches.get(1)).homeTeam);
        assertFalse(again.binding.tomorrowButton.isEnabled());
    }

    @Test
    public void moreThanSevenRowsShowTheMoreButton() throws Exception {
        // Seven matches, A0 to A6: the first is added here and the loop appends six more.
        StringBuilder matches = new StringBuilder(match("A0", "B0", "12:00", "1", "W", "L"));
        for (int i = 1; i < 7; i++) {
            matches.append(',').append(match("A" + i, "B" + i, "12:00", "1", "W", "L"));
        }
        serve("predictions_android.php", "[{\"name\":\"Liga\",\"matches\":[" + matches + "]}]");
        Predictions f = open();

        // Eight entries are the league header plus seven matches. That is more than seven rows, so
        // the more button appears.
        assertEquals(8, f.allMatches.size());
        assertEquals(View.VISIBLE, f.binding.moreButton.getVisibility());
    }

    @Test
    public void malformedResponseShowsTheOfflineState() throws Exception {
        // The match object lacks every key but hteam, so parsing fails. The screen is expected to
        // show the offline state, not the empty state, and to keep no matches.
        serve("predictions_android.php", "[{\"name\":\"Premier League\",\"matches\":[{\"hteam\":\"Arsenal\"}]}]");
        Predictions f = open();

        assertEquals(View.VISIBLE, f.binding.offlineLayout.getVisibility());
        assertEquals(View.GONE, f.binding.emptyState.root.getVisibility());
        assertTrue(f.allMatches.isEmpty());
    }
}
