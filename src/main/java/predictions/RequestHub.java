/*
 * Keeps one lazily built Volley request queue for the whole process.
 */
package predictions;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley queue, made and started on first use (HTTP through HttpURLConnection).
 */
public final class RequestHub {
    private static RequestQueue queue;

    private RequestHub() {
    }

    /**
     * The method is synchronized, so two callers arriving at once still build only one queue.
     */
    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            // The cache directory comes from the application context rather than the caller's.
            File cache = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cache), new BasicNetwork(new HurlStack()));
            // Requests added before start would not be dispatched.
            queue.start();
        }
        return queue;
    }
}
