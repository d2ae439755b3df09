/*
 * Starts the background ad load for a FirstPage once consent allows ad requests. The page's shared
 * consentRequested flag lets only the first call that gets through start the thread.
 */
package app.openad;

import com.welnonex.FirstPage;

import consent.AdLoadAction;
import app.background.AdLoadTask;

public final class AdLauncher implements AdLoadAction {
    public final FirstPage page;

    @Override
    public final void requestAds() {
        FirstPage context = this.page;
        // getAndSet runs only when ads may be requested, so a call made before consent leaves the
        // flag false and a later call can still start the load.
        if (context.consentInfo.canRequestAds() && !context.consentRequested.getAndSet(true)) {
            new Thread(new AdLoadTask(context, 1)).start();
        }
    }

    public AdLauncher(FirstPage activity) {
        this.page = activity;
    }
}
