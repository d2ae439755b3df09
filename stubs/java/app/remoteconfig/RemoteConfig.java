package app.remoteconfig;

import android.content.Context;

import app.listeners.ListenerRegistry;
import app.remoteconfig.fetch.ConfigFetcher;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Replacement for Firebase Remote Config: the values are a JSON object fetched over HTTP from the
 * URL that the manifest's meta-data REMOTE_CONFIG_URL names, kept in memory. fetchTask holds the
 * last fetched values, activateTask the active ones that getString and getBoolean answer from
 * ("" and false for a key they lack).
 */
public final class RemoteConfig {
    public final Executor executor = Executors.newCachedThreadPool();
    public final AtomicReference<Task<JSONObject>> fetchTask = new AtomicReference<>(Tasks.forResult(null));
    public final AtomicReference<Task<JSONObject>> activateTask = new AtomicReference<>(Tasks.forResult(null));
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public final ConfigFetcher fetcher;

    public RemoteConfig(Context context) {
        fetcher = new ConfigFetcher(context, fetchTask, executor);
    }

    public String getString(String key) {
        JSONObject values = activateTask.get().getResult();
        return values == null ? "" : values.optString(key, "");
    }

    public boolean getBoolean(String key) {
        JSONObject values = activateTask.get().getResult();
        return values != null && values.optBoolean(key, false);
    }
}
