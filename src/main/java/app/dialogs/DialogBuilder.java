package app.dialogs;

import android.content.Context;

import app.ui.AlertParams;

/**
 * {@link AlertDialogBuilder} under the name FirstPage uses; its params are {@link AlertParams}.
 */
public final class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(new AlertParams(context));
    }
}
