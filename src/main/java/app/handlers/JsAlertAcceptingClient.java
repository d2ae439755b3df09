/*
 * Confirms every JavaScript alert() at once and returns true, so the WebView shows no dialog and
 * the page continues immediately.
 */
package app.handlers;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class JsAlertAcceptingClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        result.confirm();
        return true;
    }
}
