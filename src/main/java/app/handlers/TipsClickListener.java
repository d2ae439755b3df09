/*
 * Handles clicks on the Tips fragment's views: going back, showing the confirm dialog, opening the
 * search view, or loading tips for today, tomorrow or the day after. The three day buttons act
 * like tabs: the chosen one is disabled and the other two are enabled.
 */
package app.handlers;

import android.view.View;

import com.zalnevan.Tips;
import com.google.android.material.search.SearchView;

import java.util.Date;

public final class TipsClickListener implements View.OnClickListener {
    public final int action;
    public final Tips tips;

    public TipsClickListener(Tips tips, int action) {
        this.action = action;
        this.tips = tips;
    }

    @Override
    public final void onClick(View v) {
        Tips f = this.tips;
        switch (this.action) {
            case 0: {
                int i = Tips.defaultState;
                f.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                int i2 = Tips.defaultState;
                f.showConfirmDialog();
                return;
            }
            case 2: {
                f.binding.searchLayout.searchView.show();
                return;
            }
            case 3: {
                int i3 = Tips.defaultState;
                f.getClass();
                f.lastLoadDate = new Date();
                f.loadTips();
                // Disabling the chosen day's button keeps it from being pressed again while its
                // day is shown.
                f.binding.todayButton.setEnabled(false);
                f.binding.tomorrowButton.setEnabled(true);
                f.binding.dayAfterButton.setEnabled(true);
                return;
            }
            case 4: {
                int i4 = Tips.defaultState;
                f.getClass();
                long millis = new Date().getTime();
                // 86400000 ms is 24 hours, so this is the current moment plus one day. The default
                // case adds 172800000 ms, which is two days.
                f.lastLoadDate = new Date(86400000L + millis);
                f.loadTips();
                f.binding.todayButton.setEnabled(true);
                f.binding.tomorrowButton.setEnabled(false);
                f.binding.dayAfterButton.setEnabled(true);
                return;
            }
            default: {
                int i5 = Tips.defaultState;
                f.getClass();
                long millis2 = new Date().getTime();
                f.lastLoadDate = new Date(172800000L + millis2);
                f.loadTips();
                f.binding.todayButton.setEnabled(true);
                f.binding.tomorrowButton.setEnabled(true);
                f.binding.dayAfterButton.setEnabled(false);
            }
        }
    }
}
