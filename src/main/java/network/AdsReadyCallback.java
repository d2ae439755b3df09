package network;

/**
 * A screen that is told when the connectivity check has found the network up, to load its data.
 */
public interface AdsReadyCallback {
    void onAdsReady();
}
