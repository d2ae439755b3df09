package app.views;

import android.view.View;

import views.ViewBindings;

/**
 * The view lookup under the name Tips and the home screen read; it is views.ViewBindings' lookup.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
