/*
 * Handles a dialog button press for the start fragment, with the action number fixed at
 * construction choosing what happens. Two actions depend on choices that RadioCheckListener leaves
 * on the fragment: lastSelectedIndex and pendingIndex stay -1 until an option is picked, and the
 * press does not proceed while they do. The other actions send the feedback mail, dismiss and
 * replace the content, dismiss and open the store's subscription page, or request the notification
 * permission.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.material.snackbar.Snackbar;

import com.zalnevan.StartMainFragment;

import app.billing.SubscriptionState;

import sure.bet.predictions.taibet.R;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StartMainFragment fragment;

    public DialogButtonListener(StartMainFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StartMainFragment f = this.fragment;
        switch (this.action) {
            case 0: {
                // A value of -1 means no mode has been picked yet. The mode was already saved when
                // its radio button was checked, so this branch only recreates the activity.
                // Otherwise a short (-1) snackbar asks the user to choose an option.
                if (f.lastSelectedIndex != -1) {
                    f.requireActivity().recreate();
                    return;
                } else {
                    Snackbar.make(f.binding.rootView, f.getString(R.string.choose_an_option), -1).show();
                    return;
                }
            }
            case 1: {
                // pendingIndex becomes 1 once any notification option is checked, and loaded then
                // holds whether the "on" button was the one picked. The choice is stored as
                // get_notification. True requests the notification permission, and false resets
                // the topic subscription.
                if (f.pendingIndex != -1) {
                    SharedPreferences.Editor ed = f.requireContext().getSharedPreferences("prefss3u8893", 0).edit();
                    ed.putBoolean("get_notification", f.loaded);
                    ed.apply();
                    boolean sub = f.loaded;
                    SharedPreferences.Editor ed2 = f.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                    ed2.putBoolean("get_notification", sub);
                    ed2.apply();
                    if (sub) {
                        f.requestNotificationPermission();
                    } else {
                        f.resetNotificationTopic();
                    }
                    return;
                } else {
                    Snackbar.make(f.binding.rootView, f.getString(R.string.choose_an_option), -1).show();
                    return;
                }
            }
            case 2: {
                int i = StartMainFragment.initialState;
                f.getString(2132017317);
                f.sendFeedbackEmail();
                return;
            }
            case 3: {
                int i2 = StartMainFragment.initialState;
                f.getClass();
                dialog.dismiss();
                f.replaceContent();
                return;
            }
            case 4: {
                int i3 = StartMainFragment.initialState;
                f.getClass();
                dialog.dismiss();
                // Opens the store's subscription management page for the purchase id in
                // currentPurchaseId and the package name held in siteName.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + SubscriptionState.currentPurchaseId + "&package=" + BillingAdsFragment.siteName));
                f.startActivity(intent);
                return;
            }
            default: {
                // Any other action number asks for POST_NOTIFICATIONS through the fragment's
                // permission launcher.
                f.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
    }
}
