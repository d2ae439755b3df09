/*
 * Receives a translation reply for the transfers fragment and stores the text through saveBody. It
 * falls back to the untranslated text when the reply can't be read or the request fails.
 */
package app.handlers;

import android.text.Html;

import com.android.volley.VolleyError;
import com.zalnevan.TransfersF;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TranslationCallback implements Response.Listener, Response.ErrorListener {

    public final TransfersF fragment;
    public final String fallbackText;

    public TranslationCallback(TransfersF fragment, String fallbackText) {
        this.fragment = fragment;
        this.fallbackText = fallbackText;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject response2 = (JSONObject) response;
        int i = TransfersF.unsetValue;
        TransfersF fragment = this.fragment;

        fragment.getClass();
        try {
            JSONObject data = response2.getJSONObject("data");
            JSONArray array = data.getJSONArray("translations");
            // Only the first translation is used; an empty array throws JSONException and takes
            // the fallback path.
            JSONObject object = array.getJSONObject(0);

            String translatedText = object.getString("translatedText");
            // Underscores become <br/> so that Html.fromHtml turns them into line breaks. fromHtml
            // also decodes HTML entities, and toString drops any styling.
            translatedText = translatedText.replaceAll("_", "<br/>");
            fragment.saveBody(Html.fromHtml(translatedText, Html.FROM_HTML_MODE_LEGACY).toString());

        } catch (JSONException e) {
            fragment.saveBody(fallbackText);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = TransfersF.unsetValue;
        TransfersF fragment = this.fragment;
        // Any network or server error keeps the original text.
        fragment.saveBody(fallbackText);
    }
}
