package app.billing;

/**
 * The app's subscription and ad state, read by every screen. MyApplication and BaseActivity load
 * the flags from the preferences "prefss3u8893"; the billing code sets them when purchases are
 * found or lost.
 */
public final class SubscriptionState {
    public static boolean isSubActive;
    public static boolean everPaid;
    public static String currentPurchaseId;
    public static boolean adsDisabled;
    /** Read before an app-open ad loads: ads load only while this and adsDisabled are off. */
    public static boolean adsSuspended;

    private SubscriptionState() {
    }
}
