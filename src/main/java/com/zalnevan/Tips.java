/*
 * Shows a list of tips with a search overlay, subscribe and day buttons, and an empty state that
 * waits on a connectivity check. Two TipsAdapter instances are created in onViewCreated: one over
 * allTips for the main list and one over filteredTips for the search results. applySearchFilter
 * fills filteredTips from allTips on each query, and onInternetCheckDone clears it. When allTips
 * is empty on view creation, lastLoadDate is set to now and the empty state begins the load;
 * loadTips restarts it after a day button has set the date. Views are bound by hand in
 * onCreateView, and every other method relies on that binding.
 */
package com.zalnevan;

import app.handlers.BillingAdsFragment;
import app.handlers.DialogClickListener3;
import app.handlers.SearchFilter;
import app.handlers.TipsClickListener;
import app.handlers.TipsRunnable;

import app.platform.ResultsStateBinding;

import app.predictions.InternetCheckListener;
import layouts.EmptyStateBinding;

import app.alerts.DialogParams;
import app.bindings.TipsBinding;
import app.dialogs.AlertDialogBuilder;
import app.views.ViewLookup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.handlers.BackPressedHandler;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.handlers.DismissOnClickListener;

import app.adapters.SearchListener;
import app.adapters.TipsAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import sure.bet.predictions.taibet.R;

public class Tips extends BillingAdsFragment implements SearchListener, InternetCheckListener {

    public TipsBinding binding;
    /**
     * The full set of tips behind the main list; search filters are taken from it.
     */
    public final ArrayList allTips = new ArrayList<>();
    /**
     * Search results, drawn by searchAdapter. The list is final, so it is cleared and refilled in
     * place rather than replaced.
     */
    public final ArrayList filteredTips = new ArrayList<>();
    public TipsAdapter adapter;
    public TipsAdapter searchAdapter;
    /**
     * The day to load, read by the load flow; onViewCreated sets it to now on a first load.
     */
    public Date lastLoadDate;
    public static final int defaultState = 0;

    @Override
    public final void applySearchFilter() {
        // A blank query does nothing, leaving the previous results as they were.
        if (!((SearchView) binding.searchLayout.searchView).getText().toString().isEmpty()) {
            // Shows the loading state while filtering; any exception from these view updates is
            // swallowed so the filtering still runs.
            try {
                binding.searchLayout.loadingView.setVisibility(View.VISIBLE);
                binding.searchLayout.resultsList.setVisibility(View.GONE);
                ((TextView) binding.searchLayout.emptyText).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            String filterText = ((SearchView) binding.searchLayout.searchView).getText().toString();
            filteredTips.clear();

            // SearchFilter with mode 2 decides which entries of allTips match the query; the
            // matches are collected into a new list and only then copied into filteredTips.
            List filteredResults = (List) allTips.stream().filter(new SearchFilter(
                    filterText, 2)).collect(Collectors.toList());

            // With matches, the results list is shown; with none, the empty text takes its place.
            if (!filteredResults.isEmpty()) {
                filteredTips.addAll(filteredResults);
                binding.searchLayout.resultsList.setVisibility(View.VISIBLE);
                ((TextView) binding.searchLayout.emptyText).setVisibility(View.GONE);
            } else {
                ((TextView) binding.searchLayout.emptyText).setVisibility(View.VISIBLE);
                binding.searchLayout.resultsList.setVisibility(View.GONE);
            }

            binding.searchLayout.loadingView.setVisibility(View.GONE);
            // Called once after the visibility changes, so the adapter redraws from the refilled
            // filteredTips.
            searchAdapter.refresh();
        }
    }

    public final void showEmptyState() {
        ((TextView) binding.networkState.messageText).setText(2132017506);
        binding.networkState.root.setVisibility(View.VISIBLE);
        binding.offlineLayout.setVisibility(View.GONE);
        binding.tipsRecycler.setVisibility(View.GONE);
        scheduleInternetCheck();
    }

    public final void showSubscribeDialog(String topicId) {
        // Any exception, such as a null topicId failing at toUpperCase or a detached fragment
        // failing requireContext, is printed and no dialog is shown.
        try {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(requireContext());
            DialogParams params = (DialogParams) dialogBuilder.params;
            // The topic id is shown upper-cased after the title text.
            params.title = getString(2132017579) + " " + topicId.toUpperCase();
            params.message = getString(2132017305);
            String neutralText = getString(2132017224);
            DismissOnClickListener neutralListener = new DismissOnClickListener();
            // The neutral button only closes the dialog; the positive one hands topicId to
            // DialogClickListener3.
            params.neutralButtonText = neutralText;
            params.neutralButtonListener = neutralListener;
            dialogBuilder.setPositiveButton(getString(R.string.subscribe), new DialogClickListener3(this, topicId, 1));
            dialogBuilder.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onInternetCheckDone() {
        if (isAdded()) {
            // Clears the search results and redraws them, skipping the work once the fragment has
            // been removed.
            filteredTips.clear();
            searchAdapter.refresh();
        }
    }

    @Override
    public final void onAdsReady() {
        if (isAdded()) {
            // The ad-ready callback may arrive off the UI thread, so TipsRunnable 2 is posted to
            // it, and only while the fragment is added.
            requireActivity().runOnUiThread(new TipsRunnable(this, 2));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(2131558468, container, false);
        // i tracks the id being looked up, so the final exception names the first missing view.
        int i = 2131361921;
        FrameLayout adWrapper = (FrameLayout) ViewLookup.findChildViewById(view, 2131361921);
        if (adWrapper != null) {
            i = 2131361934;
            // This layout and the app bar layout below only have to exist; they are not kept in
            // the binding.
            if ((LinearLayout) ViewLookup.findChildViewById(view, 2131361934) != null) {
                i = 2131362106;
                FrameLayout errorView = (FrameLayout) ViewLookup.findChildViewById(view, 2131362106);
                if (errorView != null) {
                    i = 2131362147;
                    RecyclerView tipsRecycler = (RecyclerView) ViewLookup.findChildViewById(view, 2131362147);
                    if (tipsRecycler != null) {
                        i = 2131362231;
                        LinearLayout networkErrorLayout = (LinearLayout) ViewLookup.findChildViewById(view, 2131362231);
                        if (networkErrorLayout != null) {
                            i = 2131362307;
                            View networkButton = ViewLookup.findChildViewById(view, 2131362307);
                            if (networkButton != null) {
                                EmptyStateBinding networkStateLayout = EmptyStateBinding.bind(networkButton);
                                i = 2131362348;
                                MaterialButton actionButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131362348);
                                if (actionButton != null) {
                                    i = 2131362422;
                                    if (((MaterialButton) ViewLookup.findChildViewById(view, 2131362422)) != null) {
                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                        i = 2131362465;
                                        View searchLayout = ViewLookup.findChildViewById(view, 2131362465);
                                        if (searchLayout != null) {
                                            ResultsStateBinding searchResultsStateBinding = ResultsStateBinding.bind(searchLayout);
                                            i = 2131362466;
                                            MaterialButton searchButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131362466);
                                            if (searchButton != null) {
                                                i = 2131362468;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(view, 2131362468);
                                                if (toolbar != null) {
                                                    i = 2131362473;
                                                    MaterialButton unsubscribeButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131362473);
                                                    if (unsubscribeButton != null) {
                                                        i = 2131362476;
                                                        MaterialButton subscribeButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131362476);
                                                        if (subscribeButton != null) {
                                                            i = 2131362479;
                                                            if ((AppBarLayout) ViewLookup.findChildViewById(view, 2131362479) != null) {
                                                                i = 2131362503;
                                                                MaterialButton scanButton = (MaterialButton) ViewLookup.findChildViewById(view, 2131362503);
                                                                if (scanButton != null) {
                                                                    // Built only after all thirteen required views are
                                                                    // found; the two bound includes, network state and
                                                                    // search layout, come from their own bind calls.
                                                                    binding = new TipsBinding(root, adWrapper, errorView, tipsRecycler, networkErrorLayout,
                                                                            networkStateLayout, actionButton, searchResultsStateBinding, searchButton, toolbar, unsubscribeButton,
                                                                            subscribeButton, scanButton);
                                                                    return root;

                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationOnClickListener(new TipsClickListener(this, 0));
        // Each bare requireContext call throws IllegalStateException if the fragment has no
        // context; the returned value is not used.
        requireContext();
        this.adapter = new TipsAdapter(allTips, this);
        requireContext();
        this.searchAdapter = new TipsAdapter(filteredTips, this);
        requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.tipsRecycler.setLayoutManager(linearLayoutManager);
        // One divider decoration instance is added to both the main list and the search results.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        binding.tipsRecycler.addItemDecoration(itemDecorator);
        binding.tipsRecycler.setAdapter(this.adapter);
        binding.searchLayout.resultsList.addItemDecoration(itemDecorator);
        binding.searchLayout.resultsList.setAdapter(this.searchAdapter);
        binding.searchButton.setOnClickListener(new TipsClickListener(this, 1));
        binding.actionButton.setOnClickListener(new TipsClickListener(this, 2));
        setupSearch((SearchView) binding.searchLayout.searchView);
        binding.todayButton.setOnClickListener(new TipsClickListener(this, 3));
        binding.tomorrowButton.setOnClickListener(new TipsClickListener(this, 4));
        binding.dayAfterButton.setOnClickListener(new TipsClickListener(this, 5));
        // Nothing held yet: the day to load is set to now and the empty state starts the
        // connectivity check that leads to the load. A list kept from an earlier view is shown as
        // it is.
        if (allTips.isEmpty()) {
            this.lastLoadDate = new Date();
            showEmptyState();
        }
        requestReview();
        // The runnable for the ad container runs three seconds (3000 ms) after view creation.
        binding.adContainer.postDelayed(new TipsRunnable(this, 1), 3000L);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedHandler(this, 6));
    }

    // Loads the tips of lastLoadDate (the day buttons set it first): the loading state and the
    // connectivity check, whose answer sends the request (onAdsReady).
    public final void loadTips() {
        // Runs the same steps as the first load in onViewCreated, using whatever date lastLoadDate
        // holds.
        showEmptyState();
    }

}
