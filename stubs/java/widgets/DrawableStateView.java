package widgets;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for a library view whose queued drawable-state refresh runs as ScheduledTask's case 6
 * (merged there by the shrinker). Nothing in the app creates one.
 */
public class DrawableStateView extends View {
    public Runnable pendingStateUpdate;

    public DrawableStateView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
