package app.remoteconfig.fetch;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Replacement for Firebase Remote Config's fetch handler: what FetchCallable needs to fetch the
 * values and keep them in fetchedConfigs.
 */
public final class ConfigFetcher {
    /** Twelve hours, Firebase's default. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;
    public final ConfigStore store;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final AtomicReference<Task<JSONObject>> fetchedConfigs;
    public final Executor executor;
    final Context context;
    long lastFetchTime;

    public ConfigFetcher(Context context, AtomicReference<Task<JSONObject>> fetchedConfigs, Executor executor) {
        this.context = context;
        this.store = new ConfigStore(context);
        this.fetchedConfigs = fetchedConfigs;
        this.executor = executor;
    }
}
