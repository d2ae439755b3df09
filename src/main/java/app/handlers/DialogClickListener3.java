/*
 * One dialog click listener shared by three screens, chosen by n. Mode 0 subscribes the
 * Predictions screen to the topic held in note, mode 1 does the same for Tips, and any other mode
 * opens note as a URI from FirstPage. Each mode dismisses the dialog first. The owner must be the
 * type its mode expects, or the cast throws ClassCastException.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.welnonex.FirstPage;
import com.zalnevan.Predictions;
import com.zalnevan.Tips;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final String note;
    public final Object owner;
    public final int n;

    public DialogClickListener3(Object fragment, String value, int n) {
        this.n = n;
        this.owner = fragment;
        this.note = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (n) {
            case 0:
                Object obj = this.owner;
                String str = this.note;
                int i = Predictions.DEFAULT_POSITION;
                Predictions predictions = (Predictions) obj;
                predictions.getClass();
                dialog.dismiss();
                // Predictions' root binding view is the view that subscribeToTopic receives.
                predictions.subscribeToTopic((CoordinatorLayout) predictions.binding.root, str);
                break;
            case 1:
                Object obj1 = this.owner;
                String str1 = this.note;
                int i2 = Tips.defaultState;
                Tips tips = (Tips) obj1;
                tips.getClass();
                dialog.dismiss();
                tips.subscribeToTopic(tips.binding.root, str1);
                break;
            default:
                Object activity = this.owner;
                String uri = this.note;
                int i1 = FirstPage.REQUEST_CODE;
                FirstPage firstPage = (FirstPage) activity;
                firstPage.getClass();
                dialog.dismiss();
                try {
                    // A URI that no activity can open, or any other failure, is ignored and the
                    // dialog stays dismissed.
                    firstPage.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
                } catch (Exception ignored) {
                }
        }
    }
}
