package com.android.billingclient.api;

/** The tests' access to the billing stand-in's test-only switch (package-private there). */
public final class BillingStandIn {
    private BillingStandIn() {
    }

    /** Paid: the stand-in owns a subscription and a purchase flow ends with it; else unpaid. */
    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
        BillingClient.ownedPurchase = null;
    }

    /** Whether the app acknowledged the stand-in's purchase. */
    public static boolean acknowledged() {
        return BillingClient.ownedPurchase != null && BillingClient.ownedPurchase.isAcknowledged();
    }
}
