package app.predictions;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Request whose only header is a fixed User-Agent.
 */
public final class PredictionRequest extends JsonArrayRequest {
   @Override
   public final Map getHeaders() {
      HashMap headers = new HashMap();
      headers.put("User-Agent", "sure.bet.predictions.taibet");
      return headers;
   }

   public PredictionRequest(String url, JSONArray body, Listener listener, ErrorListener errorListener, int method) {
      super(method, url, body, listener, errorListener);
   }
}
