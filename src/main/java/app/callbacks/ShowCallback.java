package app.callbacks;

/**
 * The app's merged lambda: one small callback for each case number that its callers pass.
 */
public final class ShowCallback {
    public final int type;

    public ShowCallback(int type) {
        this.type = type;
    }
}
