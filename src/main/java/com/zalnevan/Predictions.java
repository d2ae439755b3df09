/*
 * An Android fragment that lists matches in one list and runs a search over the same data in a
 * second panel, and shows a banner ad to users without a subscription. onCreateView inflates the
 * layout, checks each required child view and builds the binding, throwing if any view is absent.
 * onViewCreated then attaches one adapter over allMatches for the main list and one over
 * filteredMatches for search results, and wires the click, search and back handlers. If allMatches
 * is still empty at that point, it records lastUpdated and calls showErrorState, which swaps in
 * the empty-state panel and schedules the internet check. filterMatches refills filteredMatches
 * from allMatches, onInternetCheckDone empties it, and bindMatch writes into the cells that
 * bindViews found, so bindViews has to run first.
 */
package com.zalnevan;

import app.platform.ResultsStateBinding;

import layouts.EmptyStateBinding;
import app.predictions.PredictionsCallback;

import app.billing.SubscriptionState;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.handlers.BackPressedHandler;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import app.handlers.BannerAdListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.search.SearchView;
import com.models.FreeMatch;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.handlers.BillingAdsFragment;
import app.handlers.DialogClickListener3;
import app.handlers.DismissOnClickListener;
import app.handlers.PredictionsClickListener;
import app.handlers.PredictionsRunnable;
import app.handlers.SearchFilter;

import app.databinding.FragmentPredictionsBinding;
import app.databinding.ViewFinder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.MatchesAdapter;
import app.adapters.MatchesAdapterCallback;

import sure.bet.predictions.taibet.R;

public class Predictions extends BillingAdsFragment implements MatchesAdapterCallback, PredictionsCallback {
    public FragmentPredictionsBinding binding;
    public TextView title;
    /**
     * Backs searchAdapter. It is final and only ever cleared and refilled in place, because the
     * adapter keeps this exact list reference and would not see a replacement list.
     */
    public final ArrayList filteredMatches = new ArrayList<>();
    /**
     * Backs matchesAdapter and is the source that filterMatches reads from. Its emptiness in
     * onViewCreated decides whether the error state and internet check start.
     */
    public final ArrayList allMatches = new ArrayList<>();
    public static final int DEFAULT_POSITION = 0;

    public MatchesAdapter matchesAdapter;
    public MatchesAdapter searchAdapter;
    public TextView footerView;
    public TextView subtitle;
    public TextView dateText;
    /**
     * Set to the current time only in onViewCreated, and only when allMatches is empty there.
     */
    public Date lastUpdated;

    public ImageView iconLeft;
    public ImageView iconRight;

    /**
     * Six form cells, filled by bindMatch from primaryForm entries 0 to 5 in order.
     */
    public TextView primaryCell1;
    public TextView primaryCell2;
    public TextView primaryCell3;
    public TextView primaryCell4;
    public TextView primaryCell5;
    public TextView primaryCell6;

    /**
     * Six form cells, filled by bindMatch from secondaryForm entries 0 to 5 in order.
     */
    public TextView secondaryCell1;
    public TextView secondaryCell2;
    public TextView secondaryCell3;
    public TextView secondaryCell4;
    public TextView secondaryCell5;
    public TextView secondaryCell6;
    public String query;

    @Override
    public void filterMatches() {
        // Runs only for non-empty search text. Empty text leaves filteredMatches and searchAdapter
        // as they were, so earlier results stay on screen.
        if (!((SearchView) ((ResultsStateBinding) binding.resultsState).searchView).getText().toString().isEmpty()) {
            // Any exception from these visibility changes is caught and ignored, so the filtering
            // below still runs.
            try {
                ((LottieAnimationView) ((ResultsStateBinding) binding.resultsState).loadingView).setVisibility(View.VISIBLE);
                ((RecyclerView) ((ResultsStateBinding) binding.resultsState).resultsList).setVisibility(View.GONE);
                ((TextView) ((ResultsStateBinding) binding.resultsState).emptyText).setVisibility(View.GONE);
            } catch (Exception e) {
            }
            String text = ((SearchView) ((ResultsStateBinding) binding.resultsState).searchView).getText().toString();
            // Cleared first so results from successive searches do not pile up.
            filteredMatches.clear();
            // Streams allMatches through a SearchFilter built from the text with mode 1 and
            // collects the matches into a new list; allMatches itself is not changed.
            List filteredList = (List) allMatches.stream().filter(new SearchFilter(text, 1)).collect(Collectors.toList());
            // Picks which of the results list and the empty text is visible. For example, with 10
            // matches and none passing the filter, the list is hidden and the empty text is shown.
            if (!filteredList.isEmpty()) {
                filteredMatches.addAll(filteredList);
                ((RecyclerView) ((ResultsStateBinding) binding.resultsState).resultsList).setVisibility(View.VISIBLE);
                ((TextView) ((ResultsStateBinding) binding.resultsState).emptyText).setVisibility(View.GONE);
            } else {
                ((RecyclerView) ((ResultsStateBinding) binding.resultsState).resultsList).setVisibility(View.GONE);
                ((TextView) ((ResultsStateBinding) binding.resultsState).emptyText).setVisibility(View.VISIBLE);
            }
            ((LottieAnimationView) ((ResultsStateBinding) binding.resultsState).loadingView).setVisibility(View.GONE);
            // Called after both branches, so in the no-result case the adapter redraws an empty
            // list rather than keeping stale rows.
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts the screen into its empty-state form: it sets the message from a string resource, shows
     * the empty-state root, and hides the offline layout and the main list. The whole body sits in
     * one try, so if any step throws, the later steps, including the scheduling, are silently
     * skipped.
     */
    public void showErrorState() {
        try {
            ((TextView) ((EmptyStateBinding) binding.emptyState).messageText).setText(2132017506);
            binding.emptyState.root.setVisibility(View.VISIBLE);
            binding.offlineLayout.setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
            // Comes last, so the views are already switched before the check is scheduled.
            scheduleInternetCheck();
        } catch (Exception e) {
        }
    }

    /**
     * The day buttons' reload: the loading state, then the connectivity check, which requests the
     * chosen day's list through onAdsReady.
     */
    public final void reloadMatches() {
        showErrorState();
    }

    /**
     * Maps "W" to a dark green background, "L" to dark red and "D" to gray. Any other string
     * returns without touching the view, so a reused cell keeps its previous background. A null
     * result throws NullPointerException, as a switch on a null String does.
     */
    public static void setResultColor(TextView textview, String result) {
        int id;
        switch (result) {
            case "W":
                id = android.R.color.holo_green_dark;
                break;
            case "L":
                id = android.R.color.holo_red_dark;
                break;
            case "D":
                id = android.R.color.darker_gray;
                break;
            default:
                return;
        }
        textview.setBackgroundResource(id);
    }

    /**
     * Requests a banner only when no subscription is active and ads are not disabled; otherwise it
     * does nothing.
     */
    public void loadBannerAd() {
        if (!SubscriptionState.isSubActive) {
            if (!SubscriptionState.adsDisabled) {
                Display display = requireActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = outMetrics.widthPixels;
                // Converts the screen width from pixels to dp. For example, 1080 px at density
                // 2.625 gives 411.43, and the cast truncates that to 411.
                int adWidth = (int) (adWidthPixels / density);
                AdView adView = new AdView(requireContext());
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Asks for an inline adaptive banner 20 dp narrower than the screen, so 391 dp in
                // the example above.
                AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(requireContext(), adWidth - 20);
                adView.setAdSize(adSize);
                // The listener is given both the ad view and adContainer.
                adView.setAdListener(new BannerAdListener(this, adView, binding.adContainer, true));
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Looks up the header views and the twelve form cells inside the given view, not the fragment
     * root. findViewById returns null for an ID that is not present, and bindMatch would then fail
     * on that cell.
     */
    public void bindViews(View view) {
        subtitle = view.findViewById(2131362065);
        iconLeft = view.findViewById(2131362102);
        iconRight = view.findViewById(2131362100);
        title = view.findViewById(2131362088);
        dateText = view.findViewById(2131361899);
        primaryCell1 = view.findViewById(2131362077);
        primaryCell2 = view.findViewById(2131362078);
        primaryCell3 = view.findViewById(2131362079);
        primaryCell4 = view.findViewById(2131362080);
        primaryCell5 = view.findViewById(2131362081);
        primaryCell6 = view.findViewById(2131362082);
        secondaryCell1 = view.findViewById(2131361871);
        secondaryCell2 = view.findViewById(2131361872);
        secondaryCell3 = view.findViewById(2131361873);
        secondaryCell4 = view.findViewById(2131361874);
        secondaryCell5 = view.findViewById(2131361875);
        secondaryCell6 = view.findViewById(2131361876);
        footerView = view.findViewById(2131362460);
    }

    public void bindMatch(FreeMatch freeMatch) {
        // i runs from 1 to the array length and each case writes entry i - 1. Entries beyond the
        // sixth are ignored. A shorter array leaves the remaining cells untouched; for example,
        // with length 4, cells 5 and 6 keep their old text and colour. A null array throws on
        // .length.
        for (int i = 1, itemsLength = freeMatch.primaryForm.length; i < itemsLength + 1; i++) {
            switch (i) {
                case 1:
                    primaryCell1.setText(freeMatch.primaryForm[0]);
                    setResultColor(primaryCell1, freeMatch.primaryForm[0]);
                    break;
                case 2:
                    primaryCell2.setText(freeMatch.primaryForm[1]);
                    setResultColor(primaryCell2, freeMatch.primaryForm[1]);
                    break;
                case 3:
                    primaryCell3.setText(freeMatch.primaryForm[2]);
                    setResultColor(primaryCell3, freeMatch.primaryForm[2]);
                    break;
                case 4:
                    primaryCell4.setText(freeMatch.primaryForm[3]);
                    setResultColor(primaryCell4, freeMatch.primaryForm[3]);
                    break;
                case 5:
                    primaryCell5.setText(freeMatch.primaryForm[4]);
                    setResultColor(primaryCell5, freeMatch.primaryForm[4]);
                    break;
                case 6:
                    primaryCell6.setText(freeMatch.primaryForm[5]);
                    setResultColor(primaryCell6, freeMatch.primaryForm[5]);
                    break;
            }
        }
        // Same mapping as above, applied to secondaryForm and the secondary cells.
        for (int i = 1, itemsLength = freeMatch.secondaryForm.length; i < itemsLength + 1; i++) {
            switch (i) {
                case 1:
                    secondaryCell1.setText(freeMatch.secondaryForm[0]);
                    setResultColor(secondaryCell1, freeMatch.secondaryForm[0]);
                    break;
                case 2:
                    secondaryCell2.setText(freeMatch.secondaryForm[1]);
                    setResultColor(secondaryCell2, freeMatch.secondaryForm[1]);
                    break;
                case 3:
                    secondaryCell3.setText(freeMatch.secondaryForm[2]);
                    setResultColor(secondaryCell3, freeMatch.secondaryForm[2]);
                    break;
                case 4:
                    secondaryCell4.setText(freeMatch.secondaryForm[3]);
                    setResultColor(secondaryCell4, freeMatch.secondaryForm[3]);
                    break;
                case 5:
                    secondaryCell5.setText(freeMatch.secondaryForm[4]);
                    setResultColor(secondaryCell5, freeMatch.secondaryForm[4]);
                    break;
                case 6:
                    secondaryCell6.setText(freeMatch.secondaryForm[5]);
                    setResultColor(secondaryCell6, freeMatch.secondaryForm[5]);
                    break;
            }
        }
    }

    /**
     * Builds a subscribe prompt whose title ends with str in upper case. The neutral button only
     * dismisses, and the positive button passes str to DialogClickListener3 with mode 0. Any
     * exception, such as a null str or a detached fragment, is caught and no dialog appears.
     */
    public void showConfirmDialog(String str) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            // params and builder are the same object, so calls made on either one configure the
            // same dialog.
            MaterialAlertDialogBuilder params = builder;
            params.setTitle(getString(R.string.subscribe_to) + " " + str.toUpperCase());
            params.setMessage(getString(R.string.subscribe_dialog_message));
            String cancelText = getString(2132017224);
            DismissOnClickListener cancelListener = new DismissOnClickListener();
            params.setNeutralButton(cancelText, cancelListener);
            builder.setPositiveButton(getString(R.string.subscribe), new DialogClickListener3(this, str, 0));
            builder.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onInternetCheckDone() {
        // The guard skips the work when the callback arrives while the fragment is not added.
        // searchAdapter must already exist, which onViewCreated ensures.
        if (isAdded()) {
            filteredMatches.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAdsReady() {
        // Hands PredictionsRunnable mode 2 to the UI thread. requireActivity throws
        // IllegalStateException if the fragment has no activity at that moment.
        requireActivity().runOnUiThread(new PredictionsRunnable(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, final Bundle savedInstanceState) {
        // attachToRoot is false; the container only supplies layout parameters, and the fragment
        // manager attaches the view.
        View rootView = inflater.inflate(2131558464, viewGroup, false);
        // i always holds the ID being checked, so the exception at the end names the first view
        // that was missing. For example, if the toolbar lookup returns null, i still holds the
        // toolbar ID when the throw runs.
        int i = 2131362051;
        // The FlexboxLayout, the RelativeLayout and the AppBarLayout are only checked for
        // presence. They are not passed into the binding.
        if ((FlexboxLayout) ViewFinder.findChild(rootView, i) != null) {
            i = 2131362106;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(rootView, i);
            if (frameLayout != null) {
                i = 2131362146;
                if ((RelativeLayout) ViewFinder.findChild(rootView, i) != null) {
                    i = 2131362147;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(rootView, i);
                    if (recyclerView != null) {
                        i = 2131362231;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChild(rootView, i);
                        if (linearLayout != null) {
                            i = 2131362293;
                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChild(rootView, i);
                            if (frameLayout2 != null) {
                                // The layout root must be a CoordinatorLayout; any other root type
                                // throws ClassCastException here.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                i = 2131362295;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChild(rootView, i);
                                if (toolbar != null) {
                                    i = 2131362307;
                                    View maybeEmptyState = ViewFinder.findChild(rootView, i);
                                    if (maybeEmptyState != null) {
                                        // The included empty-state and results layouts are each
                                        // wrapped by their own binding's bind method.
                                        EmptyStateBinding eState = EmptyStateBinding.bind(maybeEmptyState);
                                        i = 2131362348;
                                        MaterialButton mediaButton1 = (MaterialButton) ViewFinder.findChild(rootView, i);
                                        if (mediaButton1 != null) {
                                            i = 2131362350;
                                            View maybeResults = ViewFinder.findChild(rootView, i);
                                            if (maybeResults != null) {
                                                ResultsStateBinding iResultsState = ResultsStateBinding.bind(maybeResults);
                                                i = 2131362367;
                                                MaterialButton mediaButton2 = (MaterialButton) ViewFinder.findChild(rootView, i);
                                                if (mediaButton2 != null) {
                                                    i = 2131362422;
                                                    MaterialButton mediaButton3 = (MaterialButton) ViewFinder.findChild(rootView, i);
                                                    if (mediaButton3 != null) {
                                                        i = 2131362473;
                                                        MaterialButton mediaButton6 = (MaterialButton) ViewFinder.findChild(rootView, i);
                                                        if (mediaButton6 != null) {
                                                            i = 2131362476;
                                                            MaterialButton mediaButton7 = (MaterialButton) ViewFinder.findChild(rootView, i);
                                                            if (mediaButton7 != null) {
                                                                i = 2131362479;
                                                                if ((AppBarLayout) ViewFinder.findChild(rootView, i) != null) {
                                                                    i = 2131362503;
                                                                    MaterialButton mediaButton8 = (MaterialButton) ViewFinder.findChild(rootView, i);
                                                                    if (mediaButton8 != null) {
                                                                        // The arguments must follow the constructor's
                                                                        // parameter order, because several of them share a
                                                                        // type and a swap would still compile.
                                                                        binding = new FragmentPredictionsBinding(coordinatorLayout, frameLayout, recyclerView, linearLayout, frameLayout2, toolbar, eState, mediaButton1, iResultsState, mediaButton2, mediaButton3, mediaButton6, mediaButton7, mediaButton8);
                                                                        return coordinatorLayout;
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
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs its own view setup first, before any of this fragment's wiring.
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new PredictionsClickListener(this, 0));
        // Both adapters use this fragment as their callback, each over its own list. The lists are
        // fields, so their contents outlive a destroyed view and are shown again when the view is
        // recreated.
        matchesAdapter = new MatchesAdapter(requireContext(), allMatches, this);
        searchAdapter = new MatchesAdapter(requireContext(), filteredMatches, this);
        // throws if the fragment is not attached
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.recyclerView).setAdapter(matchesAdapter);
        ((RecyclerView) ((ResultsStateBinding) binding.resultsState).resultsList).setAdapter(searchAdapter);
        ((MaterialButton) binding.interstitialButton).setOnClickListener(new PredictionsClickListener(this, 1));
        ((MaterialButton) binding.resultTypeButton).setOnClickListener(new PredictionsClickListener(this, 3));

        // Search is wired only after searchAdapter exists, since filterMatches notifies it.
        setupSearch((SearchView) ((ResultsStateBinding) binding.resultsState).searchView);
        // The three day buttons share one listener class and are told apart by modes 4, 5 and 6.
        binding.todayButton.setOnClickListener(new PredictionsClickListener(this, 4));
        binding.tomorrowButton.setOnClickListener(new PredictionsClickListener(this, 5));
        binding.afterTomorrowButton.setOnClickListener(new PredictionsClickListener(this, 6));

        // When the view is recreated with matches already loaded, the error state and internet
        // check are skipped.
        if (allMatches.isEmpty()) {
            lastUpdated = new Date();
            showErrorState();
        }
        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and recreating the view does not stack duplicate handlers.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedHandler(this, 3));
        ((FrameLayout) binding.bannerContainer).post(new PredictionsRunnable(this, 1));
    }
}
