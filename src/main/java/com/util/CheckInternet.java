/*
 * Runs as a WorkManager worker that reports whether the device has a usable network transport. It
 * asks the platform ConnectivityManager for the active network's capabilities and returns the
 * answer as a boolean output value, so callers read the result from the worker's output data.
 */
package com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The connectivity check: reports {@code is_connected}, whether the device has an active network
 * over Wi-Fi, mobile data or Ethernet.
 */
public final class CheckInternet extends Worker {

    public CheckInternet(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ConnectivityManager manager = getApplicationContext().getSystemService(ConnectivityManager.class);
        // With no active network the capabilities come back null, and the next step counts that as
        // not connected.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Only Wi-Fi, cellular and Ethernet transports count; a network with some other transport
        // alone reports false, and whether the network actually reaches the internet is not
        // checked.
        boolean connected = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        // The worker always ends in success, so callers must read is_connected rather than the
        // result state.
        return Result.success(new Data.Builder().putBoolean("is_connected", connected).build());
    }
}
