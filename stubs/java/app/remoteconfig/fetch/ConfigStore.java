package app.remoteconfig.fetch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for Firebase Remote Config's settings store (minimum_fetch_interval_in_seconds).
 */
public final class ConfigStore {
    public final SharedPreferences prefs;

    public ConfigStore(Context context) {
        prefs = context.getSharedPreferences("remote_config_settings", 0);
    }
}
