package app.remoteconfig.fetch;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * Replacement for Firebase Remote Config's fetch: GETs the JSON object of key/values from the URL
 * that the manifest's meta-data REMOTE_CONFIG_URL names, with the given headers, and keeps it as
 * the fetched values. Values fetched less than the minimum interval ago are used again.
 */
public final class FetchCallable implements Continuation<JSONObject, Task<JSONObject>> {
    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public FetchCallable(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<JSONObject> then(Task<JSONObject> cached) throws Exception {
        if (cached.getResult() != null && System.currentTimeMillis() - fetcher.lastFetchTime < minimumFetchIntervalInSeconds * 1000) {
            return cached;
        }
        Context context = fetcher.context;
        String url = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("REMOTE_CONFIG_URL");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        JSONObject values;
        try (InputStream in = connection.getInputStream()) {
            values = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        fetcher.lastFetchTime = System.currentTimeMillis();
        Task<JSONObject> fetched = Tasks.forResult(values);
        fetcher.fetchedConfigs.set(fetched);
        return fetched;
    }
}
