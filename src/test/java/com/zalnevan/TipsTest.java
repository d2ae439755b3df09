/*
 * Drives the Tips screen under Robolectric with JSON served per day, in a default zone set to
 * UTC+2 for each test and restored after it. The tip helper builds one tip, and day() turns an
 * offset in days into the siku date key of each request. The main test walks through the list, the
 * dialog for each tip code with its interstitial, search and the next day, in that order. The
 * other test checks that an answer missing keys ends in the offline state.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BillingAdsFragment;
import app.testing.AppTestBase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import entries.TipItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sure.bet.predictions.taibet.R;

/** Tips by day, search, the tip dialog. */
public class TipsTest extends AppTestBase {
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Only the teams, start time and tip code vary. Scores are empty and the status is NS.
     */
    private static String tip(String home, String away, String time, String code) {
        return "{\"home\":\"" + home + "\",\"away\":\"" + away + "\",\"start_time\":\"" + time + "\",\"tip\":\""
                + code + "\",\"scores\":\"\",\"status\":\"NS\"}";
    }

    /**
     * The int is widened before the multiply, so days * 86400000L is computed in long. day(0) is
     * today and day(1) is tomorrow, both in the default zone.
     */
    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** Opens Tips from the home screen's button and waits for its list or its offline state (UTC+2). */
    private Tips open() {
        launch(null);
        controller.get().findViewById(R.id.home_button_tips).performClick();
        idle();
        Tips f = (Tips) currentScreen();
        waitFor(() -> !f.allTips.isEmpty() || f.binding.offlineLayout.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void tipsByDaySearchAndTheTipDialog() throws Exception {
        // Each code is paired by index with the words its dialog should show. Lowercase "1x" still
        // reads as home win or draw, and "12" has no words, so its dialog text is " (12)".
        String[] codes = {"1", "1x", "2", "X2", "X", "12", "1", "2"};
        String[] words = {"Home win", "Home win or draw", "Away win", "Away win or draw", "Draw", "", "Home win", "Away win"};
        StringBuilder today = new StringBuilder("[{\"name\":\"Premier League\",\"matches\":[");
        for (int i = 0; i < codes.length; i++) {
            // The first tip is Arsenal v Chelsea, which the search below looks for. The rest get
            // numbered team names.
            today.append(i == 0 ? "" : ",").append(tip(i == 0 ? "Arsenal" : "Home" + i, i == 0 ? "Chelsea" : "Away" + i, "18:30", codes[i]));
        }
        serve("tips_android.php?siku=" + day(0), today + "]}]");
        serve("tips_android.php?siku=" + day(1), "[{\"name\":\"La Liga\",\"matches\":[" + tip("Real", "Betis", "23:30", "1") + "]}]");
        Tips f = open();

        // League header, then its tips at local time (UTC+2); more than seven shows the more button.
        RecyclerView list = f.binding.tipsRecycler;
        list.measure(0, 0);
        // A 4000-pixel height lets all nine rows be laid out as children, so getChildAt(i + 1)
        // reaches every tip past the header.
        list.layout(0, 0, 1080, 4000);
        // Nine rows: one league header and eight tips.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Premier League", text(list.getChildAt(0), R.id.tip_league_name));
        assertEquals("Arsenal v Chelsea", text(list.getChildAt(1), R.id.tip_row_teams));
        assertEquals("20:30", text(list.getChildAt(1), R.id.tip_row_time));
        assertTrue(f.binding.toolbar.getTitle().toString().startsWith("TIPS: "));
        assertEquals(View.VISIBLE, f.binding.moreButton.getVisibility());

        // A tap opens the tip's dialog with the code in words; closing it shows the interstitial.
        int[] shown = {0};
        for (int i = 0; i < codes.length; i++) {
            // A fresh ad is put in the static field before each tap, and its show method only
            // counts calls. The count sits in an array because the anonymous class can only
            // capture effectively final locals. It keeps counting across iterations.
            BillingAdsFragment.interstitialAd = new InterstitialAd() {
                @Override
                public void show(Activity activity) {
                    shown[0]++;
                }
            };
            list.getChildAt(i + 1).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(words[i] + " (" + codes[i] + ")", text(dialog.getWindow().getDecorView(), R.id.tip_dialog_tip));
            dialog.findViewById(R.id.tip_dialog_close).performClick();
            assertFalse(dialog.isShowing());
            // Exactly one show per closed dialog: after the close at index i, the count is i + 1.
            assertEquals(i + 1, shown[0]);
        }

        // Search by team: a hit lists the tip, a miss shows the empty text.
        f.binding.searchLayout.searchView.setText("chel");
        idle();
        assertEquals(1, f.filteredTips.size());
        assertEquals(View.VISIBLE, f.binding.searchLayout.resultsList.getVisibility());
        f.binding.searchLayout.searchView.setText("zzz");
        idle();
        assertTrue(f.filteredTips.isEmpty());
        assertEquals(View.VISIBLE, f.binding.searchLayout.emptyText.getVisibility());

        // Tomorrow's button loads that day's tips.
        f.binding.tomorrowButton.performClick();
        waitFor(() -> f.allTips.size() == 2);
        assertEquals("Real", ((TipItem) f.allTips.get(1)).homeTeam);
        // Stored start times are already local: 23:30 UTC becomes 01:30 in UTC+2.
        assertEquals("01:30", ((TipItem) f.allTips.get(1)).startTime);
        // With tomorrow shown, its button is disabled and today's is enabled. Two rows are too few
        // for the more button.
        assertFalse(f.binding.tomorrowButton.isEnabled());
        assertTrue(f.binding.todayButton.isEnabled());
        assertEquals(View.GONE, f.binding.moreButton.getVisibility());
    }

    @Test
    public void missingKeyShowsTheOfflineState() throws Exception {
        // Served at the plain path, and the tip lacks its time and tip keys. The screen is
        // expected to show the offline layout with the network state hidden and no tips kept.
        serve("tips_android.php", "[{\"name\":\"Premier League\",\"matches\":[{\"home\":\"Arsenal\",\"away\":\"Chelsea\"}]}]");
        Tips f = open();

        assertEquals(View.VISIBLE, f.binding.offlineLayout.getVisibility());
        assertEquals(View.GONE, f.binding.networkState.root.getVisibility());
        assertTrue(f.allTips.isEmpty());
    }
}
