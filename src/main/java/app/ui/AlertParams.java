package app.ui;

import android.content.Context;

import app.alerts.DialogParams;

/**
 * The params of a {@link app.dialogs.DialogBuilder}: {@link DialogParams} under the name its callers
 * read.
 */
public final class AlertParams extends DialogParams {
    public AlertParams(Context context) {
        super(context);
    }
}
