/*
 * Turns the watch-list reply into StreamItem rows. Each JSON object's "name" is read as
 * "category:title" and paired with its "link". The list is handed to a UI-thread task on the
 * fragment before the fragment's adapter is redrawn. Errors go, with their message, to a UI-thread
 * task instead.
 */
package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.zalnevan.WatchListF;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import entries.StreamItem;
import com.android.volley.Response;

public final class WatchListCallback implements Response.Listener, Response.ErrorListener {

    public final WatchListF fragment;

    public WatchListCallback(WatchListF fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {

        JSONArray response2 = (JSONArray) response;

        int i = WatchListF.unsetValue;
        WatchListF fragment = this.fragment;
        fragment.getClass();
        ArrayList temp = new ArrayList();

        if (response2.length() > 0) {
            // Unlike the match listeners, the try sits inside the loop, so a bad entry is skipped
            // and later entries are still read.
            for (int c = 0; c < response2.length(); c++) {
                try {
                    StreamItem cn = new StreamItem();
                    String rt = response2.getJSONObject(c).getString("name");
                    // Text after a second colon is dropped and nothing is trimmed, so "Sport:
                    // News" gives the category "Sport" and the title " News".
                    String[] parts = rt.split(":");
                    // A name without a colon is skipped like a broken entry.
                    if (parts.length < 2) continue;

                    cn.title = parts[1];
                    cn.link = response2.getJSONObject(c).getString("link");
                    cn.category = parts[0];
                    temp.add(cn);
                } catch (JSONException ignored) {}
            }
        }

        if (fragment.isAdded()) {
            // On the UI thread, runOnUiThread runs the task at once, so the notify below follows
            // it. From another thread the task is only queued, and the notify could run first.
            fragment.requireActivity().runOnUiThread(new TaskRunnable(4, fragment, temp));

            RecyclerView.Adapter adapter = fragment.adapter;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        int i = WatchListF.unsetValue;
        Fragment fragment = this.fragment;
        fragment.getClass();

        String err = error.getMessage();
        // Detached fragments are skipped, and the message may be null.
        if (fragment.isAdded())
            fragment.requireActivity().runOnUiThread(new TaskRunnable(3, fragment, err));
    }
}
