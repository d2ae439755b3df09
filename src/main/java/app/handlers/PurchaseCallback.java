package app.handlers;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.List;

import state.AppState;

/**
 * Shared callback for the billing, activity-result and review listeners of
 * {@link BillingAdsFragment}; {@code kind} selects which branch runs.
 *
 * @noinspection unchecked, rawtypes
 */
public final class PurchaseCallback implements OnCompleteListener, results.ActivityResultListener {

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
        augmented.clear();
        java.util.Iterator it = purchases.iterator();
        while (it.hasNext()) {
            billing.ProductInfo product = (billing.ProductInfo) it.next();
            if (product.offers == null) continue;
            java.util.Iterator oIt = product.offers.iterator();
            String currentPeriod = "";
            while (oIt.hasNext()) {
                billing.OfferInfo originalOffer = (billing.OfferInfo) oIt.next();
                if (originalOffer.offerId != null && originalOffer.pricing.phases.size() > 1) {
                    String currentPrice = ((billing.PhaseInfo) originalOffer.pricing.phases.get(originalOffer.pricing.phases.size() - 1)).price;
                    currentPeriod = ((billing.PhaseInfo) originalOffer.pricing.phases.get(originalOffer.pricing.phases.size() - 1)).period;
                    java.util.Iterator pIt = originalOffer.pricing.phases.iterator();
                    while (pIt.hasNext()) {
                        billing.PhaseInfo nextPhase = (billing.PhaseInfo) pIt.next();
                        if (!nextPhase.period.equals(currentPeriod) && !nextPhase.price.equals(currentPrice)) {
                            augmented.add(new offers.OfferRow(product, originalOffer.basePlanId, currentPeriod, currentPrice, nextPhase.period, nextPhase.price));
                        }
                    }
                }
                if (originalOffer.offerId == null) {
                    billing.PhaseInfo phase = (billing.PhaseInfo) originalOffer.pricing.phases.get(0);
                    if (!currentPeriod.equals(phase.period)) augmented.add(new offers.OfferRow(product, originalOffer.basePlanId, phase.period, phase.price, phase.period, phase.price));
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
        switch (kind) {
            case 1:
                {
                    if (purchases != null && !purchases.isEmpty()) {
                        AppState.premium = true;
                        purchases.size();
                        SharedPreferences.Editor e = host.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                        e.putBoolean("everPaid", true);
                        e.apply();
                    }
                    break;
                }
            default:
                {
                    if (purchases != null && !purchases.isEmpty()) {
                        AppState.premium = true;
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
                    if (!purchases.isEmpty()) {
                        AppState.purchaseId = (String) ((Purchase) purchases.get(0)).a().get(0);
                        host.handlePurchase(((Purchase) purchases.get(0)));
                        SharedPreferences.Editor e = host.requireActivity().getSharedPreferences("prefss3u8893", 0).edit();
                        e.putString("currentPurchaseId", AppState.purchaseId);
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

    // ---- ActivityResultListener -----------------------------------
    @Override
    public void onActivityResult(Object result) {
        BillingAdsFragment host = this.host;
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
        if (task.isSuccessful()) {
            try {
                // request completed successfully
                ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                Task<Void> flow = BillingAdsFragment.reviewManager.a(host.requireActivity(), reviewInfo);
                flow.addOnCompleteListener(new callbacks.ShowCallback(9));
            } catch (Exception ignored) {
            }
        }
    }
}
