package app.handlers;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalnevan.WatchListF;
import com.google.android.material.textfield.TextInputLayout;


/**
 * kind selects the action, and target must be the type that case casts to, or ClassCastException
 * is thrown.
 */
public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduledTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Handler handler = LiveScoresFragment.refreshHandler;
                LiveScoresFragment fragment = (LiveScoresFragment) this.target;
                // refreshCount lives on BaseMatchesF, so it keeps counting across instances. Ticks
                // 1, 2, 3, 4 refresh ads on 2 and 4.
                BaseMatchesF.refreshCount++;
                fragment.onAdsReady();
                if (BaseMatchesF.refreshCount % 2 == 0) {
                    fragment.refreshAds();
                }
                // Reposts every 60000 ms (one minute). If refreshHandler was cleared, a new
                // handler is made and fragment.refreshTask is posted instead of this.
                Handler currentHandler = LiveScoresFragment.refreshHandler;
                if (currentHandler != null) {
                    currentHandler.postDelayed(this, 60000L);
                } else {
                    (LiveScoresFragment.refreshHandler = new Handler()).postDelayed(fragment.refreshTask, 60000L);
                }
                return;
            }
            case 1: {
                int flags = ScheduledMatchesF.TYPE_SCHEDULED;
                ScheduledMatchesF fragment = (ScheduledMatchesF) this.target;
                fragment.onAdsReady();
                Handler handler = fragment.handler;
                if (handler != null) {
                    // 180000 ms is three minutes. Rescheduling stops once the fragment's handler
                    // is null.
                    handler.postDelayed(this, 180000L);
                }
                return;
            }
            case 2: {
                int flags = WatchListF.DEFAULT_FLAGS;
                WatchListF fragment = (WatchListF) this.target;
                fragment.onAdsReady();
                Handler handler = fragment.refreshHandler;
                if (handler != null) {
                    // 300000 ms is five minutes, with the same stop rule as above.
                    handler.postDelayed(this, 300000L);
                }
                return;
            }
            case 3: {
                View endIconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                // jumpDrawablesToCurrentState skips the pressed-state transition the click would
                // otherwise animate.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            default: {
                // Any other kind treats target as a Toolbar, and each null step silently skips
                // opening the overflow menu.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            }
        }
    }
}
