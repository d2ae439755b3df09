/*
 * Hosts a three-tab match browser with a search panel over one shared match list. onCreateView
 * inflates the layout and gathers the required views into a LiveSectionBinding. onViewCreated then
 * wires the toolbar, buttons, search view, results adapter, tab pager and back handling. The
 * inherited listeners list is the shared state: the results adapter displays it, each of the three
 * tab fragments is handed the same list object, performSearch and showResults rewrite it, and
 * onInternetCheckDone empties it. onCreateView must run before any other method here, since they
 * all read the binding it stores.
 */
package com.zalnevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchView;
import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import app.handlers.BackPressedHandler;
import app.handlers.MatchListAdapter;

import app.handlers.BaseMatchesF;
import app.handlers.BillingAdsFragment;
import app.handlers.FinishedMatchesF;
import app.handlers.LiveScoresFragment;
import app.handlers.LiveSectionCallbacks;
import app.handlers.LiveSectionClickListener;
import app.handlers.ScheduledMatchesF;
import app.handlers.SearchFilter;

import app.platform.ResultsStateBinding;
import app.platform.LiveSectionRunnable;
import app.platform.TabConfigStrategy;

import views.ViewBindings;

import bindings.LiveSectionBinding;

import pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LiveSectionF extends BillingAdsFragment
    implements LiveSectionCallbacks {

    /**
     * Created in onViewCreated over the listeners list and null until then, so an earlier call to
     * performSearch or onInternetCheckDone only reaches it inside their catch blocks.
     */
    public RecyclerView.Adapter adapter;
    /**
     * The full set of items that the search filters over; this class only reads it.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Set by onCreateView only after every required view has been found; the other methods reach
     * views only through it.
     */
    public LiveSectionBinding binding;
    public static final int INITIAL_INDEX = 0;

    // Filters all items by the current search text and shows the matches.
    @Override
    public final void performSearch() {
        // An empty query returns at once, so the panel's current results and visibility stay as
        // they are.
        if (
            ((SearchView) ((ResultsStateBinding) this.binding.resultsState)
                .searchView)
                .getText()
                .toString()
                .isEmpty()
        ) {
            return;
        }
        // Shows the loading animation and hides both the list and the empty message before
        // filtering. A failure in these lookups is caught, so the search itself still runs.
        try {
            ((LottieAnimationView) ((ResultsStateBinding) this.binding.resultsState)
                .loadingView).setVisibility(View.VISIBLE);
            ((RecyclerView) ((ResultsStateBinding) this.binding.resultsState)
                .resultsList).setVisibility(8);
            ((TextView) ((ResultsStateBinding) this.binding.resultsState)
                .emptyText).setVisibility(8);
        } catch (Exception e) {}
        final String query = ((SearchView) ((ResultsStateBinding) this.binding
            .resultsState)
            .searchView)
            .getText()
            .toString();
        try {
            // Clearing first is needed because showResults only appends. Without it, each search
            // would add its matches after the previous results.
            this.listeners.clear();
            // Keeps, in their original order, only the items that the SearchFilter built from the
            // query accepts, and hands them to showResults. For example, five items of which two
            // pass leave a two-element list on screen.
            this.showResults(
                (List) this.allItems
                    .stream()
                    .filter(new SearchFilter(query, 0))
                    .collect(Collectors.toList())
            );
            // The adapter shows the listeners list, so it must be told the contents changed after
            // the clear and refill. An exception here is swallowed and leaves the panel in
            // whatever state it reached.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {}
    }

    /**
     * Appends the given matches to the shared list and switches the panel between the list and the
     * empty message; an empty list shows only the empty text. The loading animation is hidden in
     * both cases. The method neither clears the list nor notifies the adapter, so callers do both,
     * as performSearch does.
     */
    public final void showResults(List list) {
        if (!list.isEmpty()) {
            this.listeners.addAll(list);
            ((RecyclerView) ((ResultsStateBinding) this.binding.resultsState)
                .resultsList).setVisibility(0);
            ((TextView) ((ResultsStateBinding) this.binding.resultsState)
                .emptyText).setVisibility(8);
        } else {
            ((TextView) ((ResultsStateBinding) this.binding.resultsState)
                .emptyText).setVisibility(0);
            ((RecyclerView) ((ResultsStateBinding) this.binding.resultsState)
                .resultsList).setVisibility(8);
        }
        ((LottieAnimationView) ((ResultsStateBinding) this.binding.resultsState)
            .loadingView).setVisibility(View.GONE);
    }

    @Override
    public final void onInternetCheckDone() {
        // Skips the work entirely when the fragment is not attached to an activity.
        if (isAdded()) {
            try {
                // Empties the shared list, which also empties the list object handed to the three
                // tab fragments, then refreshes the results view.
                this.listeners.clear();
                this.adapter.notifyDataSetChanged();
            } catch (Exception e) {}
        }
    }

    @Override
    public final View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        Bundle bundle
    ) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(
            2131558462,
            viewGroup,
            false
        );
        // id always holds the view currently being looked up, so if one is missing, the exception
        // below names that view's resource.
        int id = 2131362129;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(
            inflate,
            2131362129
        );
        if (frameLayout != null) {
            id = 2131362138;
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(
                inflate,
                2131362138
            );
            if (materialToolbar != null) {
                id = 2131362334;
                // The results area gets its own nested ResultsStateBinding, so its children are
                // reached through binding.resultsState.
                View resultsView = ViewBindings.findChildViewById(inflate, 2131362334);
                if (resultsView != null) {
                    ResultsStateBinding resultsState = ResultsStateBinding.bind(resultsView);
                    id = 2131362348;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(
                        inflate,
                        2131362348
                    );
                    if (materialButton != null) {
                        id = 2131362366;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(
                            inflate,
                            2131362366
                        );
                        if (materialButton2 != null) {
                            id = 2131362423;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(
                                inflate,
                                2131362423
                            );
                            if (tabLayout != null) {
                                id = 2131362508;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(
                                    inflate,
                                    2131362508
                                );
                                if (viewPager2 != null) {
                                    LiveSectionBinding liveSectionBinding =
                                        new LiveSectionBinding();
                                    liveSectionBinding.contentFrame = frameLayout;
                                    liveSectionBinding.toolbar = materialToolbar;
                                    liveSectionBinding.resultsState = resultsState;
                                    liveSectionBinding.firstButton = materialButton;
                                    liveSectionBinding.secondButton = materialButton2;
                                    liveSectionBinding.tabLayout = tabLayout;
                                    liveSectionBinding.viewPager = viewPager2;
                                    this.binding = liveSectionBinding;
                                    // The inflated root is returned as a CoordinatorLayout, so the
                                    // layout's root element must be one or the cast fails.
                                    return (CoordinatorLayout) inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar is absent, id
        // still holds the toolbar's id and its resource name ends the message.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(id)
            )
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) this.binding.toolbar).setNavigationOnClickListener(
            new LiveSectionClickListener(this, 0)
        );
        // Draws a divider between the vertically listed search results.
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        ((RecyclerView) ((ResultsStateBinding) this.binding.resultsState)
            .resultsList).addItemDecoration(divider);
        // The search results panel lists the shared listeners list.
        this.adapter = new MatchListAdapter(this.listeners);
        this.binding.resultsState.resultsList.setAdapter(this.adapter);
        ((FrameLayout) this.binding.contentFrame).post(
            new LiveSectionRunnable(this, 23)
        );
        // The three tab fragments are built in pager order. Each gets this fragment as its
        // refresher and the same listeners list as its matches, so the tabs and the results
        // adapter all hold one list object.
        ArrayList arrayList = new ArrayList();
        ArrayList list = this.listeners;
        BaseMatchesF scheduledMatchesF = new ScheduledMatchesF();
        scheduledMatchesF.refresher = this;
        scheduledMatchesF.matches = list;
        arrayList.add(scheduledMatchesF);
        ArrayList list2 = this.listeners;
        BaseMatchesF liveScoresFragment = new LiveScoresFragment();
        liveScoresFragment.refresher = this;
        liveScoresFragment.matches = list2;
        arrayList.add(liveScoresFragment);
        ArrayList list3 = this.listeners;
        BaseMatchesF finishedMatchesF = new FinishedMatchesF();
        finishedMatchesF.refresher = this;
        finishedMatchesF.matches = list3;
        arrayList.add(finishedMatchesF);
        ((MaterialButton) this.binding.secondButton).setOnClickListener(
            new LiveSectionClickListener(this, 1)
        );
        ((MaterialButton) this.binding.firstButton).setOnClickListener(
            new LiveSectionClickListener(this, 2)
        );
        setupSearch(
            (SearchView) ((ResultsStateBinding) this.binding.resultsState).searchView
        );
        // The pager adapter must be set before the mediator is attached, as the second check below
        // requires.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(
            this,
            arrayList
        );
        ((ViewPager2) this.binding.viewPager).setAdapter(tabPagerAdapter);
        ViewPager2 viewPager2 = (ViewPager2) this.binding.viewPager;
        viewPager2.registerOnPageChangeCallback(
            new callbacks.PageChangeCallback(this, 2)
        );
        LiveSectionBinding liveSectionBinding = this.binding;
        TabLayout tabLayout = (TabLayout) liveSectionBinding.tabLayout;
        ViewPager2 viewPager22 = (ViewPager2) liveSectionBinding.viewPager;
        TabConfigStrategy tabConfigStrategy = new TabConfigStrategy(
            this,
            21
        );
        // Links the tabs to the pager pages.
        TabLayoutMediator tabMediator = new TabLayoutMediator(
            tabLayout,
            viewPager22,
            tabConfigStrategy
        );
        // A mediator built just above is never attached yet, so this check does not fire here. The
        // adapter check fails if setAdapter is moved below this point.
        if (tabMediator.isAttached()) {
            throw new IllegalStateException(
                "TabLayoutMediator is already attached"
            );
        }
        if (viewPager22.getAdapter() == null) {
            throw new IllegalStateException(
                "TabLayoutMediator attached before ViewPager2 has an adapter"
            );
        }
        // attach links the pager and the tabs both ways and keeps the tabs in step with the
        // adapter.
        tabMediator.attach();
        // Moves the tab indicator to the pager's current page, so the selected tab matches the
        // visible page from the start.
        tabLayout.setScrollPosition(viewPager22.getCurrentItem(), 0.0f, true, true);
        // Binding the back callback to the view lifecycle owner removes it when this view is
        // destroyed, so a recreated view does not stack a second handler.
        requireActivity()
            .getOnBackPressedDispatcher()
            .addCallback(
                getViewLifecycleOwner(),
                new BackPressedHandler(this, 1)
            );
    }
}
