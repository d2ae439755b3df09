/*
 * Gathers static one-line wrappers around Android framework calls: WindowInsets building,
 * notification delegation, saving styleable attribute data and SSL session tickets. None of them
 * keeps state. Each one passes its arguments straight to the framework method.
 */
package app.platform;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class PlatformApi {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as the app's notification delegate.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes whatever delegate is currently set.
        notificationManager.setNotificationDelegate(null);
    }

    /**
     * All three insets setters change the given builder in place and return nothing. The caller
     * still has to build the insets afterwards.
     */
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout coordinatorLayout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray typedArray) {
        // default style attribute resource id
        coordinatorLayout.saveAttributeDataForStyleable(
                context, attrs, attributeSet, typedArray, 2130968895, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns session tickets on for this socket only.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
