/*
 * Runs after a Play services task succeeds and records the chosen retention flag in shared
 * preferences. The task's result is ignored.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RetentionSuccessListener implements OnSuccessListener {

    public final Context context;
    public final boolean retention;

    public RetentionSuccessListener(Context context, boolean retention) {
        this.context = context;
        this.retention = retention;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result carries no data, and the cast only checks that it is Void or null.
        Void ignored = (Void) obj;
        Context context = this.context;
        boolean retention = this.retention;
        SharedPreferences preferences = android.support.v4.media.session.a_2.Z(context);
        SharedPreferences.Editor edit = preferences.edit();
        // Stores the flag given at construction, not anything taken from the task result.
        edit.putBoolean("proxy_retention", retention);
        // apply writes in the background, so the method returns before the value is on disk.
        edit.apply();
    }
}
