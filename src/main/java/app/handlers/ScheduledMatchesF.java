/*
 * Shows scheduled matches and keeps them current. The first onAdsReady starts a Handler that runs
 * refreshTask after three minutes, and every onAdsReady requests the scheduled feed.
 * ScheduledResponseListener returns the parsed rows through showResults, and onDestroy cancels the
 * pending task. The handler field doubles as a flag: non-null means the refresh is armed and
 * onListRefreshed redraws, while null means neither.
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
import androidx.recyclerview.widget.DividerItemDecoration;

import adapters.MatchListOwner;
import bindings.MatchesContentBinding;
import views.ViewBindings;
import layouts.EmptyStateBinding;
import app.predictions.PredictionRequest;
import predictions.RequestHub;

import sure.bet.predictions.taibet.R;

public class ScheduledMatchesF extends BaseMatchesF implements MatchListOwner {

    /**
     * Created once per fragment, so removeCallbacks in onDestroy targets the same object that was
     * posted.
     */
    public final ScheduledTask refreshTask = new ScheduledTask(this, 1);

    public Handler handler;
    public MatchAdapter adapter3;

    static {
        int i = 0;
        TYPE_SCHEDULED = i;
    }

    public static final int TYPE_SCHEDULED;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onListRefreshed() {
        // Redraws only while the handler exists, that is, from the first onAdsReady until
        // onDestroy.
        if (handler != null)
            adapter3.notifyDataSetChanged();
    }

    @Override
    public final void onAdsReady() {

        // Only the first call arms the refresh; later calls reuse the handler, so repeated calls
        // don't stack timers.
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            handler = new Handler();
            // 180000 ms is three minutes. This posts the task once, so any repeat depends on
            // refreshTask itself.
            handler.postDelayed(refreshTask, 180000L);
        }

        StringBuilder sb = new StringBuilder();

        sb.append(getBaseUrlFromManifest());

        sb.append("scheduled");
        sb.append(".php");

        // Follows the same pattern as the finished list: the manifest base plus "scheduled.php",
        // separate listener objects for success and error, and a tag for cancellation.
        PredictionRequest datereq = new PredictionRequest(sb.toString(), null, new ScheduledResponseListener(this), new ScheduledResponseListener(this), TYPE_SCHEDULED);
        datereq.setTag("SCHEDULED");
        RequestHub.getInstance(requireContext()).add(datereq);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_matches, container, false);

        // included list content
        int id = 2131361970;

        View content = ViewBindings.findChildViewById(root, id);

        if (content != null) {

            MatchesContentBinding contentBinding = MatchesContentBinding.bind(content);

            // The inflated root must be a CoordinatorLayout or this cast throws
            // ClassCastException.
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
        } else {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending refresh keeps it from running after the fragment is destroyed.
            // Nulling the handler stops onListRefreshed from notifying.
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        titleView.setText(getString(R.string.scheduled));

        // Wraps the shared items list with this fragment as the MatchListOwner, which selects mode
        // 1 rendering.
        adapter3 = new MatchAdapter(items, this);
        adapter = new MatchAdapter(matches, this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter3);

        // Runs in addition to the check that the base onResume makes on every resume.
        scheduleInternetCheck();

        // The empty view is shown only here, when items is empty at view creation; nothing here
        // hides it again.
        if (items.isEmpty())
            emptyView.setVisibility(View.VISIBLE);
    }
}
