package app.widgets;

import android.view.View;

/**
 * Binding of a small card included in a screen (its root view); the number says which card.
 */
public class CardViewBinding {
    public final View root;

    public CardViewBinding(View root, int card) {
        this.root = root;
    }
}
