/*
 * Parses the scheduled-matches reply the same way as the finished list. Each league in the JSON
 * array yields a LeagueItem header followed by one MatchItem per entry of its "matches" array,
 * with the time converted by the fragment, and the flat list goes to showResults. Errors are
 * handed, with their message, to a UI-thread task while the fragment is attached.
 */
package app.handlers;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import entries.LeagueItem;
import entries.MatchItem;
import app.platform.UiTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ScheduledResponseListener implements Response.Listener, Response.ErrorListener {

    public final ScheduledMatchesF owner;

    public ScheduledResponseListener(ScheduledMatchesF owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray jsonArray = (JSONArray) response;
        int i = ScheduledMatchesF.TYPE_SCHEDULED;
        ScheduledMatchesF owner = this.owner;

        owner.getClass();
        ArrayList temp = new ArrayList();

        // An empty array skips parsing, and showResults still receives the empty list.
        if (jsonArray.length() > 0) {
            try {
                for (int i2 = 0; i2 < jsonArray.length(); i2++) {

                    LeagueItem p = new LeagueItem();
                    p.title = jsonArray.getJSONObject(i2).getString("name");
                    temp.add(p);

                    JSONArray dd = jsonArray.getJSONObject(i2).getJSONArray("matches");

                    for (int j = 0; j < dd.length(); j++) {

                        MatchItem matches = new MatchItem();
                        // Each match needs "time", "teams" and "scores"; a missing key throws
                        // JSONException.
                        matches.time = owner.convertTime(dd.getJSONObject(j).getString("time"));
                        matches.title = dd.getJSONObject(j).getString("teams");
                        matches.scores = dd.getJSONObject(j).getString("scores");
                        temp.add(matches);
                    }
                }
            } catch (JSONException e) {
                // Parsing stops at the first bad entry, and the rows already built are still
                // delivered.
                e.printStackTrace();
            }
        }
        owner.showResults(temp);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = ScheduledMatchesF.TYPE_SCHEDULED;
        Fragment owner = this.owner;

        owner.getClass();
        String err = error.getMessage();

        // Detached fragments are skipped because requireActivity would throw. The message may be
        // null and is passed on as is.
        if (owner.isAdded())
            owner.requireActivity().runOnUiThread(new UiTask(24, owner, err));
    }
}
