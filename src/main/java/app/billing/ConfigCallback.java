package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import app.handlers.BillingAdsFragment;
import app.handlers.PurchaseCallback;
import sure.bet.predictions.taibet.R;

/**
 * The app's merged billing callback; case 3: once the billing client is connected, the
 * subscription offers are loaded and the purchases owned are read again.
 */
public final class ConfigCallback implements BillingClientStateListener {

    public final BillingAdsFragment host;
    public final int kind;

    public ConfigCallback(BillingAdsFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // The screen that connected (the first one attached) may be gone by now: the screen shown
        // then takes the answers.
        BillingAdsFragment screen = host.isAdded() ? host : BillingAdsFragment.shownScreen;
        if (billingResult.getResponseCode() != 0 || screen == null) return;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : screen.getResources().getStringArray(R.array.subscription_product_ids)) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
        }
        BillingAdsFragment.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(), new PurchaseCallback(screen, 8));
        BillingAdsFragment.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchaseCallback(screen, 1));
        BillingAdsFragment.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchaseCallback(screen, 2));
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
