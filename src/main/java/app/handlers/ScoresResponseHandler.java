/*
 * Receives the Volley reply for the live-scores request and feeds it back to its
 * LiveScoresFragment. A success flattens the JSON into one list for showResults, and an error
 * passes the message to a UiTask on the UI thread.
 */
package app.handlers;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import entries.LeagueItem;
import entries.MatchItem;
import app.platform.UiTask;

public final class ScoresResponseHandler implements Response.Listener, Response.ErrorListener {
    public final LiveScoresFragment fragment;

    public ScoresResponseHandler(LiveScoresFragment liveScoresFragment) {
        this.fragment = liveScoresFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Handler handler = LiveScoresFragment.refreshHandler;
        Fragment fragment = this.fragment;
        String message = volleyError.getMessage();
        // Runs only while the fragment is added, since requireActivity throws when there is no
        // activity.
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new UiTask(24, fragment, message));
        }
    }

    @Override
    public void onResponse(Object obj) {
        JSONArray jSONArray = (JSONArray) obj;
        Handler handler = LiveScoresFragment.refreshHandler;
        LiveScoresFragment liveScoresFragment = this.fragment;
        ArrayList arrayList = new ArrayList();
        // An empty array skips parsing, and an empty list is shown.
        if (jSONArray.length() > 0) {
            try {
                // Each league header is followed by its matches
                for (int i = 0; i < jSONArray.length(); i++) {
                    LeagueItem leagueItem = new LeagueItem();
                    leagueItem.title = jSONArray.getJSONObject(i).getString("name");
                    arrayList.add(leagueItem);
                    JSONArray matches = jSONArray.getJSONObject(i).getJSONArray("matches");
                    for (int j = 0; j < matches.length(); j++) {
                        MatchItem matchItem = new MatchItem();
                        matchItem.time = matches.getJSONObject(j).getString("time");
                        matchItem.title = matches.getJSONObject(j).getString("teams");
                        matchItem.scores = matches.getJSONObject(j).getString("scores");
                        arrayList.add(matchItem);
                    }
                }
            } catch (JSONException e) {
                // A malformed entry ends parsing, but the items added before it are still shown.
                // For example, [{name A, matches [m1, m2]}, {name B}] shows A, m1, m2 and header
                // B, because B is added before its missing matches array throws.
                e.printStackTrace();
            }
        }
        if (liveScoresFragment.isAdded()) {
            liveScoresFragment.showResults(arrayList);
        }
    }
}
