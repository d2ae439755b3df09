/*
 * Holds the Predictions screen's views as final fields, each passed to the one constructor, so the
 * binding is complete once built and the screen reaches its views only through it. emptyState and
 * resultsState are nested bindings rather than views; BackPressedHandler case 3 closes
 * resultsState's search view before leaving the screen.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.platform.ResultsStateBinding;

import layouts.EmptyStateBinding;

/**
 * The views of fragment_predictions, in the order that Predictions.onCreateView finds them.
 */
public final class FragmentPredictionsBinding {
    public final CoordinatorLayout root;
    /**
     * adContainer and bannerContainer are both FrameLayout, so they too can be swapped by argument
     * order without a compile error.
     */
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;
    public final LinearLayout offlineLayout;
    public final FrameLayout bannerContainer;
    public final MaterialToolbar toolbar;
    public final EmptyStateBinding emptyState;
    public final MaterialButton resultTypeButton;
    public final ResultsStateBinding resultsState;
    public final MaterialButton interstitialButton;
    public final MaterialButton moreButton;
    public final MaterialButton todayButton;
    public final MaterialButton tomorrowButton;
    public final MaterialButton afterTomorrowButton;

    /**
     * Arguments are stored in the order given; six are MaterialButton, so passing today and
     * tomorrow in each other's place compiles but wires each name to the wrong button.
     */
    public FragmentPredictionsBinding(CoordinatorLayout root, FrameLayout adContainer, RecyclerView recyclerView,
            LinearLayout offlineLayout, FrameLayout bannerContainer, MaterialToolbar toolbar, EmptyStateBinding emptyState,
            MaterialButton resultTypeButton, ResultsStateBinding resultsState, MaterialButton interstitialButton,
            MaterialButton moreButton, MaterialButton todayButton, MaterialButton tomorrowButton,
            MaterialButton afterTomorrowButton) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.offlineLayout = offlineLayout;
        this.bannerContainer = bannerContainer;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.resultTypeButton = resultTypeButton;
        this.resultsState = resultsState;
        this.interstitialButton = interstitialButton;
        this.moreButton = moreButton;
        this.todayButton = todayButton;
        this.tomorrowButton = tomorrowButton;
        this.afterTomorrowButton = afterTomorrowButton;
    }
}
