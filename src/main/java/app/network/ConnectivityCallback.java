package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.handlers.BillingAdsFragment;

/**
 * The app's network callback; case 2: when a network comes up, the screen checks the connection
 * again on the main thread, so a screen left offline loads its data.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback implements Runnable {

    public final BillingAdsFragment host;
    public final int kind;

    public ConnectivityCallback(BillingAdsFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        if (host.isAdded()) {
            host.requireActivity().runOnUiThread(this);
        }
    }

    @Override
    public final void run() {
        host.scheduleInternetCheck();
    }
}
