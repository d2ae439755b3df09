package app.predictions;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/**
 * Checks that a purchase was made for this app: its package name is the app's own.
 */
public final class PurchaseVerifier implements Callable<Boolean> {

    public final Purchase purchase;
    public final String packageName;

    public PurchaseVerifier(Purchase purchase, String packageName) {
        this.purchase = purchase;
        this.packageName = packageName;
    }

    @Override
    public final Boolean call() {
        return packageName.equals(purchase.getPackageName());
    }
}
