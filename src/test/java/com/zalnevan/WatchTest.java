/*
 * Tests the live streams list. Served names of the form league:title are grouped under league
 * headers, searched through a panel once the list is long, and opened in WatchLive. The streams
 * helper builds the served JSON, and rows lays a list out and reads each row back as text, with
 * headers in brackets. One test checks that a wake lock follows WatchLive's view across detach,
 * attach and back navigation. The last test follows the five-minute refresh from a failed first
 * answer to a shown list, and then to a later failure that keeps the list.
 */
package com.zalnevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppTestBase;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import sure.bet.predictions.taibet.R;

/** The live streams list by league, its search, and a stream opened in WatchLive. */
public class WatchTest extends AppTestBase {

    /**
     * Each link ends in the name's hashCode, so a test can rebuild a row's expected link from its
     * name. A comma goes before every item but the first; the first is detected because the
     * builder then holds only the opening bracket.
     */
    private static String streams(String... names) {
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            json.append(json.length() > 1 ? "," : "").append("{\"name\":\"").append(name)
                    .append("\",\"link\":\"https://streams.example/").append(name.hashCode()).append("\"}");
        }
        return json.append("]").toString();
    }

    /** Opens the streams list from the home screen's button and waits for the first answer. */
    private WatchListF open() {
        launch(null);
        controller.get().findViewById(R.id.home_button_watch).performClick();
        idle();
        WatchListF f = (WatchListF) currentScreen();
        // The wait ends once this container is hidden. That happens both after a good answer and
        // after the failed answer in the last test.
        waitFor(() -> f.binding.header.emptyView.container.getVisibility() == View.GONE);
        return f;
    }

    /** The texts of the rows that the list shows, laid out tall enough for all of them. */
    private static List<String> rows(RecyclerView list) {
        // Exact specs of 1000 by 20000 pixels make every row fit, so getChildCount covers the
        // whole adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView league = list.getChildAt(i).findViewById(R.id.league_row_title);
            TextView stream = list.getChildAt(i).findViewById(R.id.stream_row_title);
            // A child with no league title is read as a stream row. A child with neither view
            // would throw NullPointerException.
            texts.add(league != null ? "[" + league.getText() + "]" : stream.getText().toString());
        }
        return texts;
    }

    @Test
    public void streamsAreGroupedByLeagueInFirstSeenOrder() throws Exception {
        // EPL appears first and again after Serie A. Its second stream is expected to join the
        // first EPL group.
        serve("live_matches.php", streams("EPL:Arsenal v Chelsea", "Serie A:Roma v Lazio", "EPL:Spurs v City"));
        WatchListF f = open();

        assertEquals(List.of("[EPL]", "Arsenal v Chelsea", "Spurs v City", "[Serie A]", "Roma v Lazio"),
                rows(f.binding.header.recyclerView));
        assertEquals(View.VISIBLE, f.binding.header.recyclerView.getVisibility());
        // Five rows are not more than ten: no search list, no button.
        assertEquals(View.GONE, f.binding.loadMoreButton.getVisibility());
        assertTrue(f.allItems.isEmpty());
    }

    @Test
    public void aNameWithoutColonIsSkippedAndTheRestShown() throws Exception {
        // Highlights has no colon, so it is dropped without stopping the others.
        serve("live_matches.php", streams("EPL:Arsenal v Chelsea", "Highlights", "Serie A:Roma v Lazio"));
        WatchListF f = open();

        assertEquals(List.of("[EPL]", "Arsenal v Chelsea", "[Serie A]", "Roma v Lazio"), rows(f.binding.header.recyclerView));
    }

    @Test
    public void searchOverMoreThanTenRowsShowsHitsOrTheEmptyText() throws Exception {
        serve("live_matches.php", streams("EPL:Arsenal v Chelsea", "EPL:Spurs v City", "EPL:Leeds v Everton",
                "EPL:Fulham v Wolves", "EPL:Brighton v Burnley", "Serie A:Roma v Lazio", "Serie A:Milan v Inter",
                "Serie A:Napoli v Genoa", "Serie A:Torino v Lecce", "Serie A:Como v Parma"));
        WatchListF f = open();
        // Ten streams in two leagues give two headers plus ten rows, twelve in all, which is more
        // than ten.
        assertEquals(12, f.groupedItems.size());
        assertEquals(View.VISIBLE, f.binding.loadMoreButton.getVisibility());

        // The search bar opens the panel, as a user taps it.
        f.requireView().findViewById(R.id.stream_search_bar).performClick();
        idle();
        assertTrue(f.binding.results.searchView.isShowing());
        // Uppercase ROMA still finds Roma v Lazio, so the search ignores case.
        f.binding.results.searchView.getEditText().setText("ROMA");
        idle();
        assertEquals(1, f.searchAdapter.getItemCount());
        assertEquals(List.of("Roma v Lazio"), rows(f.binding.results.resultsList));
        assertEquals(View.GONE, f.binding.results.emptyText.getVisibility());

        f.binding.results.searchView.getEditText().setText("Serie A");
        idle();
        // League headers are not searched, and the league is not part of a row's title.
        assertEquals(0, f.searchAdapter.getItemCount());
        assertEquals(View.VISIBLE, f.binding.results.emptyText.getVisibility());
        assertEquals(View.GONE, f.binding.results.resultsList.getVisibility());
    }

    @Test
    public void aRowOpensWatchLiveWithItsLinkAndHoldsOneWakeLock() throws Exception {
        // Granted so the screen is allowed to acquire its wake lock.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WAKE_LOCK);
        serve("live_matches.php", streams("EPL:Arsenal v Chelsea"));
        WatchListF f = open();
        // Laying out first makes the view holder at adapter position 1, the stream below the EPL
        // header, available to click.
        rows(f.binding.header.recyclerView);

        f.binding.header.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        WatchLive live = (WatchLive) currentScreen();
        // Rebuilt the same way streams() built it, from the name's hashCode.
        String link = "https://streams.example/" + "EPL:Arsenal v Chelsea".hashCode();
        assertEquals(link, shadowOf(live.binding.webView).getLastLoadedUrl());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        // The page's end hides the loading animation.
        shadowOf(live.binding.webView).getWebViewClient().onPageFinished(live.binding.webView, link);
        assertEquals(View.GONE, live.binding.lottieView.getVisibility());

        // Detached and attached again, as on a back stack, the screen makes its view anew.
        live.getParentFragmentManager().beginTransaction().detach(live).commitNow();
        live.getParentFragmentManager().beginTransaction().attach(live).commitNow();
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        // The old view's lock is released and the new view takes its own, so only one of the two
        // is held.
        assertFalse(lock.isHeld());
        assertTrue(second.isHeld());

        navController().popBackStack();
        idle();
        // Leaving the screen releases the lock of its current view.
        assertFalse(second.isHeld());
    }

    @Test
    public void failedAnswerShowsTheMessageThenKeepsTheListOnALaterFailure() throws Exception {
        // Nothing is served yet, so the first request fails.
        WatchListF f = open();
        TextView message = f.binding.header.emptyText;
        assertEquals(View.VISIBLE, message.getVisibility());
        // Only the prefix is checked, so the message may carry more text after it.
        assertTrue(message.getText().toString().startsWith(f.getString(R.string.live_streams_error)));
        assertEquals(View.GONE, f.binding.header.recyclerView.getVisibility());

        // The list refreshes every five minutes while the screen lives.
        serve("live_matches.php", streams("EPL:Arsenal v Chelsea"));
        // Advancing the main looper's clock by five minutes runs the next refresh, which now finds
        // the served answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Two grouped items: the EPL header and its one stream.
        waitFor(() -> f.groupedItems.size() == 2);
        assertEquals(View.GONE, message.getVisibility());

        // With rows shown, a failure leaves them and says so in a snackbar.
        Files.delete(data.resolve("live_matches.php"));
        // With the served file deleted, the refresh after five more minutes fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> f.binding.rootLayout.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView snackbar = f.binding.rootLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(f.getString(R.string.live_streams_error), snackbar.getText().toString());
        // The two items from before are still there, and the inline message stays hidden.
        assertEquals(2, f.groupedItems.size());
        assertEquals(View.GONE, message.getVisibility());
    }
}
