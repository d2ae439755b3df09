package animation;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for Firebase In-App Messaging's slide-in animation listener (set by ScheduledTask's case
 * 5, merged there by the shrinker). Nothing in the app creates one.
 */
public class SlideListener extends AnimatorListenerAdapter {
    public SlideListener(int kind, View view, Context context) {
    }
}
