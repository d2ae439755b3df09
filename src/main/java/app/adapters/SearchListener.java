package app.adapters;

/**
 * The screen that a TipsAdapter reports its taps to (Tips).
 */
public interface SearchListener {
}
