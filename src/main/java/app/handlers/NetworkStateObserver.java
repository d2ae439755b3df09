package app.handlers;

import androidx.work.WorkInfo;

/**
 * Observes a work result and routes the outcome: succeeded and connected
 * -&gt; onAdsReady(), succeeded but not connected or failed
 * -&gt; showSubscriptionDialog().
 */
public final class NetworkStateObserver implements androidx.lifecycle.D_2 {

    public final BillingAdsFragment host;

    public NetworkStateObserver(BillingAdsFragment host) {
        this.host = host;
    }

    @Override
    public final void a(Object o) {
        androidx.work.z_2 info = (androidx.work.z_2) o;
        BillingAdsFragment host = this.host;
        boolean succeeded = info != null && info.b == WorkInfo.State.SUCCEEDED;
        boolean connected = succeeded && (
                info.d.a.get("is_connected") instanceof Boolean ? ((Boolean) info.d.a.get("is_connected")).booleanValue() : false);
        boolean failed = info != null && info.b == WorkInfo.State.FAILED;
        if (connected) {
            host.onAdsReady();
        } else if (succeeded || failed) {
            host.showSubscriptionDialog();
        }
    }
}
