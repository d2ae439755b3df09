package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the drawer layout seen from its own drag callback (merged into ScheduledTask's case 4
 * by the shrinker): exposes the drawer lookup and the "touches cancelled" flag that only the
 * library itself can reach. Nothing in the app creates one.
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public boolean C;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }
}
