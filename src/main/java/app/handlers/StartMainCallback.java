/*
 * Gathers several callbacks for the start fragment in one object: a network response carrying the
 * header address, a boolean activity result, drawer item selection and toolbar menu clicks. Each
 * callback forwards to a fragment method. The response path also stores its value in the shared
 * baseUrl field before it touches the UI.
 */
package app.handlers;

import android.view.MenuItem;

import app.callbacks.ShowCallback;
import app.platform.UiTask;

import com.google.android.ump.UserMessagingPlatform;
import com.zalnevan.StartMainFragment;

import navigation.SelectionListener;

import requests.ResponseListener;

import results.ActivityResultListener;

import sure.bet.predictions.taibet.R;

import widget.MenuItemClickListener;

public final class StartMainCallback implements SelectionListener, MenuItemClickListener, ResponseListener, ActivityResultListener {
    public final StartMainFragment fragment;

    public StartMainCallback(StartMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object responseObj) {
        String s = (String) responseObj;
        int i = StartMainFragment.initialState;
        StartMainFragment f = this.fragment;
        f.getClass();
        // baseUrl is set before the isAdded check, even if the fragment has detached. A later run
        // of StartMainRunnable action 2 then finds it non-empty and loads it with Glide instead of
        // requesting it again.
        BillingAdsFragment.baseUrl = s;
        if (f.isAdded()) {
            // Views may only change on the main thread, so the follow-up task is posted through
            // runOnUiThread.
            f.requireActivity().runOnUiThread(new UiTask(29, f, s));
        }
    }

    @Override
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = StartMainFragment.initialState;
        BillingAdsFragment f = this.fragment;
        f.getClass();
        // Unboxing means a null result would throw. True subscribes to the time zone topic, and
        // false resets the notification topic.
        if (bool) {
            StartMainFragment.subscribeToTimezoneTopic();
        } else {
            f.resetNotificationTopic();
        }
    }

    /** The drawer's items: each reaches its home dialog or link, then the drawer closes. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        StartMainFragment f = this.fragment;
        int id = item.getItemId();
        if (id == R.id.drawer_notifications) {
            f.showNotificationDialog();
        } else if (id == R.id.drawer_subscriptions) {
            f.showSubscriptionsDialog();
        } else if (id == R.id.drawer_premium) {
            f.showPremiumDialog();
        } else if (id == R.id.drawer_mode) {
            f.showModeDialog();
        } else if (id == R.id.drawer_share) {
            f.showConfirmDialog();
        } else if (id == R.id.drawer_rate) {
            f.openAppInStore();
        } else if (id == R.id.drawer_feedback) {
            f.sendFeedbackEmail();
        } else if (id == R.id.drawer_about) {
            f.showAboutDialog();
        } else if (id == R.id.drawer_privacy) {
            // Opens the consent SDK's privacy options form over the activity.
            UserMessagingPlatform.showPrivacyOptionsForm(f.requireActivity(), new ShowCallback(21));
        }
        // This line runs for every item, known or not, and the method always returns true, so any
        // selection is consumed.
        f.binding.rootView.closeDrawers();
        return true;
    }

    /** The bottom app bar's mode item shows the mode dialog. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_mode) {
            this.fragment.showModeDialog();
            return true;
        }
        return false;
    }
}
