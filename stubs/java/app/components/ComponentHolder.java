package app.components;

import android.app.ActivityThread;
import android.app.Application;

import app.remoteconfig.RemoteConfigComponent;

/**
 * Replacement for Firebase's component holder: holds the remote config replacement of the running
 * application, made anew for each application as a new process would make it.
 */
public final class ComponentHolder {
    private static ComponentHolder instance;
    private final Application application;
    private final RemoteConfigComponent remoteConfig;

    private ComponentHolder(Application application) {
        this.application = application;
        this.remoteConfig = new RemoteConfigComponent(application);
    }

    public static synchronized ComponentHolder getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new ComponentHolder(current);
        }
        return instance;
    }

    public Object get(Class type) {
        return remoteConfig;
    }
}
