package app.alerts;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * What an {@link app.dialogs.AlertDialogBuilder} puts into its dialog; callers set the fields
 * directly. A dialog is cancelable unless told otherwise.
 */
public class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
