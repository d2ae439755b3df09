/*
 * Volley request that sends body as its text and parses the reply into a JSONArray. The method
 * number goes straight to Volley; for example, Request.Method.GET is 0 and POST is 1.
 */
package app.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Request with an optional text body whose answer is a JSON array.
 */
public class BodyRequest extends JsonRequest<JSONArray> {

    public BodyRequest(String url, String body, Response.Listener listener, Response.ErrorListener errorListener, int method) {
        super(method, url, body, listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to PROTOCOL_CHARSET.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success(new JSONArray(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // A bad charset or text that is not a JSON array reaches the error listener as a
            // ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
