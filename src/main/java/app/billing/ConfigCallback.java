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
        if (billingResult.getResponseCode() != 0 || !host.isAdded()) return;
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : host.getResources().getStringArray(R.array.subscription_product_ids)) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("subs").build());
        }
        BillingAdsFragment.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(), new PurchaseCallback(host, 8));
        BillingAdsFragment.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchaseCallback(host, 1));
        BillingAdsFragment.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchaseCallback(host, 2));
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
