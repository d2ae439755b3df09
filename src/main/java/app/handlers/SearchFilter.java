/*
 * A case-insensitive substring filter for several lists, with mode choosing what it matches. Mode
 * 0 and any value above 2 search the titles of MatchItem and StreamItem entries; mode 1 searches
 * both team names of a FreeMatch; mode 2 searches both team names of a TipItem. Items of any other
 * class fail the test.
 */
package app.handlers;

import com.zalnevan.LiveSectionF;
import com.zalnevan.Predictions;
import com.zalnevan.Tips;
import com.zalnevan.WatchListF;
import com.models.FreeMatch;

import entries.ListItem;
import entries.MatchItem;
import entries.SearchableItem;
import entries.StreamItem;
import entries.TipItem;

import java.util.function.Predicate;

public final class SearchFilter implements Predicate {

    public final String query;

    public final int mode;

    public SearchFilter(String query, int mode) {
        this.mode = mode;
        this.query = query;
    }

    @Override
    public final boolean test(Object o) {

        boolean result = false;
        String query = this.query;

        switch (mode) {

            case 0:

                ListItem liveItem = (ListItem) o;
                int i = LiveSectionF.INITIAL_INDEX;
                // The class checks are exact, so LeagueItem headers and subclasses never match. An
                // empty query matches every eligible item, since every string contains "".
                // toLowerCase uses the device's default locale.
                result = liveItem.getClass() == MatchItem.class || liveItem.getClass() == StreamItem.class ? ((SearchableItem) liveItem).title.toLowerCase().contains(query.toLowerCase()) : false;
                break;

            case 1:

                int i2 = Predictions.DEFAULT_POSITION;
                if (o.getClass() == FreeMatch.class) {
                    FreeMatch match = (FreeMatch) o;
                    // Example: the query "ars" matches a home team "Arsenal"; the away team is
                    // checked only when the home team misses.
                    result = match.homeTeam.toLowerCase().contains(query.toLowerCase()) || match.awayTeam.toLowerCase().contains(query.toLowerCase()) ? true : false;
                }

                break;

            case 2:

                int i3 = Tips.defaultState;
                if (o.getClass() == TipItem.class) {
                    TipItem tip = (TipItem) o;
                    result = tip.homeTeam.toLowerCase().contains(query.toLowerCase()) || tip.awayTeam.toLowerCase().contains(query.toLowerCase()) ? true : false;
                }

                break;

            // Same title search as mode 0, but an object that isn't a ListItem fails the cast with
            // ClassCastException.
            default:

                ListItem watchItem = (ListItem) o;

                i = WatchListF.unsetValue;
                result = watchItem.getClass() == MatchItem.class || watchItem.getClass() == StreamItem.class ? ((SearchableItem) watchItem).title.toLowerCase().contains(query.toLowerCase()) : false;
        }

        return result;
    }
}
