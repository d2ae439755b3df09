/*
 * Pairs a snackbar's timeout duration with a weak reference to its callback, so queued records
 * don't keep the callback reachable.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class TimeoutRecord {
    public final WeakReference target;
    public int duration;
    public boolean paused;

    public TimeoutRecord(int duration, ContentViewCallback contentViewCallback) {
        this.target = new WeakReference(contentViewCallback);
        this.duration = duration;
    }
}
