package app.handlers;

import android.Manifest;
import android.content.DialogInterface;

import com.zalnevan.WatchLive;

/**
 * The app's merged dialog-button lambda (the shrunk {@code presenter.j} at its call site); 3, the
 * OK of WatchLive's rationale dialog, asks for the wake lock permission.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final WatchLive fragment;

    // kind is the merged lambda's case; the build calls only 3.
    public PermissionDialogListener(WatchLive fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.permissionLauncher.launch(Manifest.permission.WAKE_LOCK);
    }
}
