/*
 * Drives the WatchLive fragment's WebView. It keeps navigation on the fragment's own url and
 * reports load errors in a Snackbar. When a page finishes, it hides the loading animation and
 * tells the fragment.
 */
package app.handlers;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnevan.WatchLive;

public final class LiveWebViewClient extends WebViewClient {

    public final WatchLive fragment;

    public LiveWebViewClient(WatchLive fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String req = request.getUrl().toString();
        // Returning true cancels navigation, so only a URL exactly equal to fragment.url loads. A
        // link to any other address is ignored, even one that differs only by a trailing slash.
        return !req.equals(fragment.url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        // On newer platforms this callback also fires for failed sub-resources, so one broken
        // image or script can show a Snackbar while the page itself loads.
        CharSequence temp = error.getDescription();
        WatchLive fragment = this.fragment;

        // -1: short duration
        Snackbar snackbar = Snackbar.make(fragment.binding.container, temp, -1);
        snackbar.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {

        WatchLive fragment = this.fragment;
        // Hidden on every finished page, including one that loaded with errors.
        fragment.binding.lottieView.setVisibility(View.GONE);

        fragment.onDataLoaded();
    }
}
