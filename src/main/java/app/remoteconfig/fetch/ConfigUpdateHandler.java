package app.remoteconfig.fetch;

import com.welnonex.FirstPage;

/**
 * FirstPage's listener for real-time remote config updates. The remote config replacement sends
 * none, so it has nothing to do.
 */
public final class ConfigUpdateHandler {
    public ConfigUpdateHandler(FirstPage page, int kind) {
    }
}
