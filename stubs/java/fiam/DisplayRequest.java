package fiam;

import android.app.Activity;

import bindingwrappers.BindingWrapper;

/**
 * Stand-in for Firebase In-App Messaging's request to show one message in an activity, which
 * ScheduledTask's case 5 (merged there by the shrinker) runs. Nothing in the app creates one.
 */
public class DisplayRequest {
    public MessageDisplay display;
    public BindingWrapper bindingWrapper;
    public Activity activity;
}
