/*
 * Passes the URL, method, both listeners and the timeout straight to `BodyRequest`, and adds a
 * fixed User-Agent header to every call this request sends.
 */
package app.predictions;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import app.requests.BodyRequest;

import java.util.HashMap;
import java.util.Map;

public final class PredictionRequest extends BodyRequest {
   @Override
   public final Map getHeaders() {
      HashMap headers = new HashMap();
      headers.put("User-Agent", "sure.bet.predictions.taibet");
      return headers;
   }

   public PredictionRequest(String url, String method, Listener listener, ErrorListener errorListener, int timeout) {
      super(url, method, listener, errorListener, timeout);
   }
}
