package nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * A navigation action of the graph with the arguments that go with it (none unless a caller adds
 * them).
 */
public class Result implements NavDirections {
    public final int actionId;
    public final Bundle arguments = new Bundle();

    public Result(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
