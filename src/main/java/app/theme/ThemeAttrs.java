package app.theme;

/**
 * Holds a single id, so index 0 addresses that attribute.
 */
public abstract class ThemeAttrs {
    // Styleable attribute ids
    public static final int[] attrIds = {2130968983};
}
