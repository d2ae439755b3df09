/*
 * Gathers the views of the Tips screen into final fields: all but moreButton come through the
 * constructor, and moreButton is looked up in root while the binding is built. The screen reads
 * its views only through these fields, so a layout change needs this class and its caller changed
 * together.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.platform.ResultsStateBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import layouts.EmptyStateBinding;

import sure.bet.predictions.taibet.R;

/**
 * The views of fragment_tips, in the order that Tips.onCreateView finds them.
 */
public final class TipsBinding {
    public final CoordinatorLayout root;
    public final FrameLayout adContainer;
    public final FrameLayout listAdFrame;
    public final RecyclerView tipsRecycler;
    public final LinearLayout offlineLayout;
    /**
     * networkState and searchLayout are nested bindings; BackPressedHandler case 6 reaches the
     * search view through searchLayout.searchView to close it before leaving.
     */
    public final EmptyStateBinding networkState;
    public final MaterialButton actionButton;
    public final ResultsStateBinding searchLayout;
    public final MaterialButton searchButton;
    public final MaterialToolbar toolbar;
    public final MaterialButton todayButton;
    public final MaterialButton tomorrowButton;
    public final MaterialButton dayAfterButton;
    /** Checked by Tips.onCreateView but not passed in, so it is found here. */
    public final MaterialButton moreButton;

    /**
     * Six arguments are MaterialButton, so a swapped pair compiles yet binds today to tomorrow or
     * similar; keep the order matched to the caller.
     */
    public TipsBinding(CoordinatorLayout root, FrameLayout adContainer, FrameLayout listAdFrame,
            RecyclerView tipsRecycler, LinearLayout offlineLayout, EmptyStateBinding networkState,
            MaterialButton actionButton, ResultsStateBinding searchLayout, MaterialButton searchButton,
            MaterialToolbar toolbar, MaterialButton todayButton, MaterialButton tomorrowButton,
            MaterialButton dayAfterButton) {
        this.root = root;
        this.adContainer = adContainer;
        this.listAdFrame = listAdFrame;
        this.tipsRecycler = tipsRecycler;
        this.offlineLayout = offlineLayout;
        this.networkState = networkState;
        this.actionButton = actionButton;
        this.searchLayout = searchLayout;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.todayButton = todayButton;
        this.tomorrowButton = tomorrowButton;
        this.dayAfterButton = dayAfterButton;
        // root must already hold the inflated fragment_tips tree; if no view has this id,
        // findViewById returns null and moreButton stays null.
        this.moreButton = root.findViewById(R.id.more_button);
    }
}
