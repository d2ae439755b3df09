package util;

/**
 * Joins strings in order, as the row texts are built.
 */
public final class Texts {
    private Texts() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
