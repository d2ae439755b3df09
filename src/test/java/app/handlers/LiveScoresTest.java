/*
 * Drives the live section end to end: each test writes JSON bodies for the backend, opens the
 * section through the home screen's button, then reads the tab pages' lists as text. open()
 * registers a request listener that records each finished URL in answered, and page() selects a
 * tab and then waits until that tab's endpoint shows up there, so open() must come before any
 * page() call. rows() and texts() turn the rows a list has laid out into strings. The tests cover
 * each page's contents, search across loaded pages with back handling, empty or unserved answers,
 * and the live page's one-minute refetch.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppTestBase;

import com.android.volley.RequestQueue;
import com.google.android.material.search.SearchView;
import com.zalnevan.LiveSectionF;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import predictions.RequestHub;
import sure.bet.predictions.taibet.R;

/** Live scores, with the scheduled, live and finished pages. */
public class LiveScoresTest extends AppTestBase {
    /**
     * URLs of every request finished since open() added its listener; the list is never cleared,
     * so a later page() call for an endpoint already answered returns at once.
     */
    private final List<String> answered = Collections.synchronizedList(new ArrayList<>());

    /**
     * Builds a one-league JSON array holding a single match fixed at 18:00; league("X", "A-B", "1
     * - 0") gives [{"name":"X","matches":[{"time":"18:00","teams":"A-B","scores":"1 - 0"}]}].
     * Arguments go in unescaped, so they must not contain quotes.
     */
    private static String league(String name, String teams, String scores) {
        return "[{\"name\":\"" + name + "\",\"matches\":[{\"time\":\"18:00\",\"teams\":\"" + teams
                + "\",\"scores\":\"" + scores + "\"}]}]";
    }

    /** Opens the live section from the home screen's button, noting the answered requests. */
    private LiveSectionF open() {
        launch(null);
        // Added after launch but before the click below, which is what opens the section and so
        // starts the pages' requests.
        RequestHub.getInstance(RuntimeEnvironment.getApplication()).addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.add(request.getUrl());
            }
        });
        controller.get().findViewById(R.id.home_button_live).performClick();
        idle();
        return (LiveSectionF) currentScreen();
    }

    /** Selects a tab and returns its page once that page's request has been answered. */
    private BaseMatchesF page(LiveSectionF f, int position, String php) {
        f.binding.tabLayout.getTabAt(position).select();
        idle();
        waitFor(() -> answered.stream().anyMatch(url -> url.endsWith(php)));
        // Looks the page up among the section's child fragments by the tag "f" plus its position,
        // e.g. "f1" for the live tab; the cast expects every tab page to be a BaseMatchesF.
        return (BaseMatchesF) f.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The texts of a list's rows, each row's text views joined by spaces. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // getChildCount covers only the rows the list currently has attached, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            // texts() leaves a space after each text view, trimmed here; a row of "18:00", "A-B"
            // and "1 - 0" becomes "18:00 A-B 1 - 0".
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    /**
     * Depth-first concatenation of every TextView under view, each followed by one space; every
     * other view reached must be a ViewGroup for the cast below.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            sb.append(texts(group.getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void eachTabListsItsMatchesFromTheBackend() throws Exception {
        // Each endpoint gets a different league so the three pages' rows can be told apart.
        serve("scheduled.php", league("Premier League", "Arsenal-Chelsea", ""));
        serve("scores_android.php", league("La Liga", "Betis-Sevilla", "1 - 0"));
        serve("finished.php", league("Serie A", "Roma-Lazio", "2 - 2"));
        LiveSectionF f = open();

        // Tab titles are checked before any tab is selected.
        assertEquals("Scheduled", f.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Live scores", f.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Finished", f.binding.tabLayout.getTabAt(2).getText().toString());
        BaseMatchesF scheduled = page(f, 0, "scheduled.php");
        assertEquals("Scheduled", scheduled.titleView.getText().toString());
        // On each page row 0 is the league header and row 1 its match.
        assertEquals("Premier League", rows(scheduled.recyclerView).get(0));
        // The scheduled row puts the two team names on separate lines with a blank line between
        // them, so only its start is checked.
        assertTrue(rows(scheduled.recyclerView).get(1).startsWith("Arsenal\n\nChelsea"));
        BaseMatchesF live = page(f, 1, "scores_android.php");
        assertEquals("Live scores", live.titleView.getText().toString());
        assertEquals(List.of("La Liga", "18:00 Betis-Sevilla 1 - 0"), rows(live.recyclerView));
        BaseMatchesF finished = page(f, 2, "finished.php");
        assertEquals("Finished", finished.titleView.getText().toString());
        assertEquals("Serie A", rows(finished.recyclerView).get(0));
        assertTrue(rows(finished.recyclerView).get(1).endsWith("Roma-Lazio 2 - 2"));
        // Once rows are present the page hides its empty view.
        assertEquals(View.GONE, finished.emptyView.getVisibility());
    }

    @Test
    public void searchShowsTheHitsOfAllPagesOrTheEmptyTextAndBackClosesItFirst() throws Exception {
        // finished.php is not served; only the first two pages are loaded, so only their items are
        // there to search.
        serve("scheduled.php", league("Premier League", "Arsenal-Chelsea", ""));
        serve("scores_android.php", league("La Liga", "Betis-Sevilla", "1 - 0"));
        LiveSectionF f = open();
        page(f, 0, "scheduled.php");
        page(f, 1, "scores_android.php");
        // Clicking firstButton starts the search, whose view lives in resultsState.
        f.binding.firstButton.performClick();
        SearchView search = f.binding.resultsState.searchView;

        // "SE" matches the one served match on each of both pages; the scheduled hit comes before
        // the live one.
        search.setText("SE");
        idle();
        assertEquals(View.VISIBLE, f.binding.resultsState.resultsList.getVisibility());
        List<String> hits = rows(f.binding.resultsState.resultsList);
        assertEquals(2, hits.size());
        assertTrue(hits.get(0).endsWith("Arsenal-Chelsea"));
        assertEquals("18:00 Betis-Sevilla 1 - 0", hits.get(1));
        // With no match the empty text replaces the list.
        search.setText("Barcelona");
        idle();
        assertEquals(View.VISIBLE, f.binding.resultsState.emptyText.getVisibility());
        assertEquals(View.GONE, f.binding.resultsState.resultsList.getVisibility());
        assertTrue(f.listeners.isEmpty());

        // The first back only closes the search and leaves the live section on screen; the second
        // returns to the home screen.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(search.isShowing());
        assertSame(f, currentScreen());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(currentScreen() instanceof com.zalnevan.StartMainFragment);
    }

    @Test
    public void emptyOrFailedAnswersKeepTheEmptyView() throws Exception {
        // Only scheduled.php is served, with an empty array; no file is served for the live page's
        // request.
        serve("scheduled.php", "[]");
        LiveSectionF f = open();

        BaseMatchesF scheduled = page(f, 0, "scheduled.php");
        assertEquals(View.VISIBLE, scheduled.emptyView.getVisibility());
        BaseMatchesF live = page(f, 1, "scores_android.php");
        // With no served file the live page keeps no items and still shows its empty view.
        assertTrue(live.items.isEmpty());
        assertEquals(View.VISIBLE, live.emptyView.getVisibility());
    }

    @Test
    public void livePageFetchesAgainEachMinute() throws Exception {
        serve("scores_android.php", league("La Liga", "Betis-Sevilla", "1 - 0"));
        LiveSectionF f = open();
        BaseMatchesF live = page(f, 1, "scores_android.php");
        // Two items: the league header and its one match.
        waitFor(() -> live.items.size() == 2);

        // Replaces the served body so the next fetch returns a new score.
        serve("scores_android.php", league("La Liga", "Betis-Sevilla", "2 - 0"));
        // Moves the main looper's clock on by one minute so the live page's timed refetch runs;
        // waitFor then lets the answer arrive and be bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        waitFor(() -> rows(live.recyclerView).contains("18:00 Betis-Sevilla 2 - 0"));
    }
}
