/*
 * Builds a snackbar on the nearest suitable ancestor of a view, sets its message and optional
 * action button, and reports its timeout to the shared TimeoutManager. make chooses the parent and
 * the content layout; setAction records whether an action exists, which updateTimeout reads when
 * adjusting the duration for accessibility. updateTimeout then changes or queues this snackbar's
 * TimeoutRecord under the manager's lock, so a record matching the callback is updated in place
 * rather than duplicated.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import util.TimeoutManager;

public final class Snackbar extends BaseSnackbar {
    /**
     * Taken from the parent's context and read only by updateTimeout to adapt the duration.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * Set by setAction; true while a non-empty action button is shown.
     */
    public boolean hasAction;

    public Snackbar(
            Context context,
            ViewGroup viewGroup,
            SnackbarContentLayout content,
            SnackbarContentLayout content2) {
        super(context, viewGroup, content, content2);
        this.accessibilityManager =
                (AccessibilityManager)
                        viewGroup.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Walks up from view: each FrameLayout passed becomes the fallback parent, so the outermost
     * one is used if the walk reaches the root without meeting a CoordinatorLayout or the content
     * frame.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup viewGroup = null;
        while (!(view instanceof CoordinatorLayout)) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        // Stopped at a CoordinatorLayout or the content frame: that one is the parent
        if (view != null) {
            viewGroup = (ViewGroup) view;
        }
        // Null here means the walk met no FrameLayout and no CoordinatorLayout, for example a
        // detached TextView with no parent.
        if (viewGroup == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both theme attributes must resolve for the second layout to be used; if either is
        // missing, getResourceId returns -1 and the first layout is inflated.
        TypedArray attributes = context.obtainStyledAttributes(THEME_ATTRS);
        int resourceId = attributes.getResourceId(0, -1);
        int resourceId2 = attributes.getResourceId(1, -1);
        // The TypedArray is recycled as soon as both ids are read.
        attributes.recycle();
        // Inflated without attaching to viewGroup; the same content layout is passed to the base
        // class for both content arguments.
        SnackbarContentLayout snackbarContentLayout =
                (SnackbarContentLayout)
                        inflater.inflate(
                                resourceId == -1 || resourceId2 == -1
                                        ? 2131558447
                                        : 2131558521,
                                viewGroup,
                                false);
        Snackbar snackbar =
                new Snackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getMessageView()
                .setText(text);
        // The duration is stored as given; updateTimeout adjusts it when the timeout is reported.
        snackbar.duration = duration;
        return snackbar;
    }

    public final void setAction(
            CharSequence actionText, View.OnClickListener listener) {
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) this.view.getChildAt(0);
        Button actionView = snackbarContentLayout.getActionView();
        // Null or empty text hides the button as GONE and removes its listener, so a snackbar can
        // drop an action it had.
        if (TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            this.hasAction = false;
        } else {
            this.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(actionText);
            actionView.setOnClickListener(new ClickHandler(0, this, listener));
        }
    }

    public final void updateTimeout() {
        TimeoutManager behavior = TimeoutManager.getInstance();
        int timeoutMs = duration;
        if (timeoutMs == -2) {
            // indefinite
            timeoutMs = -2;
        } else if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the system recommends the timeout; flag value 3 covers text and icons,
            // and 4 is added for controls when an action exists. Below 29, an action combined with
            // touch exploration makes the snackbar indefinite.
            timeoutMs =
                    this.accessibilityManager.getRecommendedTimeoutMillis(
                            timeoutMs,
                            (hasAction ? 4 : 0) | 3);
        } else if (hasAction && this.accessibilityManager.isTouchExplorationEnabled()) {
            timeoutMs = -2;
        }
        ContentViewCallback callback = this.callback;
        boolean shouldPause;
        synchronized (behavior.lock) {
            // If this snackbar's record is current, it gets the new duration and its pending
            // timeout messages are removed before rescheduling, so the old deadline cannot fire.
            if (behavior.isCurrent(callback)) {
                TimeoutRecord current = (TimeoutRecord) behavior.currentRecord;
                current.duration = timeoutMs;
                ((Handler) behavior.handler).removeCallbacksAndMessages(current);
                behavior.scheduleTimeout((TimeoutRecord) behavior.currentRecord);
                return;
            }
            TimeoutRecord next = (TimeoutRecord) behavior.nextRecord;
            // A record already queued for the same callback is updated in place; otherwise a new
            // record replaces whatever was queued next.
            shouldPause = next != null && callback != null && next.target.get() == callback;
            if (shouldPause) {
                ((TimeoutRecord) behavior.nextRecord).duration = timeoutMs;
            } else {
                behavior.nextRecord = new TimeoutRecord(timeoutMs, callback);
            }
            TimeoutRecord current = (TimeoutRecord) behavior.currentRecord;
            // The next record is shown straight away only when nothing is current or cancelRecord
            // returns false for the current one.
            if (current == null || !behavior.cancelRecord(current, 4)) {
                behavior.currentRecord = null;
                behavior.showNextRecord();
            }
        }
    }

    /**
     * Read by make in this order: index 0, then index 1.
     */
    public static final int[] THEME_ATTRS = {2130969580, 2130969582};
}
