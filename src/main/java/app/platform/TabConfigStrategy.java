package app.platform;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import sure.bet.predictions.taibet.R;

/**
 * The app's merged callback; kind 21 names the live section's tabs after their pages.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final Object host;
    public final int kind;

    public TabConfigStrategy(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /** Kind 24: BaseActivity's permission launcher, whose answer needs no action. */
    @Override
    public final void onActivityResult(Object result) {
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The pages are scheduled, live and finished, in this order.
        switch (position) {
            case 0:
                tab.setText(R.string.scheduled);
                break;
            case 1:
                tab.setText(R.string.live_scores);
                break;
            default:
                tab.setText(R.string.finished);
        }
    }
}
