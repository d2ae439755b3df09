package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The app's consent-form listener: once the form is dismissed, ads are requested.
 */
public interface AdLoadAction extends ConsentForm.OnConsentFormDismissedListener {
    void requestAds();

    @Override
    default void onConsentFormDismissed(FormError formError) {
        requestAds();
    }
}
