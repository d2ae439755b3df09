/*
 * Holds the views, lists and refresh hook that the match-list fragments share; each subclass binds
 * rootLayout, recyclerView, titleView and emptyView in its own onCreateView. Parsed responses come
 * back through showResults, which passes them to a UI-thread task and then calls the
 * onListRefreshed hook that subclasses override to redraw their adapter.
 */
package app.handlers;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.platform.UiTask;

import java.util.ArrayList;

public class BaseMatchesF extends BillingAdsFragment {

    public CoordinatorLayout rootLayout;

    public RecyclerView recyclerView;

    public TextView titleView;

    public LinearLayout emptyView;

    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    public static int selectedTab = 0;

    /**
     * Ticks of the live page's refresh, counted across instances.
     */
    public static int refreshCount;

    public RecyclerView.Adapter adapter;
    public ArrayList matches;

    public LiveSectionCallbacks refresher;

    /**
     * Subclasses attach this list to their adapter; it is final, so it stays the same object for
     * the fragment's life.
     */
    public final ArrayList items = new ArrayList();

    public void onListRefreshed() {}

    public final void showResults(ArrayList results) {
        // Skips detached fragments, where requireActivity would throw IllegalStateException.
        if (isAdded()) {

            // When called on the UI thread, runOnUiThread runs the task at once, so
            // onListRefreshed sees its effect. From another thread the task is only queued and may
            // run after the hook.
            requireActivity().runOnUiThread(new UiTask(25, this, results));
            onListRefreshed();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // Any failure of the check is swallowed so it can't break resuming.
        try {
            scheduleInternetCheck();
        }
        catch (Exception ignored) {}
    }
}
