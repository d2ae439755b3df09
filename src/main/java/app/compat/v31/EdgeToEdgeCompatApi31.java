package app.compat.v31;

import android.app.Activity;

import app.compat.EdgeToEdgeCompat;

/**
 * Edge-to-edge display on API 31 and later, through the platform's own window call.
 */
public class EdgeToEdgeCompatApi31 extends EdgeToEdgeCompat {
    public EdgeToEdgeCompatApi31(Activity activity) {
        super(activity);
    }

    @Override
    public void enable() {
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
