/*
 * Implements four callback interfaces in one class, so BillingAdsFragment can pass a single object
 * tagged with kind to billing queries, activity-result launchers and the review-info task. Product
 * details become offer rows in the shared BillingAdsFragment.pendingQueue, which are handed back
 * through onListLoaded. Purchase query results either mark the subscription active in
 * SubscriptionState and the preferences file, or go to handlePurchase and then refreshUi. Activity
 * results and review info trigger follow-up actions on the host.
 */
package app.handlers;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.List;

import app.billing.SubscriptionState;

/**
 * Shared callback for the billing, activity-result and review listeners of
 * {@link BillingAdsFragment}; {@code kind} selects which branch runs.
 *
 * @noinspection unchecked, rawtypes
 */
public final class PurchaseCallback implements OnCompleteListener, ActivityResultCallback, PurchasesResponseListener, ProductDetailsResponseListener {

    /**
     * kind picks the branch inside onSubscriptionsLoaded, onPurchasesUpdated,
     * onQueryPurchasesResponse and onActivityResult, while onProductDetailsResponse and onComplete
     * ignore it.
     */
    public final int kind;
    public final BillingAdsFragment host;

    public PurchaseCallback(BillingAdsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    public void onPurchasesLoaded(ArrayList purchases) {
        BillingAdsFragment host = this.host;
        // Rebuild the offer rows from the loaded products.
        ArrayList augmented = BillingAdsFragment.pendingQueue;
        // pendingQueue is a static list shared with the fragment, so it is emptied in place and
        // each call replaces the previous rows instead of adding to them.
        augmented.clear();
        java.util.Iterator it = purchases.iterator();
        while (it.hasNext()) {
            ProductDetails product = (ProductDetails) it.next();
            // Products without subscription offers, such as one-time items, contribute no rows.
            if (product.getSubscriptionOfferDetails() == null) continue;
            java.util.Iterator oIt = product.getSubscriptionOfferDetails().iterator();
            // Reset for each product, so a base plan is compared only against offers of its own
            // product that came before it; a base plan listed first always gets a row.
            String currentPeriod = "";
            while (oIt.hasNext()) {
                ProductDetails.SubscriptionOfferDetails originalOffer = (ProductDetails.SubscriptionOfferDetails) oIt.next();
                List phases = originalOffer.getPricingPhases().getPricingPhaseList();
                // Offers with a single phase set no base period and add no rows.
                if (originalOffer.getOfferId() != null && phases.size() > 1) {
                    String currentPrice = ((ProductDetails.PricingPhase) phases.get(phases.size() - 1)).getFormattedPrice();
                    currentPeriod = ((ProductDetails.PricingPhase) phases.get(phases.size() - 1)).getBillingPeriod();
                    java.util.Iterator pIt = phases.iterator();
                    while (pIt.hasNext()) {
                        ProductDetails.PricingPhase nextPhase = (ProductDetails.PricingPhase) pIt.next();
                        // The period and the price must both differ, so the last phase itself
                        // never yields a row. Example: phases [P1W Free, P1M $4.99] give base
                        // P1M/$4.99, and only the P1W phase adds (P1M, $4.99, P1W, Free).
                        if (!nextPhase.getBillingPeriod().equals(currentPeriod) && !nextPhase.getFormattedPrice().equals(currentPrice)) {
                            augmented.add(new data.OfferSelection(product, originalOffer.getOfferToken(), currentPeriod, currentPrice, nextPhase.getBillingPeriod(), nextPhase.getFormattedPrice()));
                        }
                    }
                }
                if (originalOffer.getOfferId() == null) {
                    ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phases.get(0);
                    // Continuing the example, a base plan whose first phase is P1M is skipped
                    // after that offer, so the same period does not get a second row.
                    if (!currentPeriod.equals(phase.getBillingPeriod())) augmented.add(new data.OfferSelection(product, originalOffer.getOfferToken(), phase.getBillingPeriod(), phase.getFormattedPrice(), phase.getBillingPeriod(), phase.getFormattedPrice()));
                }
            }
        }
        host.onListLoaded(augmented);
    }

    // When purchases are present, mark the user as premium and store a flag
    // in the SharedPreferences "prefss3u8893".
    @SuppressWarnings("unchecked")
    public void onSubscriptionsLoaded(ArrayList purchases) {
        BillingAdsFragment host = this.host;
        // Kind 1 records everPaid and any other kind records isSubActive; both set
        // SubscriptionState.isSubActive. A null or empty list changes neither the flag nor the
        // stored values, so nothing is reset to false here.
        switch (kind) {
            case 1:
                {
                    if (purchases != null && !purchases.isEmpty()) {
                        SubscriptionState.isSubActive = true;
                        purchases.size();
                        // Mode 0 is Context.MODE_PRIVATE, and requireActivity() throws if the
                        // fragment is detached when the query returns.
                        SharedPreferences.Editor e = host.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                        e.putBoolean("everPaid", true);
                        e.apply();
                    }
                    break;
                }
            default:
                {
                    if (purchases != null && !purchases.isEmpty()) {
                        SubscriptionState.isSubActive = true;
                        purchases.size();
                        SharedPreferences.Editor e = host.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                        e.putBoolean("isSubActive", true);
                        e.apply();
                    }
                    break;
                }
        }
    }

    public void onPurchasesUpdated(List purchases) {
        BillingAdsFragment host = this.host;
        switch (kind) {
            case 0:
                {
                    // Only the first purchase, and its first product id, is used; other purchases
                    // in the list are not handled here. refreshUi runs even when the list is
                    // empty.
                    if (!purchases.isEmpty()) {
                        SubscriptionState.currentPurchaseId = ((Purchase) purchases.get(0)).getProducts().get(0);
                        host.handlePurchase(((Purchase) purchases.get(0)));
                        SharedPreferences.Editor e = host.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                        e.putString("currentPurchaseId", SubscriptionState.currentPurchaseId);
                        e.apply();
                    }
                    host.refreshUi();
                    break;
                }
            default:
                {
                    if (!purchases.isEmpty()) {
                        host.handlePurchase(((Purchase) purchases.get(0)));
                    }
                    host.refreshUi();
                    break;
                }
        }
    }

    // ---- Billing query listeners ----------------------------------
    // The catalog's products (kind 8), the purchases read at connection (kinds 1 and 2) and the
    // purchases read again by queryPurchases (kinds 0 and 4).
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        // The details list is copied and turned into offer rows without looking at the billing
        // result.
        onPurchasesLoaded(new ArrayList(productDetailsList));
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // Kinds 1 and 2 only record an active subscription. Every other kind hands the list to
        // onPurchasesUpdated, where only kind 0 also stores the product id.
        if (kind == 1 || kind == 2) {
            onSubscriptionsLoaded(new ArrayList(purchases));
        } else {
            onPurchasesUpdated(purchases);
        }
    }

    // ---- ActivityResultListener -----------------------------------
    @Override
    public void onActivityResult(Object result) {
        BillingAdsFragment host = this.host;
        // The result object is ignored; only kind decides what follows, and every kind other than
        // 5 and 6 requests a review.
        switch (kind) {
            case 5:
                host.showInterstitial();
                break;
            case 6:
                host.scheduleInternetCheck();
                break;
            default:
                host.requestReview();
                break;
        }
    }

    // ---- OnCompleteListener ---------------------------------------
    @Override
    public void onComplete(Task task) {
        BillingAdsFragment host = this.host;
        // A failed review-info task is ignored. Any exception while casting the result or
        // launching the flow, including a detached fragment in requireActivity(), is swallowed, so
        // no review appears.
        if (task.isSuccessful()) {
            try {
                // request completed successfully
                ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                Task<Void> flow = BillingAdsFragment.reviewManager.launchReviewFlow(host.requireActivity(), reviewInfo);
                flow.addOnCompleteListener(new app.callbacks.ShowCallback(9));
            } catch (Exception ignored) {
            }
        }
    }
}
