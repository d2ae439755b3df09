/*
 * Shows finished matches. onCreateView binds the shared views from the inflated layout, and
 * onViewCreated attaches a ResultsAdapter over the inherited items list. onAdsReady sends the
 * request, and its FinishedResponseListener parses the reply and returns it through showResults.
 * The onListRefreshed override then redraws that adapter, so data appears only after onAdsReady
 * has run.
 */
package app.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import adapters.ResultsAdapter;
import bindings.MatchesContentBinding;
import views.ViewBindings;
import layouts.EmptyStateBinding;
import app.predictions.PredictionRequest;
import predictions.RequestHub;

import sure.bet.predictions.taibet.R;

import java.util.ArrayList;

public class FinishedMatchesF extends BaseMatchesF {

    /**
     * This is the adapter actually attached to the list, and onListRefreshed notifies it rather
     * than the inherited adapter.
     */
    public ResultsAdapter adapter4;

    static {
        int i = 0;
        // Passed as the request type to PredictionRequest; ScheduledMatchesF's TYPE_SCHEDULED
        // holds the same value, 0.
        TYPE_FINISHED = i;
    }

    public static final int TYPE_FINISHED;

    @Override
    public final void onListRefreshed() {
        // Requires onViewCreated to have run, otherwise adapter4 is still null.
        adapter4.notifyDataSetChanged();
    }

    @Override
    public final void onAdsReady() {
        StringBuilder sb = new StringBuilder();
        // "finished.php" is appended straight after the manifest base, with no separator added
        // here.
        sb.append(getBaseUrlFromManifest());
        sb.append("finished");
        sb.append(".php");
        // Two separate listener objects serve the success and error callbacks, and both point at
        // this fragment.
        PredictionRequest datereq = new PredictionRequest(sb.toString(), null, new FinishedResponseListener(this), new FinishedResponseListener(this), TYPE_FINISHED);

        // The tag lets pending requests of this kind be cancelled together.
        datereq.setTag("FINISHED");

        RequestHub.getInstance(requireContext()).add(datereq);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_matches2, container, false);

        // included list content
        int id = 2131361965;

        // The list area is an included layout found by its id; without it the content binding
        // can't be built.
        View content = ViewBindings.findChildViewById(root, id);

        if (content != null) {

            MatchesContentBinding contentBinding = MatchesContentBinding.bind(content);

            // The inflated root must be a CoordinatorLayout or this cast throws
            // ClassCastException. The response listener attaches its Snackbars to this view.
            CoordinatorLayout rootLayout = (CoordinatorLayout) root;

            this.rootLayout = rootLayout;
            RecyclerView recyclerView = (RecyclerView) contentBinding.recyclerView;
            this.recyclerView = recyclerView;
            TextView fixtures = (TextView) contentBinding.titleView;
            this.titleView = fixtures;
            EmptyStateBinding emptyState = (EmptyStateBinding) contentBinding.emptyState;
            LinearLayout layout = (LinearLayout) emptyState.root;
            emptyView = layout;

            return rootLayout;
        }
        else {
            // Fails at inflation with the resource name, so a layout mismatch is reported right
            // away.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
        // super.onResume already runs this check inside a catch; this second call lets its
        // exceptions propagate.
        scheduleInternetCheck();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        titleView.setText(R.string.finished);

        ArrayList l = items;
        // The empty view is shown only here, and only if items is empty when the view is created;
        // nothing here hides it again.
        if (l.isEmpty())
            emptyView.setVisibility(View.VISIBLE);

        adapter4 = new ResultsAdapter(l);
        // This adapter wraps matches but is never attached to the RecyclerView.
        adapter = new ResultsAdapter(matches);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter4);
    }
}
