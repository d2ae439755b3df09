package app.databinding;

import android.view.View;

import views.ViewBindings;

/**
 * The name under which Predictions looks up its views: {@link ViewBindings}.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
