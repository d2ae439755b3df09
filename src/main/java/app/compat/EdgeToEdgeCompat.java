package app.compat;

import android.app.Activity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

/**
 * Edge-to-edge display of an activity: enable() lets the window draw behind the system bars (call
 * it before the content view is set); the insets listener then gets the insets of the content.
 */
public class EdgeToEdgeCompat {
    public final Activity activity;

    public EdgeToEdgeCompat(Activity activity) {
        this.activity = activity;
    }

    public void enable() {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    public void setInsetsListener(OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content), listener);
    }
}
