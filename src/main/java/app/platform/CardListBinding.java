package app.platform;

import android.view.View;

import app.widgets.CardViewBinding;

/**
 * The small card binding under the name the home screen reads for its second card.
 */
public final class CardListBinding extends CardViewBinding {
    public CardListBinding(View root, int card) {
        super(root, card);
    }
}
