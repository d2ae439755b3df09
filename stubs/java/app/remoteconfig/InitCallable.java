package app.remoteconfig;

import java.util.concurrent.Callable;

/**
 * Replacement for Firebase Remote Config's initialization: the values live in memory, so there is
 * nothing to load.
 */
public final class InitCallable implements Callable<Object> {
    public InitCallable(RemoteConfig config, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
