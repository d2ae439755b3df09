package app.promo;

/**
 * One of the promoted apps that BaseActivity fetches from APPS_URL (a JSON array of objects with
 * "packageName"); Predictions opens one at random in the store.
 */
public final class PromotedApp {
    public final String packageName;

    public PromotedApp(String packageName) {
        this.packageName = packageName;
    }
}
