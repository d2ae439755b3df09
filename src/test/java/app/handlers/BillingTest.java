/*
 * Robolectric tests of the subscription flow: opening the offers screen from the home drawer's
 * premium dialog, how the billing offers are listed, and what a cancelled or paid purchase does to
 * ads and stored state. Each test resets the statics first, launches the app, walks through the
 * real navigation, and drives the billing library through BillingStandIn's paid flag.
 */
package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.SubscriptionState;
import app.testing.AppTestBase;

import com.android.billingclient.api.BillingStandIn;
import com.google.android.gms.ads.AdView;
import com.zalnevan.StartMainFragment;
import com.zalnevan.WatchListF;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sure.bet.predictions.taibet.R;

/** Subscription offers from the billing stand-in, the purchase flow and premium state. */
public class BillingTest extends AppTestBase {

    @Before
    public void unpaid() {
        // The billing client, its offers and the subscription state live in statics.
        BillingAdsFragment.billingClient = null;
        BillingAdsFragment.pendingQueue.clear();
        BillingAdsFragment.shownScreen = null;
        BillingAdsFragment.interstitialAd = null;
        SubscriptionState.isSubActive = false;
        SubscriptionState.currentPurchaseId = null;
        // Unpaid is the default, so a purchase in any test that does not set the flag ends as
        // cancelled.
        BillingStandIn.setPaid(false);
    }

    /** The premium dialog that the home drawer's row shows. */
    private AlertDialog premiumDialog() {
        ((StartMainFragment) currentScreen()).binding.navigationView.getMenu().performIdentifierAction(R.id.drawer_premium, 0);
        // Flushes the main looper so that the drawer action has run and its dialog exists.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Launches the app and opens the offers screen from the drawer's premium row. */
    private MatchesFragment openOffers() {
        launch(null);
        // For a non-subscriber the positive button of the premium dialog leads to the offers
        // screen.
        premiumDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return (MatchesFragment) shownInHost();
    }

    private Fragment shownInHost() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The destination shown lives in the nav host's child fragment manager, under the host's
        // own container id.
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private View offerRow(MatchesFragment offers, int position) {
        RecyclerView list = offers.requireView().findViewById(R.id.offers_list);
        // The holder exists only once the list has been laid out, so callers must run idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts AdView instances in the tree recursively; an AdView counts once and its own children
     * are not searched.
     */
    private static int adViews(View view) {
        if (view instanceof AdView) return 1;
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += adViews(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void offersFromTheCatalogAreListedAndBackReturnsHome() {
        MatchesFragment offers = openOffers();

        assertEquals(View.VISIBLE, offers.requireView().findViewById(R.id.offers_list).getVisibility());
        assertEquals(View.GONE, offers.requireView().findViewById(R.id.offers_empty_layout).getVisibility());
        // Weekly base plan, and the monthly trial offer in place of the monthly base plan.
        assertEquals(2, offers.adapter.getItemCount());
        View weekly = offerRow(offers, 0);
        assertEquals("Premium, weekly", ((TextView) weekly.findViewById(R.id.offer_title)).getText().toString());
        // The price row shows the formatted price, then the billing period as given, here a
        // one-week period.
        assertEquals("$1.99 / P1W", ((TextView) weekly.findViewById(R.id.offer_price)).getText().toString());
        assertEquals(View.GONE, weekly.findViewById(R.id.offer_intro).getVisibility());
        View monthly = offerRow(offers, 1);
        assertEquals("$4.99 / P1M", ((TextView) monthly.findViewById(R.id.offer_price)).getText().toString());
        // Only an offer with an introductory phase fills this row; the weekly row above keeps it
        // hidden.
        assertEquals("First Free for P3D", ((TextView) monthly.findViewById(R.id.offer_intro)).getText().toString());

        // Going back from the offers screen must land on the home destination.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shownInHost() instanceof StartMainFragment);
        // The home screen that back put in place is navigation's own: its buttons still work.
        controller.get().findViewById(R.id.home_button_watch).performClick();
        idle();
        assertTrue(currentScreen() instanceof WatchListF);
    }

    @Test
    public void cancelledPurchaseSaysSoAndLeavesAdsOn() {
        MatchesFragment offers = openOffers();
        assertNotNull(BillingAdsFragment.interstitialAd);

        // The billing flag is still unpaid, so this purchase is cancelled.
        offerRow(offers, 0).performClick();
        idle();

        assertEquals(offers.getString(R.string.purchase_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscriptionState.isSubActive);
        assertNotNull(BillingAdsFragment.interstitialAd);
        // A cancelled purchase leaves nothing to acknowledge.
        assertFalse(BillingStandIn.acknowledged());
    }

    @Test
    public void paidPurchaseIsAcknowledgedStoredAndRemovesAds() {
        MatchesFragment offers = openOffers();
        Dialog before = ShadowDialog.getLatestDialog();
        // The flag is set before the click so that this purchase completes as paid.
        BillingStandIn.setPaid(true);

        offerRow(offers, 0).performClick();
        idle();

        assertTrue(BillingStandIn.acknowledged());
        // An acknowledged purchase shows no error dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        // The subscription is saved in this preferences file under isSubActive and
        // currentPurchaseId.
        SharedPreferences prefs = offers.requireContext().getSharedPreferences("prefss3u8893", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isSubActive", false));
        // Row zero is the weekly offer, so its product id is the one stored.
        assertEquals("premium_weekly", prefs.getString("currentPurchaseId", null));
        assertTrue(SubscriptionState.isSubActive);
        // Becoming premium drops the preloaded interstitial.
        assertNull(BillingAdsFragment.interstitialAd);

        // Back on the home screen no banner is requested any more.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shownInHost() instanceof StartMainFragment);
        // Counts AdViews across the whole window, so no banner may remain anywhere on the home
        // screen.
        assertEquals(0, adViews(controller.get().getWindow().getDecorView()));
        assertNull(BillingAdsFragment.interstitialAd);
        // A subscriber's premium row offers the store's subscription page instead of the offers.
        assertEquals(controller.get().getString(R.string.manage_subscription),
                premiumDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
