package app.openad;

import com.welnonex.FirstPage;

import app.background.AdLoadTask;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class AdLauncher implements ConsentForm.OnConsentFormDismissedListener {
    public final FirstPage page;

    public final void requestAds() {
        FirstPage context = this.page;
        // getAndSet(true) starts the load thread at most once, even if several consent paths call
        // this.
        if (context.consentInfo.canRequestAds() && !context.consentRequested.getAndSet(true)) {
            new Thread(new AdLoadTask(context, 1)).start();
        }
    }

    /** The consent form closed, or none was needed: ads load if consent allows them. */
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        requestAds();
    }

    public AdLauncher(FirstPage activity) {
        this.page = activity;
    }
}
