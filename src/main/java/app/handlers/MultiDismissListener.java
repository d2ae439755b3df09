/*
 * Lets many dialogs share one click handler that closes them; the kind passed to the constructor
 * only matters when it is 7, which ignores the click.
 */
package app.handlers;

import android.content.DialogInterface;

/**
 * Dialog button handler that dismisses the dialog; {@code kind} 7 leaves it open.
 */
public final class MultiDismissListener implements DialogInterface.OnClickListener {

    /**
     * Any int is accepted, and values without their own case fall to default.
     */
    public final int kind;

    public MultiDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases 0 to 6, 8, 9 and default all dismiss, so every kind except 7 behaves the same, and
        // a new kind also dismisses unless it gets its own case.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
