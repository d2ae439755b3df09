package bindingwrappers;

import android.view.View;

import fiamui.LayoutConfig;

/**
 * Stand-in for Firebase In-App Messaging's message view binding, which ScheduledTask's case 5 (merged
 * there by the shrinker) adds to the window. Nothing in the app creates one.
 */
public abstract class BindingWrapper {
    public abstract View getRootView();

    public abstract View getDialogView();

    public abstract LayoutConfig getConfig();
}
