package player;

import android.widget.FrameLayout;
import android.webkit.WebView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the watch_live layout: the root, the loading animation and the stream's WebView.
 */
public final class LiveBinding {
    public final FrameLayout container;
    public final LottieAnimationView lottieView;
    public final WebView webView;

    // The last argument is the shrinker's merged-binding kind; this layout has only the one.
    public LiveBinding(FrameLayout container, LottieAnimationView lottieView, WebView webView, int kind) {
        this.container = container;
        this.lottieView = lottieView;
        this.webView = webView;
    }
}
