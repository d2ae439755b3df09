/*
 * Handles the finished-matches reply. The reply is a JSON array of leagues, each with a "name" and
 * a "matches" array; it is flattened into one list where each LeagueItem header is followed by its
 * MatchItem rows, and that list goes to the fragment's showResults. A network error shows its
 * message in a Snackbar on the fragment's root layout.
 */
package app.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import entries.LeagueItem;
import entries.MatchItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class FinishedResponseListener implements Response.Listener, Response.ErrorListener {

    public final FinishedMatchesF owner;

    public FinishedResponseListener(FinishedMatchesF owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        int i = FinishedMatchesF.TYPE_FINISHED;
        FinishedMatchesF owner = this.owner;

        owner.getClass();
        ArrayList temp = new ArrayList();

        // An empty array still reaches showResults, as an empty list.
        if (jsonArray.length() > 0) {

            try {
                // Example: [{name A, matches [m1, m2]}, {name B, matches []}] becomes [A, m1, m2,
                // B].
                for (int i2 = 0; i2 < jsonArray.length(); i2++) {

                    LeagueItem p = new LeagueItem();
                    p.title = jsonArray.getJSONObject(i2).getString("name");
                    temp.add(p);

                    JSONArray dd = jsonArray.getJSONObject(i2).getJSONArray("matches");

                    for (int j = 0; j < dd.length(); j++) {
                        MatchItem matches = new MatchItem();

                        // The raw time string passes through the fragment's convertTime before
                        // display.
                        matches.time = owner.convertTime(dd.getJSONObject(j).getString("time"));
                        matches.title = dd.getJSONObject(j).getString("teams");
                        matches.scores = dd.getJSONObject(j).getString("scores");

                        temp.add(matches);
                    }
                }

            } catch (JSONException e) {
                // A malformed entry ends parsing, but items added before it stay and are still
                // shown.
                e.printStackTrace();
            }
        }

        owner.showResults(temp);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        int i = FinishedMatchesF.TYPE_FINISHED;
        BaseMatchesF owner = this.owner;

        owner.getClass();
        String err = error.getMessage();

        // A null message shows nothing. rootLayout must already have been bound by onCreateView.
        if (err != null) {
            // -1: short duration
            Snackbar bar = Snackbar.make(owner.rootLayout, err, -1);
            bar.show();
        }
    }
}
