package app.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zalnevan.LiveSectionF;

import app.billing.SubscriptionState;
import app.handlers.BaseMatchesF;
import app.handlers.BillingAdsFragment;
import app.handlers.MatchesFragment;
import app.handlers.StartMainRunnable;

import com.zalnevan.StartMainFragment;

import java.util.ArrayList;

/**
 * The app's merged task run on the main thread. {@code new UiTask(fragment, kind)} stores the
 * purchase just found (kind 24); {@code new UiTask(kind, target, data)} runs the case its caller
 * passes.
 */
public final class UiTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean ofPurchase;

    public UiTask(BillingAdsFragment host, int kind) {
        this.kind = kind;
        this.target = host;
        this.data = null;
        this.ofPurchase = true;
    }

    public UiTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.ofPurchase = false;
    }

    @Override
    public final void run() {
        if (ofPurchase) {
            // The subscription is active: it is stored and the ads go.
            BillingAdsFragment host = (BillingAdsFragment) target;
            SharedPreferences.Editor editor = host.requireActivity().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE).edit();
            editor.putString("currentPurchaseId", SubscriptionState.currentPurchaseId);
            editor.putBoolean("isSubActive", true);
            editor.apply();
            SubscriptionState.isSubActive = true;
            host.refreshUi();
            return;
        }
        switch (kind) {
            case 24: {
                // A live-score page's request failed: the page keeps what it shows and the error,
                // when it has a message, shows in a short snackbar.
                BaseMatchesF f = (BaseMatchesF) target;
                if (data != null) {
                    Snackbar.make(f.rootLayout, (String) data, -1).show();
                }
                break;
            }
            case 25: {
                // A live-score page's new list replaces its items, and in the section's search
                // source too. The empty view shows while the list is empty.
                BaseMatchesF f = (BaseMatchesF) target;
                ArrayList results = (ArrayList) data;
                ArrayList allItems = ((LiveSectionF) f.refresher).allItems;
                allItems.removeAll(f.items);
                allItems.addAll(results);
                f.items.clear();
                f.items.addAll(results);
                f.emptyView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 27: {
                // The offers are loaded: the list or the empty layout shows.
                MatchesFragment f = (MatchesFragment) target;
                f.updateEmptyState();
                f.hideLoadingIndicator();
                break;
            }
            case 29: {
                // The home header's image URL arrived (StartMainCallback): the header loads it.
                new StartMainRunnable((StartMainFragment) target, 2).run();
                break;
            }
        }
    }
}
