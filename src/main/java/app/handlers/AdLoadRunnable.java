/*
 * Loads a banner ad into the given frame layout when run. The action picks one of three ad unit
 * ids, and every other argument passed to the fragment's loadBannerAd is the same in all cases.
 */
package app.handlers;

import android.widget.FrameLayout;

import com.zalnevan.StartMainFragment;

public final class AdLoadRunnable implements Runnable {
    public final int action;
    public final StartMainFragment fragment;
    public final FrameLayout layout;

    public AdLoadRunnable(StartMainFragment fragment, FrameLayout layout, int action) {
        this.action = action;
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Only 0 and 1 have their own unit id; any other action falls through to the third id, so
        // an out-of-range action still loads an ad.
        switch (this.action) {
            case 0: {
                int i = StartMainFragment.initialState;
                fragment.loadBannerAd(layout, true, 20, 0, "ca-app-pub-0000000000000000/0000000001");
                return;
            }
            case 1: {
                int i = StartMainFragment.initialState;
                fragment.loadBannerAd(layout, true, 20, 0, "ca-app-pub-0000000000000000/0000000002");
                return;
            }
            default: {
                int i = StartMainFragment.initialState;
                fragment.loadBannerAd(layout, true, 20, 0, "ca-app-pub-0000000000000000/0000000003");
                return;
            }
        }
    }
}
