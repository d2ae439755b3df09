package requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zalnevan.TransfersF;

import gossip.Gossip;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * The day's gossip feed: one JSON object with siku (yyyyMMdd), title, body and, when the entry has
 * an action, button_text and link. The entry, or null when the request or its parsing fails, goes
 * to TransfersF.postResult.
 */
public final class FeedRequest extends Request<Gossip> {
    public final TransfersF fragment;

    public FeedRequest(String url, Response.ErrorListener errorListener, TransfersF fragment) {
        super(Method.GET, url, errorListener);
        this.fragment = fragment;
    }

    @Override
    protected Response<Gossip> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject json = new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            Gossip gossip = new Gossip();
            gossip.siku = json.getString("siku");
            gossip.title = json.getString("title");
            gossip.body = json.getString("body");
            gossip.buttonText = json.optString("button_text", null);
            gossip.link = json.optString("link", null);
            return Response.success(gossip, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException | UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Gossip response) {
        fragment.postResult(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        // With no new entry the fragment falls back to the cached one or the empty state.
        fragment.postResult(null);
    }
}
