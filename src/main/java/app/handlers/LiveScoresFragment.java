/*
 * Shows a list of live scores fetched from the server and refetches it on a one-minute loop.
 * onAdsReady starts the loop through the static refreshHandler and queues a Volley request whose
 * ScoresResponseHandler passes the parsed list to showResults. ScheduledTask kind 0 then calls
 * onAdsReady every 60000 ms, and calls refreshAds on even ticks. onPause removes the pending tick
 * and clears the handler, so the next onAdsReady starts a fresh loop.
 */
package app.handlers;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import app.predictions.PredictionRequest;
import predictions.RequestHub;
import bindings.MatchesContentBinding;
import views.ViewBindings;

import sure.bet.predictions.taibet.R;

public class LiveScoresFragment extends BaseMatchesF {
    /**
     * Static, so one loop serves all instances; null means no tick is scheduled.
     */
    public static Handler refreshHandler;
    public MatchListAdapter adapter2;
    public final ScheduledTask refreshTask = new ScheduledTask(this, 0);

    @Override
    public final void onListRefreshed() {
        RecyclerView.Adapter h_2 = this.adapter2;
        if (h_2 != null) {
            h_2.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAdsReady() {
        if (isAdded()) {
            Handler handler = refreshHandler;
            // A null handler means no loop is running, so only the first call after start or
            // onPause posts the first tick 60000 ms later; later calls just refetch.
            if (handler == null) {
                Handler handler2 = new Handler();
                refreshHandler = handler2;
                handler2.postDelayed(this.refreshTask, 60000L);
            }
            String url = getBaseUrlFromManifest() + "scores_android.php";
            Request request = new PredictionRequest(url, null, new ScoresResponseHandler(this), new ScoresResponseHandler(this), 0);
            // The tag lets Volley's cancelAll drop LIVESCORES requests as a group.
            request.setTag("LIVESCORES");
            RequestHub.getInstance(requireContext()).add(request);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558466, viewGroup, false);
        int i = 2131361970;
        View contentView = ViewBindings.findChildViewById(inflate, R.id.matches_content);
        if (contentView != null) {
            MatchesContentBinding content = MatchesContentBinding.bind(contentView);
            // The inflated root must be a CoordinatorLayout; it is kept in rootLayout and returned
            // as the fragment's view.
            CoordinatorLayout layout = this.rootLayout = (CoordinatorLayout) inflate;
            this.recyclerView = (RecyclerView) content.recyclerView;
            this.titleView = (TextView) content.titleView;
            this.emptyView = content.emptyState.root;
            return layout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // Called on every second tick of the refresh loop.
    public final void refreshAds() {
        showInterstitial();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacks(this.refreshTask);
            refreshHandler = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.titleView.setText(getString(2132017463));
        // The view starts with the empty state visible (0 is VISIBLE).
        this.emptyView.setVisibility(0);
        // The recycler view shows adapter2 over items, which is the adapter that onListRefreshed
        // redraws.
        this.adapter2 = new MatchListAdapter(this.items);
        this.adapter = new MatchListAdapter(this.matches);
        this.recyclerView.setAdapter(this.adapter2);
        androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        this.recyclerView.addItemDecoration(divider);
    }
}
