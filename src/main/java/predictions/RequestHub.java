package predictions;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley queue, made on first use from the application context. It is built as
 * Volley.newRequestQueue builds it on current devices (HurlStack), without the Volley class, whose
 * legacy Apache HTTP branch cannot be loaded where that library is absent (Robolectric).
 */
public final class RequestHub {
    private static RequestQueue queue;

    private RequestHub() {
    }

    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
            queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
