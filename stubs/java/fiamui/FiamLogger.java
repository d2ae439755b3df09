package fiamui;

import android.util.Log;

/**
 * Stand-in for Firebase In-App Messaging's display logger (used by ScheduledTask's case 5, merged
 * there by the shrinker).
 */
public final class FiamLogger {
    private FiamLogger() {
    }

    public static void log(String message) {
        Log.d("FIAM.Display", message);
    }

    public static void logPair(String label, int first, int second) {
        Log.d("FIAM.Display", label + ": (" + first + ", " + second + ")");
    }
}
