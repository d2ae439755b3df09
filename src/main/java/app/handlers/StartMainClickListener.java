/*
 * Handles clicks on the start fragment's views, with the action number choosing the response. The
 * responses are showing the confirm dialog, showing a result for a resource id, opening the store
 * listing, opening the navigation drawer, or dismissing the fragment's dialog. StartMainRunnable
 * action 0 creates the action 7 instance for the toolbar's navigation icon.
 */
package app.handlers;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnevan.StartMainFragment;

import nav.Result;

public final class StartMainClickListener implements View.OnClickListener {
    public final int action;
    public final StartMainFragment fragment;

    public StartMainClickListener(StartMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        StartMainFragment f = this.fragment;
        switch (this.action) {
            case 0: {
                int i = StartMainFragment.initialState;
                f.showConfirmDialog();
                return;
            }
            case 1: {
                int i2 = StartMainFragment.initialState;
                f.getClass();
                // Actions 1, 2 and 4 and the default each wrap a different resource id in a
                // Result. Action 3 also shows an interstitial before its result.
                f.showResult(new Result(2131361858));
                return;
            }
            case 2: {
                int i3 = StartMainFragment.initialState;
                f.getClass();
                f.showResult(new Result(2131361861));
                return;
            }
            case 3: {
                int i4 = StartMainFragment.initialState;
                f.showInterstitial();
                f.showResult(new Result(2131361862));
                return;
            }
            case 4: {
                int i5 = StartMainFragment.initialState;
                f.getClass();
                f.showResult(new Result(2131361863));
                return;
            }
            case 5: {
                int i6 = StartMainFragment.initialState;
                // Actions 5 and 6 behave the same, both opening the app in the store.
                f.openAppInStore();
                return;
            }
            case 6: {
                int i7 = StartMainFragment.initialState;
                f.openAppInStore();
                return;
            }
            case 7: {
                DrawerLayout drawerLayout = f.binding.rootView;
                // 8388611 is Gravity.START
                View drawerView = f.binding.navigationView;
                // If the binding has no navigation view, the click throws rather than doing
                // nothing.
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView);
                    return;
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity START");
                }
            }
            case 8: {
                // The fragment's dialog must already exist when action 8 fires, because it is
                // dismissed without a null check.
                f.dialog.dismiss();
                return;
            }
            default: {
                int i8 = StartMainFragment.initialState;
                f.getClass();
                f.showResult(new Result(2131361860));
                return;
            }
        }
    }
}
