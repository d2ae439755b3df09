package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's client (the real library cannot be had here). It answers unpaid: the
 * connection is set up, the products come from the catalog file {@code billing-catalog.json} on the
 * class path, no purchase is owned and a purchase flow ends cancelled. Listeners are called on the
 * main thread, as the real client does.
 *
 * <p>Test-only switch: {@link #paid} is package-private and only code among the tests sets it. While
 * it is set, one subscription (the catalog's first product) is owned and a purchase flow ends with
 * that purchase, unacknowledged until {@link #acknowledgePurchase} is called.
 */
public class BillingClient {
    static boolean paid;
    static Purchase ownedPurchase;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always reports setup as OK, code 0, on the next turn of the main loop and never calls
        // onBillingServiceDisconnected, whereas Play Billing's setup can end with an error code.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(0, "")));
    }

    /**
     * Matches products against the catalog file, read again on every query, rather than against
     * Google Play.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : catalog()) {
            for (QueryProductDetailsParams.Product product : params.products) {
                if (product.productId.equals(details.getProductId()) && product.productType.equals(details.productType)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(BillingResult.of(0, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        Purchase purchase = owned();
        if (purchase != null && params.productType.equals("subs")) {
            owned.add(purchase);
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(0, ""), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = owned();
        if (purchase == null) {
            mainHandler.post(() -> listener.onPurchasesUpdated(BillingResult.of(1, "User canceled"), null));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(BillingResult.of(0, ""), Collections.singletonList(purchase)));
        }
        return BillingResult.of(0, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned();
        if (purchase != null && purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
            purchase.acknowledged = true;
            mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.of(0, "")));
        } else {
            mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.of(8, "Item not owned")));
        }
    }

    private Purchase owned() {
        if (!paid) {
            return null;
        }
        if (ownedPurchase == null) {
            ownedPurchase = new Purchase(catalog().get(0).getProductId(), "stand-in-token", context.getPackageName());
        }
        return ownedPurchase;
    }

    static List<ProductDetails> catalog() {
        List<ProductDetails> products = new ArrayList<>();
        try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream("billing-catalog.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                products.add(new ProductDetails(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing-catalog.json", e);
        }
        return products;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds with no listener and whether or not enablePendingPurchases was called, whereas
         * Play Billing's build throws IllegalArgumentException in both cases.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
