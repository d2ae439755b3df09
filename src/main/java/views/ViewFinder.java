package views;

import android.view.View;

/**
 * The name under which the offers screen looks up its views: {@link ViewBindings}.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
