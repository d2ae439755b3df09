/*
 * Promotes a service to the foreground with a given type, turning the two refusals Android can
 * raise into a logged warning instead of a crash.
 */
package app.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.Logger;
import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceHelper {
    public static void startForegroundSafely(Service service, int id, Notification notification, int foregroundServiceType) {
        // Either exception is caught and at most logged, so the caller continues and the service
        // is not in the foreground.
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            String tag = SystemForegroundService.q;
            // Warnings are only logged when the logging level is at most WARN (5)
            if (logger.a > 5) {
                return;
            }
            Log.w(tag, "Unable to start foreground service", e);
        } catch (SecurityException e2) {
            Logger logger = Logger.get();
            String tag = SystemForegroundService.q;
            if (logger.a > 5) {
                return;
            }
            Log.w(tag, "Unable to start foreground service", e2);
        }
    }
}
