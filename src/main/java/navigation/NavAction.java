package navigation;

import nav.Result;

/**
 * A navigation action with its arguments, under the name the tip dialog's click handler uses.
 */
public final class NavAction extends Result {
    public NavAction(int actionId) {
        super(actionId);
    }
}
