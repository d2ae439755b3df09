/*
 * Collects dialog settings in a DialogParams, then builds and shows an AppCompat AlertDialog from
 * them in one call. The two button setters return this so calls chain; fields without a setter,
 * such as title, message or view, are written on params directly. The protected constructor lets a
 * subclass supply its own params type.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.alerts.DialogParams;

/**
 * The app's alert dialog builder: collects the params, then shows them as an AppCompat alert
 * dialog. DialogBuilder is the same under the name FirstPage uses.
 */
public class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        this(new DialogParams(context));
    }

    /**
     * DialogBuilder passes AlertParams here; the object is kept as given, so whatever is written
     * to it is what show reads.
     */
    protected AlertDialogBuilder(DialogParams params) {
        this.params = params;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    /**
     * Every param is handed over, unset ones included, and cancelable is true unless set
     * otherwise; each call builds and shows a new dialog.
     */
    public AlertDialog show() {
        return new AlertDialog.Builder(params.context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setIcon(params.icon)
                .setView(params.view)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                .setNeutralButton(params.neutralButtonText, params.neutralButtonListener)
                .show();
    }
}
