package app.handlers;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.search.SearchView;
import com.zalnevan.LiveSectionF;

import app.platform.ResultsStateBinding;

import com.zalnevan.StartMainFragment;

/**
 * The back callback of each screen ({@code new S_2(fragment, index)}); the index selects what back
 * does on that screen.
 */
public final class BackPressedHandler extends OnBackPressedCallback {

    public final Object fragment;
    public final int index;

    public BackPressedHandler(Object fragment, int index) {
        super(true);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (index) {
            case 1: {
                // The live section: back first closes its open search panel, then leaves.
                LiveSectionF f = (LiveSectionF) fragment;
                SearchView searchView = (SearchView) ((ResultsStateBinding) f.binding.resultsState).searchView;
                if (searchView.isShowing()) {
                    searchView.hide();
                } else {
                    NavHostFragment.findNavController(f).navigateUp();
                }
                break;
            }
            case 4: {
                // The offers screen took the home screen's place in its container, so back puts
                // the home screen there again.
                MatchesFragment f = (MatchesFragment) fragment;
                f.getParentFragmentManager().beginTransaction().replace(f.getId(), new StartMainFragment()).commit();
                break;
            }
        }
    }
}
