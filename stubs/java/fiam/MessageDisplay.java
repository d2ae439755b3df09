package fiam;

import android.content.Context;

import fiamui.FiamWindowManager;

/**
 * Stand-in for Firebase In-App Messaging's display (read by ScheduledTask's case 5, merged there by
 * the shrinker). Nothing in the app creates one.
 */
public class MessageDisplay {
    public FiamWindowManager windowManager;
    public Context context;
}
