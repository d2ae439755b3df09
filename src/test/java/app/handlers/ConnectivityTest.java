/*
 * Robolectric tests of the network check that runs before a screen loads its data, the
 * no-connection dialog and its retry, and how banners and interstitials are placed or withheld for
 * subscribers. Network state is changed through Robolectric's connectivity manager, and a screen's
 * data arrives from a served response.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.billing.SubscriptionState;
import app.testing.AppTestBase;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zalnevan.StartMainFragment;
import com.zalnevan.TransfersF;
import com.zalnevan.WatchListF;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sure.bet.predictions.taibet.R;

/** The connectivity check before a screen loads, the offline dialog, ads on screens. */
public class ConnectivityTest extends AppTestBase {
    /**
     * One stream entry, enough to make the grouped list non-empty once it is loaded.
     */
    private static final String STREAMS = "[{\"name\":\"Premier League:Arsenal v Chelsea\",\"link\":\"https://example.com/1\"}]";

    @Before
    public void freshState() {
        // The billing client, the connectivity manager, the interstitial and the subscription
        // state live in statics.
        BillingAdsFragment.billingClient = null;
        BillingAdsFragment.connectivityManager = null;
        BillingAdsFragment.interstitialAd = null;
        SubscriptionState.isSubActive = false;
    }

    /**
     * Changes what Robolectric's connectivity manager reports for the default network, which the
     * app's check then sees.
     */
    private static void network(boolean up) {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(up);
    }

    /** Opens the live streams list from the home screen's button. */
    private WatchListF openStreams() {
        launch(null);
        ((StartMainFragment) currentScreen()).binding.fourthButton.performClick();
        idle();
        return (WatchListF) currentScreen();
    }

    private static AlertDialog noConnectionDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is dismissed, or is not an AlertDialog, does not count, so an earlier
        // dialog cannot satisfy the wait.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return null;
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title != null && title.getText().toString().equals(dialog.getContext().getString(R.string.no_connection_title))
                ? (AlertDialog) dialog : null;
    }

    @Test
    public void connectedScreenLoadsItsDataAfterTheCheck() throws IOException {
        serve("live_matches.php", STREAMS);
        WatchListF streams = openStreams();
        // Loading goes through the network, so the test polls rather than checking once.
        waitFor(() -> !streams.groupedItems.isEmpty());
        assertNull(noConnectionDialog());
    }

    @Test
    public void offlineShowsTheDialogAndRetryChecksAgain() throws IOException {
        serve("live_matches.php", STREAMS);
        network(false);
        WatchListF streams = openStreams();
        waitFor(() -> noConnectionDialog() != null);
        // While offline the screen must not load anything.
        assertTrue(streams.groupedItems.isEmpty());

        network(true);
        // The network comes back before the click, so the retry's new check passes and the load
        // goes ahead.
        noConnectionDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !streams.groupedItems.isEmpty());
    }

    @Test
    public void bannerLandsInItsContainerAndShownInterstitialIsReplaced() {
        launch(null);
        // Launching the app alone is enough to have an interstitial loaded.
        InterstitialAd first = BillingAdsFragment.interstitialAd;
        assertNotNull(first);
        // The transfers button shows the interstitial, then opens the gossip screen.
        ((StartMainFragment) currentScreen()).binding.firstButton.performClick();
        idle();

        assertNotNull(BillingAdsFragment.interstitialAd);
        // Once the first interstitial has been shown, a different one is loaded in its place.
        assertNotSame(first, BillingAdsFragment.interstitialAd);
        ViewGroup container = (ViewGroup) ((TransfersF) currentScreen()).binding.adContainer;
        // The container must hold exactly one child, the banner.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void activeSubscriptionRequestsNoAd() {
        // commit writes synchronously, so the app already sees a subscriber when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefss3u8893", 0).edit().putBoolean("isSubActive", true).commit();
        launch(null);
        ((StartMainFragment) currentScreen()).binding.firstButton.performClick();
        idle();

        // A subscriber gets neither an interstitial nor a banner.
        assertNull(BillingAdsFragment.interstitialAd);
        assertEquals(0, ((ViewGroup) ((TransfersF) currentScreen()).binding.adContainer).getChildCount());
    }
}
