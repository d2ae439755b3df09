package app.remoteconfig;

import android.content.Context;

/**
 * Replacement for Firebase Remote Config's component: holds the one remote config of the app.
 */
public final class RemoteConfigComponent {
    private final RemoteConfig config;

    public RemoteConfigComponent(Context context) {
        config = new RemoteConfig(context);
    }

    public RemoteConfig getDefault() {
        return config;
    }
}
