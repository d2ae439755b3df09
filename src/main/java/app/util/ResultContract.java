/*
 * Builds an Intent from an input and parses an activity result into output; the default
 * synchronous result is null after a context check.
 */
package app.util;

import checks.ArgumentChecks;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public EqualityFilter getSynchronousResult(Context context, Object input) {
        ArgumentChecks.checkNotNull(context, "context");
        return null;
    }
}
