/*
 * Groups the live streams screen's parts: its root, the list block, the results state and a
 * load-more button.
 */
package views;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import app.platform.ResultsStateBinding;

/**
 * Views of the live streams screen (match_live_list).
 */
public final class WatchListBinding {
    public final CoordinatorLayout rootLayout;
    public final ListHeaderBinding header;
    public final ResultsStateBinding results;
    public final MaterialButton loadMoreButton;

    /**
     * The parts arrive already built; the header in particular has to be bound by the caller
     * through ListHeaderBinding.bind.
     */
    public WatchListBinding(CoordinatorLayout rootLayout, ListHeaderBinding header, ResultsStateBinding results, MaterialButton loadMoreButton) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.results = results;
        this.loadMoreButton = loadMoreButton;
    }
}
