package toolbox;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A request to the translation service; its JSON answer goes to the listener, its failure to the
 * error listener. method is a Volley Request.Method (1 is POST).
 */
public final class TranslateRequest extends JsonObjectRequest {
    public TranslateRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener, int method) {
        super(method, url, body, listener, errorListener);
    }
}
