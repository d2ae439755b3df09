package app.handlers;

import androidx.work.WorkInfo;

/**
 * Observes a work result and routes the outcome: succeeded and connected
 * -&gt; onAdsReady(), succeeded but not connected or failed
 * -&gt; showSubscriptionDialog().
 */
public final class NetworkStateObserver implements androidx.lifecycle.Observer<WorkInfo> {

    public final BillingAdsFragment host;

    public NetworkStateObserver(BillingAdsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(WorkInfo info) {
        BillingAdsFragment host = this.host;
        boolean succeeded = info != null && info.getState() == WorkInfo.State.SUCCEEDED;
        boolean connected = succeeded && (
                info.getOutputData().getBoolean("is_connected", false));
        boolean failed = info != null && info.getState() == WorkInfo.State.FAILED;
        if (connected) {
            host.onAdsReady();
        } else if (succeeded || failed) {
            host.showSubscriptionDialog();
        }
    }
}
