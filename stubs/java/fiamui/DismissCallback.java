package fiamui;

import bindingwrappers.BindingWrapper;

/**
 * Stand-in for Firebase In-App Messaging's swipe-dismiss callback of a message (built by
 * ScheduledTask's case 5, merged there by the shrinker). Nothing in the app creates one.
 */
public class DismissCallback {
    public final BindingWrapper bindingWrapper;

    public DismissCallback(BindingWrapper bindingWrapper) {
        this.bindingWrapper = bindingWrapper;
    }
}
