package app.handlers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.search.SearchView;
import com.zalnevan.LiveSectionF;
import com.zalnevan.Predictions;
import com.zalnevan.StartMainFragment;
import com.zalnevan.Tips;

import dialogs.AppDialog;

import sure.bet.predictions.taibet.R;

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
            case 1:
                // The live section, Predictions and Tips: back first closes an open search panel.
                closeSearchOrLeave(((LiveSectionF) fragment).binding.resultsState.searchView);
                break;
            case 2:
            case 7:
                // The details and gossip screens go back to the screen that opened them.
                NavHostFragment.findNavController((Fragment) fragment).navigateUp();
                break;
            case 3:
                closeSearchOrLeave(((Predictions) fragment).binding.resultsState.searchView);
                break;
            case 4: {
                // The offers screen took the home screen's place outside navigation: back removes
                // it the same way, then navigation puts a new home screen in place of the old one.
                MatchesFragment f = (MatchesFragment) fragment;
                NavController navController = NavHostFragment.findNavController(f);
                f.getParentFragmentManager().beginTransaction().remove(f).commitNow();
                navController.navigate(R.id.splashFragment, null, new NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build());
                break;
            }
            case 5: {
                // Home: back asks whether to leave the app; exit closes the app's activities,
                // cancel closes the dialog and shows the interstitial.
                StartMainFragment f = (StartMainFragment) fragment;
                AppDialog dialog = new AppDialog(f.requireContext());
                View view = LayoutInflater.from(f.requireContext()).inflate(R.layout.dialog_exit, null);
                view.findViewById(R.id.exit_button).setOnClickListener(new DialogClickListener(f, dialog, 1));
                view.findViewById(R.id.exit_cancel_button).setOnClickListener(new DialogClickListener(f, dialog, 2));
                dialog.setContentView(view);
                dialog.show();
                break;
            }
            case 6:
                closeSearchOrLeave(((Tips) fragment).binding.searchLayout.searchView);
                break;
        }
    }

    private void closeSearchOrLeave(SearchView searchView) {
        if (searchView.isShowing()) {
            searchView.hide();
        } else {
            NavHostFragment.findNavController((Fragment) fragment).navigateUp();
        }
    }
}
