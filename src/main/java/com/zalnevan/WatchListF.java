/*
 * Lists today's live matches grouped by league and offers search over the flat item list.
 * onAdsReady queues a PredictionRequest for live_matches.php on RequestHub, with WatchListCallback
 * instances as both the response and the error listener. It also schedules refreshTask on a
 * Handler once, five minutes ahead. groupItems rebuilds groupedItems with a LeagueItem header
 * before each league's items, and adapter displays that list. searchAdapter displays listeners,
 * which onSearchChanged refills by filtering allItems with SearchFilter. onDestroy removes the
 * pending refresh so the task does not run after the fragment is gone.
 */
package com.zalnevan;

import app.platform.ResultsStateBinding;

import com.android.volley.Request;

import entries.LeagueItem;
import entries.StreamItem;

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

import app.predictions.PredictionRequest;
import predictions.RequestHub;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import app.handlers.ViewClickListener;
import com.google.android.material.search.SearchView;

import app.handlers.BillingAdsFragment;
import app.handlers.EmptyListFunction;
import app.handlers.MatchAdapter;
import app.handlers.ScheduledTask;
import app.handlers.SearchFilter;
import app.handlers.WatchListCallback;

import views.ListHeaderBinding;
import views.ViewBindings;
import views.WatchListBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import layouts.EmptyViewBinding;

import sure.bet.predictions.taibet.R;

public class WatchListF extends BillingAdsFragment {
    /**
     * Holds league headers mixed with their StreamItems. adapter reads this list directly, so a
     * change shows only after refreshViews.
     */
    public final ArrayList groupedItems = new ArrayList<>();
    /**
     * The flat list that search filters; groupItems neither reads nor changes it.
     */
    public final ArrayList allItems = new ArrayList<>();

    public WatchListBinding binding;
    /**
     * Stays null until onAdsReady first runs and goes back to null in onDestroy; the null check is
     * what keeps refreshTask from being posted twice.
     */
    public Handler refreshHandler;

    public MatchAdapter adapter, searchAdapter;
    /**
     * One fixed Runnable instance, so removeCallbacks in onDestroy can find and remove the posted
     * task.
     */
    public final ScheduledTask refreshTask = new ScheduledTask(this, 2);

    // Read by the handlers where the compiled code loaded this class; nothing depends on the values.
    public static final int unsetValue = -1;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_live_list, container, false);
        int i = R.id.header;
        View header = ViewBindings.findChildViewById(view, i);
        if (header != null) {
            ListHeaderBinding headerBase = ListHeaderBinding.bind(header);
            View results = ViewBindings.findChildViewById(view, R.id.results);
            if (results != null) {
                ResultsStateBinding resultsBase = ResultsStateBinding.bind(results);
                i = R.id.browser_link;
                MaterialButton browser = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (browser != null) {
                    i = R.id.toolbar_layout;
                    MaterialToolbar layout = (MaterialToolbar) ViewBindings.findChildViewById(view, i);
                    if (layout != null) {
                        binding = new WatchListBinding((CoordinatorLayout) view, headerBase, resultsBase, browser);
                        return (CoordinatorLayout) view;
                    }
                }
            } else {
                // The results lookup did not assign i, so it is set here so the message names
                // results rather than header.
                i = R.id.results;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (groupedItems.isEmpty()) {
            ((LinearLayout) ((EmptyViewBinding) ((ListHeaderBinding) binding.header).emptyView).container).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) ((EmptyViewBinding) ((ListHeaderBinding) binding.header).emptyView).container).setVisibility(View.GONE);
        }

        ((TextView) ((ListHeaderBinding) binding.header).title).setText(getString(R.string.todays_matches));
        binding.loadMoreButton.setOnClickListener(new ViewClickListener(this, 4));

        setupSearch((SearchView) ((ResultsStateBinding) binding.results).searchView);

        // Both adapters are given their lists, so filling or clearing a list and then notifying
        // the adapter updates the screen without a new adapter.
        adapter = new MatchAdapter(this, groupedItems);
        searchAdapter = new MatchAdapter(this, listeners);

        ((RecyclerView) ((ListHeaderBinding) binding.header).recyclerView).setAdapter(adapter);

        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        ((RecyclerView) ((ListHeaderBinding) binding.header).recyclerView).addItemDecoration(divider);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (groupedItems.isEmpty()) {
            scheduleInternetCheck();
        }
    }

    @Override
    public final void onInternetCheckDone() {
        if (isAdded()) {
            try {
                listeners.clear();
                searchAdapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler = null;
        }
    }

    @Override
    public final void onAdsReady() {
        if (groupedItems.isEmpty()) {
            ((LinearLayout) ((EmptyViewBinding) ((ListHeaderBinding) binding.header).emptyView).container).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) ((EmptyViewBinding) ((ListHeaderBinding) binding.header).emptyView).container).setVisibility(View.GONE);
        }

        // Schedules the refresh task once, five minutes ahead.
        if (refreshHandler == null) {
            refreshHandler = new Handler();
            refreshHandler.postDelayed(refreshTask, 300000);
        }

        // The endpoint name is appended straight to the base URL from the manifest.
        String url = getBaseUrlFromManifest() + "live_matches.php";
        Request request = new PredictionRequest(url, null, new WatchListCallback(this), new WatchListCallback(this), 0);
        // The tag groups these requests so the queue can cancel them together.
        request.setTag("STREAM");

        RequestHub.getInstance(requireContext()).add(request);
    }

    @Override
    public final void onSearchChanged() {
        if (!((SearchView) ((ResultsStateBinding) binding.results).searchView).getText().toString().isEmpty()) {
            try {
                ((LottieAnimationView) ((ResultsStateBinding) binding.results).loadingView).setVisibility(View.VISIBLE);
                binding.results.resultsList.setVisibility(View.GONE);

                ((TextView) ((ResultsStateBinding) binding.results).emptyText).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

            String query = ((SearchView) ((ResultsStateBinding) binding.results).searchView).getText().toString();

            try {
                listeners.clear();
                // Filters allItems with a SearchFilter built from the query and the code 3, and
                // collects the matches into a new list.
                List filteredList = (List) allItems.stream().filter(new SearchFilter(query, 3)).collect(Collectors.toList());

                // listeners was cleared just above, so results from earlier queries do not pile
                // up.
                showResults(filteredList);
                searchAdapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }
    }

    // Groups the items by league, each group preceded by its league header.
    public final void groupItems(ArrayList stream) {
        groupedItems.clear();

        LinkedHashMap map = new LinkedHashMap<>();

        for (StreamItem item : (ArrayList<StreamItem>) stream) {
            ((List<StreamItem>) map.computeIfAbsent(item.category, new EmptyListFunction())).add(item);
        }

        for (Map.Entry<String, List<StreamItem>> entry : (Set<Map.Entry<String, List<StreamItem>>>) map.entrySet()) {
            LeagueItem li = new LeagueItem();
            li.title = entry.getKey();

            groupedItems.add(li);
            groupedItems.addAll(entry.getValue());
        }
    }

    // Shows the regrouped list.
    public final void refreshViews() {
        // Call this after groupItems on the UI thread, because the adapter reads groupedItems
        // directly.
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a non-empty result to listeners and shows the list, while an empty result shows the
     * empty text instead. The loading animation is hidden in both cases.
     */
    public final void showResults(List results) {
        if (!results.isEmpty()) {
            listeners.addAll(results);

            binding.results.resultsList.setVisibility(View.VISIBLE);
            ((TextView) ((ResultsStateBinding) binding.results).emptyText).setVisibility(View.GONE);
        } else {
            ((TextView) ((ResultsStateBinding) binding.results).emptyText).setVisibility(View.VISIBLE);
            binding.results.resultsList.setVisibility(View.GONE);
        }

        ((LottieAnimationView) ((ResultsStateBinding) binding.results).loadingView).setVisibility(View.GONE);
    }
}
