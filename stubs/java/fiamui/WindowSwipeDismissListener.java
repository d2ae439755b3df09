package fiamui;

import android.view.View;
import android.view.WindowManager;

import bindingwrappers.BindingWrapper;

/**
 * Stand-in for Firebase In-App Messaging's swipe-to-dismiss listener of a message window narrower
 * than the screen (see SwipeDismissListener). Nothing in the app creates one.
 */
public class WindowSwipeDismissListener extends SwipeDismissListener {
    public WindowSwipeDismissListener(View view, DismissCallback callback, WindowManager.LayoutParams layoutParams,
            WindowManager windowManager, BindingWrapper bindingWrapper) {
        super(view, callback);
    }
}
