package ads;

/**
 * Switches read before an app-open ad loads: ads load only while both are off.
 */
public final class AdFlags {
    public static boolean adsDisabled;
    public static boolean adsSuspended;

    private AdFlags() {
    }
}
