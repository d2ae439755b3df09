package app.text;

/**
 * Joins strings end to end.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
