/*
 * Closes the dialog when any of its buttons is clicked, whichever button it was.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
