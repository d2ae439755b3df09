package layouts;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The loading/empty state included in a list block: shown until the list has items.
 */
public final class EmptyViewBinding {
    public final LinearLayout container;

    private EmptyViewBinding(LinearLayout container) {
        this.container = container;
    }

    public static EmptyViewBinding bind(View view) {
        return new EmptyViewBinding((LinearLayout) view);
    }
}
