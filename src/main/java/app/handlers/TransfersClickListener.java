/*
 * One click handler for the transfers screen, chosen by mode. Mode 0 goes back, mode 1 shows
 * today's transfers, and mode 2 steps to the day before the current date. Any other value opens
 * the fragment's link in an outside app.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalnevan.TransfersF;

import java.util.Date;

public final class TransfersClickListener implements View.OnClickListener {

    public final int mode;
    public final TransfersF fragment;

    public TransfersClickListener(TransfersF fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        TransfersF fragment = this.fragment;

        switch (mode) {

            case 0:

                int i = TransfersF.unsetValue;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;

            case 1:

                i = TransfersF.unsetValue;
                fragment.getClass();
                fragment.showDateState(new Date());
                break;

            case 2:

                Date cr = fragment.currentDate;
                if (cr == null)
                    cr = new Date();
                // 86400000 ms is 24 hours. With no current date yet, the step counts back from
                // now.
                long last = cr.getTime() - 86400000L;
                fragment.showDateState(new Date(last));
                break;

            default:

                i = TransfersF.unsetValue;
                fragment.getClass();
                try {
                    // Failures such as no app able to open the link (ActivityNotFoundException) or
                    // a null link are swallowed, so the click does nothing.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fragment.link)));
                } catch (Exception ignored) {}
        }
    }
}
