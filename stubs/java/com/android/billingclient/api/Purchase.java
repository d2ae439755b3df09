package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's purchase: one purchased product, its token, the app's package name
 * and whether it was acknowledged.
 */
public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    private final String packageName;
    boolean acknowledged;

    Purchase(String productId, String purchaseToken, String packageName) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /** 1: purchased (the stand-in has no pending purchases). */
    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }
}
