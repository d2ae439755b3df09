package drawer;

import android.view.View;

/**
 * Stand-in for the drawer layout's drag callback, whose peek runs as ScheduledTask's case 4 (merged
 * there by the shrinker). Nothing in the app creates one.
 */
public class DrawerDragCallback {
    public DragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawerLayout;

    /** The drag helper's edge size and slide, as the peek reads them. */
    public static class DragHelper {
        public int edgeSize;

        public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
            return false;
        }
    }
}
