package fiamui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Firebase In-App Messaging's swipe-to-dismiss touch listener (set by ScheduledTask's
 * case 5, merged there by the shrinker). Nothing in the app creates one.
 */
public class SwipeDismissListener implements View.OnTouchListener {
    public final View view;
    public final DismissCallback callback;

    public SwipeDismissListener(View view, DismissCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
