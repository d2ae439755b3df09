/*
 * Runs one deferred action on a target object, chosen by the kind fixed at construction. Kinds 0,
 * 1 and 2 are refresh loops that call a fragment's onAdsReady and repost themselves on a Handler.
 * Kind 3 clicks a TextInputLayout's end icon, kind 4 peeks a drawer, kind 5 shows an in-app
 * message window, kind 6 refreshes a view's drawable state, and any other kind shows a Toolbar's
 * overflow menu. The target must have the type its kind casts to, or run throws
 * ClassCastException.
 */
package app.handlers;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import drawer.DrawerLayout;

import com.zalnevan.WatchListF;
import com.google.android.material.textfield.TextInputLayout;

import animation.SlideListener;
import bindingwrappers.BindingWrapper;
import bindingwrappers.SwipeableBindingWrapper;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import fiam.DisplayRequest;
import fiam.MessageDisplay;
import fiamui.DismissCallback;
import fiamui.FiamLogger;
import fiamui.FiamWindowManager;
import fiamui.LayoutConfig;
import fiamui.SwipeDismissListener;
import fiamui.WindowSwipeDismissListener;
import widgets.DrawableStateView;

public final class ScheduledTask implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduledTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Handler handler = LiveScoresFragment.refreshHandler;
                LiveScoresFragment fragment = (LiveScoresFragment) this.target;
                // refreshCount is a static of BaseMatchesF, so every instance adds to one count;
                // after the increment an even value, for example 2 or 4, also calls refreshAds,
                // which gives an interstitial on every second 60-second tick.
                BaseMatchesF.refreshCount++;
                // With refreshHandler set, onAdsReady only re-requests scores and posts no tick,
                // so the repost below alone keeps the loop going.
                fragment.onAdsReady();
                if (BaseMatchesF.refreshCount % 2 == 0) {
                    fragment.refreshAds();
                }
                // Read again after the callbacks; if it is still null, a new handler is created
                // and stored so the loop keeps running.
                Handler currentHandler = LiveScoresFragment.refreshHandler;
                if (currentHandler != null) {
                    currentHandler.postDelayed(this, 60000L);
                } else {
                    (LiveScoresFragment.refreshHandler = new Handler()).postDelayed(fragment.refreshTask, 60000L);
                }
                return;
            }
            case 1: {
                int flags = ScheduledMatchesF.DEFAULT_FLAGS;
                ScheduledMatchesF fragment = (ScheduledMatchesF) this.target;
                fragment.onAdsReady();
                // Reposts every 180000 ms (3 minutes) only while the fragment holds a handler, so
                // setting that handler to null ends the loop.
                Handler handler = fragment.handler;
                if (handler != null) {
                    handler.postDelayed(this, 180000L);
                }
                return;
            }
            case 2: {
                int flags = WatchListF.DEFAULT_FLAGS;
                WatchListF fragment = (WatchListF) this.target;
                fragment.onAdsReady();
                // Same pattern with a 300000 ms (5 minute) period.
                Handler handler = fragment.refreshHandler;
                if (handler != null) {
                    handler.postDelayed(this, 300000L);
                }
                return;
            }
            case 3: {
                View endIconView = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                // jumpDrawablesToCurrentState ends the state animations the click started, so the
                // icon shows its new state at once.
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            case 4: {
                // Peeks the drawer on the callback's edge
                DrawerDragCallback callback = (DrawerDragCallback) this.target;
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.gravity;
                // 3 and 5 are the left and right Android Gravity constants.
                boolean leftEdge = gravity == 3;
                DrawerLayout drawerLayout = callback.drawerLayout;
                View drawer;
                int targetLeft;
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(3);
                    // A closed left drawer sits at -width, so peeking puts its left edge at -width
                    // + edgeSize; for example, width 300 and edgeSize 20 give -280.
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(5);
                    // A right drawer peeks from edgeSize pixels before the layout's right edge;
                    // for example, a layout width of 1080 and edgeSize 20 give 1060.
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                if (drawer != null) {
                    // Returns when the drawer already shows at least the peek: on the left, its
                    // left edge is at or right of targetLeft; on the right, it is at or left of
                    // targetLeft.
                    if ((!leftEdge || drawer.getLeft() >= targetLeft) && (leftEdge || drawer.getLeft() <= targetLeft)) {
                        return;
                    }
                    // Peeks only when the lock mode is 0; any other mode leaves the drawer still.
                    if (drawerLayout.getDrawerLockMode(drawer) == 0) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                        callback.dragHelper.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
                        layoutParams.peeking = true;
                        drawerLayout.invalidate();
                        int otherGravity = gravity == 3 ? 5 : 3;
                        View otherDrawer = drawerLayout.findDrawerWithGravity(otherGravity);
                        if (otherDrawer != null) {
                            drawerLayout.closeDrawer(otherDrawer, true);
                        }
                        // When C is already true the cancel below is skipped; after sending it, C
                        // is set to true, so later runs skip it while C stays true.
                        if (drawerLayout.C) {
                            return;
                        }
                        // Cancel touches in progress on all children
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL; one event is reused for every
                        // child and then recycled to the pool.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.C = true;
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                // A window is added only when no message is showing and the activity is still
                // alive; the animation step at the end runs either way when the config asks for
                // it.
                DisplayRequest request = (DisplayRequest) this.target;
                FiamWindowManager fiamWindowManager = request.display.windowManager;
                BindingWrapper activeBinding = fiamWindowManager.activeBinding;
                // A binding counts as active only while its root view is shown, so a hidden
                // message does not block a new one.
                boolean alreadyShown = activeBinding == null ? false : activeBinding.getRootView().isShown();
                BindingWrapper bindingWrapper = request.bindingWrapper;
                if (alreadyShown) {
                    FiamLogger.log("Fiam already active. Cannot show new Fiam.");
                } else {
                    Activity activity = request.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        LayoutConfig config = bindingWrapper.getConfig();
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(config.windowWidth.intValue(), config.windowHeight.intValue(), 1003, config.windowFlags.intValue(), -3);
                        Rect insets = FiamWindowManager.getInsets(activity);
                        // When all bits of 48 (Gravity.TOP) are set in the gravity, y moves down
                        // by the top inset; for example, a top inset of 24 gives y = 24.
                        if ((config.windowGravity.intValue() & 48) == 48) {
                            layoutParams.y = insets.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = config.windowGravity.intValue();
                        layoutParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(bindingWrapper.getRootView(), layoutParams);
                        Rect currentInsets = FiamWindowManager.getInsets(activity);
                        FiamLogger.logPair("Inset (top, bottom)", currentInsets.top, currentInsets.bottom);
                        FiamLogger.logPair("Inset (left, right)", currentInsets.left, currentInsets.right);
                        if (bindingWrapper instanceof SwipeableBindingWrapper) {
                            DismissCallback dismissCallback = new DismissCallback(bindingWrapper);
                            // Width -1 (MATCH_PARENT) gets the plain swipe listener; any other
                            // width gets the window variant, which also receives the layout params
                            // and the window manager.
                            SwipeDismissListener touchListener = config.windowWidth.intValue() == -1
                                    ? new SwipeDismissListener(bindingWrapper.getDialogView(), dismissCallback)
                                    : new WindowSwipeDismissListener(bindingWrapper.getDialogView(), dismissCallback, layoutParams, windowManager, bindingWrapper);
                            bindingWrapper.getDialogView().setOnTouchListener(touchListener);
                        }
                        fiamWindowManager.activeBinding = bindingWrapper;
                    } else {
                        FiamLogger.log("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    }
                }
                if (bindingWrapper.getConfig().animate) {
                    MessageDisplay display = request.display;
                    View rootView = bindingWrapper.getRootView();
                    rootView.setAlpha(0.0f);
                    // Measured so its height is known before layout; the view starts transparent
                    // and is moved up by its height over 1 ms, for example height 200 gives
                    // translationY -200, with SlideListener kind 4 as the animation listener.
                    rootView.measure(-2, -2);
                    Point point = new Point(0, rootView.getMeasuredHeight() * (-1));
                    rootView.animate().translationX(point.x).translationY(point.y).setDuration(1L).setListener(new SlideListener(4, rootView, display.context));
                    return;
                }
                return;
            }
            case 6: {
                DrawableStateView stateView = (DrawableStateView) this.target;
                stateView.pendingStateUpdate = null;
                stateView.drawableStateChanged();
                return;
            }
            default: {
                // Any kind not listed above lands here and expects a Toolbar; a null target does
                // nothing.
                Toolbar menuView = (Toolbar) this.target;
                if (menuView != null) {
                    Toolbar presenter = menuView;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
        }
    }
}
