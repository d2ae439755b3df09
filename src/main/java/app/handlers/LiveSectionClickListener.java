/*
 * One click handler serves three controls on the live-section fragment, chosen by mode. Mode 0
 * goes back through the activity's back dispatcher, mode 1 opens the fragment's confirm dialog,
 * and any other value opens the search view inside the results-state binding.
 */
package app.handlers;

import android.view.View;

import com.zalnevan.LiveSectionF;
import com.google.android.material.search.SearchView;

import app.platform.ResultsStateBinding;

public final class LiveSectionClickListener implements View.OnClickListener {

    public final int mode;

    public final LiveSectionF fragment;

    public LiveSectionClickListener(LiveSectionF fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        LiveSectionF fragment = this.fragment;

        switch (mode) {

            case 0:

                int i = LiveSectionF.INITIAL_INDEX;
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back action.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;

            case 1:

                i = LiveSectionF.INITIAL_INDEX;
                fragment.showConfirmDialog();
                break;

            default:

                // Needs the fragment's binding to be set, so this path works only while the
                // fragment's view exists.
                ResultsStateBinding state = (ResultsStateBinding) fragment.binding.resultsState;
                SearchView searchView = (SearchView) state.searchView;
                searchView.show();
        }
    }
}
