package fiamui;

import android.app.Activity;
import android.graphics.Rect;

import bindingwrappers.BindingWrapper;

/**
 * Stand-in for Firebase In-App Messaging's window manager: the message shown now and the window's
 * insets (used by ScheduledTask's case 5, merged there by the shrinker). Nothing in the app creates
 * one.
 */
public class FiamWindowManager {
    public BindingWrapper activeBinding;

    public static Rect getInsets(Activity activity) {
        Rect insets = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(insets);
        return insets;
    }
}
