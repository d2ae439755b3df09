/*
 * Tests the transfer gossip screen, which fetches a dated entry, shows its title, body and action,
 * and caches it in shared preferences. Each test opens the screen from the home button after
 * adding a request-hub listener that notes gossip URLs, so a test can check whether a request was
 * sent and for which date. Cached entries are seeded and read through prefs(), and served answers
 * are keyed by a yyyyMMdd date. An @After method clears the language statics between tests.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.handlers.BillingAdsFragment;
import app.testing.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import predictions.RequestHub;
import sure.bet.predictions.taibet.R;

/** The transfer gossip of the day. */
public class TransfersTest extends AppTestBase {
    private static final long DAY = 86400000L;
    /**
     * These are the gossip URLs noted by the request listener. Additions lock on the list itself.
     */
    private final List<String> requested = new ArrayList<>();

    /**
     * Compact date with no separators, in the default zone, which this class leaves unchanged.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * The link ends in the day key, so the cached link can be checked against it.
     */
    private static String gossip(String siku, String title, String body) {
        return "{\"siku\":\"" + siku + "\",\"title\":\"" + title + "\",\"body\":\"" + body
                + "\",\"button_text\":\"Open\",\"link\":\"https://example.com/" + siku + "\"}";
    }

    /**
     * Opens the preference file the screen caches into, by the same name and mode.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);
    }

    /**
     * The date goes in as a bare query parameter after lang=en.
     */
    private void serveGossip(long millis, String json) throws Exception {
        serve("gossip.php?lang=en&" + day(millis), json);
    }

    /** Opens the gossip screen from the home screen's button, noting the gossip requests sent. */
    private TransfersF open() {
        launch(null);
        // Registered after launch and before the screen opens, so the gossip requests of that
        // screen are noted. Only events whose code is 0 are kept.
        RequestHub.getInstance(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == 0 && request.getUrl().contains("gossip.php")) {
                synchronized (requested) {
                    requested.add(request.getUrl());
                }
            }
        });
        controller.get().findViewById(R.id.home_button_transfers).performClick();
        idle();
        return (TransfersF) currentScreen();
    }

    /**
     * Reads a text view of the screen by id as a plain string.
     */
    private static String text(TransfersF f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void todaysGossipIsFetchedShownAndCached() throws Exception {
        String today = day(System.currentTimeMillis());
        // The Java literal yields backslash, backslash, n inside the JSON, which parses to a
        // literal backslash followed by n. The screen turns that into a real line break, as the
        // wait below expects.
        serveGossip(System.currentTimeMillis(), gossip(today, "Deadline day", "Striker signs.\\\\nMedical done."));
        TransfersF f = open();

        // Polls until the body holds the converted text, since the answer is handled after open
        // returns.
        waitFor(() -> "Striker signs.\nMedical done.".equals(text(f, R.id.body_text)));
        assertEquals("Deadline day", f.binding.toolbar.getTitle().toString());
        assertEquals("Open", text(f, R.id.gossip_action));
        assertTrue(text(f, R.id.label).startsWith("Transfers "));
        // The fetched entry is cached under its date, title and link.
        assertEquals(today, prefs().getString("gossip_siku", null));
        assertEquals("Deadline day", prefs().getString("gossip_title", null));
        assertEquals("https://example.com/" + today, prefs().getString("gossip_link", null));
    }

    @After
    public void deviceLanguage() {
        // The device's language is read once into statics; the next test reads its own.
        BillingAdsFragment.locale = null;
        BillingAdsFragment.languageCode = null;
    }

    @Test
    @Config(qualifiers = "fr")
    public void gossipOnAFrenchDeviceIsTranslatedShownAndCached() throws Exception {
        // Cleared again so the screen reads the locale that the fr qualifier sets.
        BillingAdsFragment.locale = null;
        // The translation service answers HTML, which the app turns into plain text; the stand-in
        // gives the text back unchanged.
        serveGossip(System.currentTimeMillis(), gossip(day(System.currentTimeMillis()), "Mercato", "Striker signs &amp; flies in."));
        TransfersF f = open();

        // The gossip is still requested with lang=en. The &amp; entity in the body comes out as a
        // plain ampersand.
        waitFor(() -> "Striker signs & flies in.".equals(text(f, R.id.body_text)));
        // The cached body is the converted text, not the raw answer.
        assertEquals("Striker signs & flies in.", prefs().getString("gossip_body", null));
    }

    @Test
    public void cachedEntryOfTodayIsShownWithoutRequest() throws Exception {
        String today = day(System.currentTimeMillis());
        // commit writes synchronously, so the cache is in place before the screen reads it.
        prefs().edit().putString("gossip_siku", today).putString("gossip_title", "Cached")
                .putString("gossip_body", "Keeper stays.").commit();
        serveGossip(System.currentTimeMillis(), gossip(today, "Fresh", "Keeper leaves."));
        TransfersF f = open();

        // Shown at once, before any wait, because the cached date is today.
        assertEquals("Keeper stays.", text(f, R.id.body_text));
        // The pause and idle give any fetch time to land. The body still shows the cache, and no
        // gossip URL was noted.
        Thread.sleep(300);
        idle();
        assertEquals("Keeper stays.", text(f, R.id.body_text));
        assertTrue(requested.isEmpty());
    }

    @Test
    public void emptyBodyShowsNoGossipWithRetry() throws Exception {
        // An empty body counts as no gossip for the day.
        serveGossip(System.currentTimeMillis(), gossip(day(System.currentTimeMillis()), "Quiet", ""));
        TransfersF f = open();

        String none = f.getString(R.string.no_gossips);
        waitFor(() -> none.equals(text(f, R.id.body_text)));
        // Retry is offered while the separate empty-state view stays hidden.
        assertEquals(View.VISIBLE, f.binding.btnRetry.getVisibility());
        assertEquals(View.GONE, f.binding.emptyState.root.getVisibility());
    }

    @Test
    public void previousDayButtonRequestsTheEarlierDate() throws Exception {
        long now = System.currentTimeMillis();
        serveGossip(now, gossip(day(now), "Today", "Today's rumours."));
        serveGossip(now - DAY, gossip(day(now - DAY), "Yesterday", "Yesterday's rumours."));
        TransfersF f = open();
        waitFor(() -> "Today's rumours.".equals(text(f, R.id.body_text)));

        f.binding.prevBtn.performClick();
        waitFor(() -> "Yesterday's rumours.".equals(text(f, R.id.body_text)));
        // The last noted request carries yesterday's key, and the cache moves to that date.
        assertTrue(requested.get(requested.size() - 1).endsWith("?lang=en&" + day(now - DAY)));
        assertEquals(day(now - DAY), prefs().getString("gossip_siku", null));
    }

    @Test
    public void failedRequestShowsOlderCachedEntryWithSnackbar() throws Exception {
        String yesterday = day(System.currentTimeMillis() - DAY);
        prefs().edit().putString("gossip_siku", yesterday).putString("gossip_title", "Old")
                .putString("gossip_body", "Loan deal agreed.").commit();
        // Nothing is served for today, so the request fails.
        TransfersF f = open();

        waitFor(() -> "Loan deal agreed.".equals(text(f, R.id.body_text)));
        // Unlike a cache from today, an older cached entry does not stop the request.
        assertFalse(requested.isEmpty());
        TextView snack = controller.get().findViewById(com.google.android.material.R.id.snackbar_text);
        // The snackbar names the requested day in the screen's own display format.
        assertEquals(f.getString(R.string.no_gossip_for_day) + " " + f.displayFormat.format(f.currentDate),
                snack.getText().toString());
    }
}
