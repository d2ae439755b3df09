package app.components;

import android.content.Context;

import androidx.startup.Initializer;

import app.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.List;

/**
 * Replacement for Firebase's component holder: made with the application by androidx.startup (see
 * the manifest), it holds the remote config replacement of this process.
 */
public final class ComponentHolder implements Initializer<ComponentHolder> {
    private static ComponentHolder instance;
    private RemoteConfigComponent remoteConfig;

    public static ComponentHolder getInstance() {
        return instance;
    }

    public Object get(Class type) {
        return remoteConfig;
    }

    @Override
    public ComponentHolder create(Context context) {
        remoteConfig = new RemoteConfigComponent(context.getApplicationContext());
        instance = this;
        return this;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
