package text;

/**
 * Text joining helper: a builder that starts with the two parts, for callers to append more.
 */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder join(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
