/*
 * Serves several FirstPage startup callbacks, with kind choosing what onComplete does. Kind 1
 * fetches all configs when the task succeeded. Any other kind reads remote config to show either
 * the update dialog or the alert dialog. An activity result sets up remote config. A consent info
 * update either starts the ad load through AdLauncher or first shows the consent form, with that
 * same launcher as its follow-up.
 */
package app.openad;

import androidx.activity.result.ActivityResult;

import com.welnonex.FirstPage;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import results.ActivityResultListener;

public final class StartupCheck implements ActivityResultListener, OnCompleteListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final FirstPage page;

    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int requestCode = FirstPage.REQUEST_CODE;
        this.page.setupRemoteConfig();
    }

    @Override
    public void onComplete(Task task) {
        FirstPage activity = this.page;
        switch (this.kind) {
            case 1:
                int requestCode2 = FirstPage.REQUEST_CODE;
                activity.getClass();
                // A failed task ends here, and no config is fetched.
                if (task.isSuccessful()) {
                    activity.fetchAllConfigs();
                    return;
                }
                return;
            default:
                int requestCode = FirstPage.REQUEST_CODE;
                activity.getClass();
                try {
                    // When is_update is false, the alert dialog is shown instead, whatever
                    // latest_version holds.
                    if (activity.remoteConfig.getBoolean("is_update")) {
                        String latestVersion = activity.remoteConfig.getString("latest_version");
                        // Above "5.5.6" part by part, a latest_version of "5.5.7" or "6.0" shows the
                        // update dialog.
                        String currentVersion = "5.5.6";
                        // Versions are compared part by part as plain numbers, a missing part as 0.
                        if (compareVersions(currentVersion, latestVersion) < 0) {
                            activity.showUpdateDialog(latestVersion);
                        }
                    } else {
                        activity.showAlertDialog();
                    }
                    return;
                } catch (Exception ex) {
                    // Reached when reading config or comparing versions throws, as with a
                    // latest_version of "5.x". No dialog is shown then.
                    return;
                }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int requestCode = FirstPage.REQUEST_CODE;
        FirstPage activity = this.page;
        activity.getClass();
        AdLauncher adLoadAction = new AdLauncher(activity);
        // Consent is read again through UserMessagingPlatform here, while requestAds checks the
        // page's own consentInfo.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            adLoadAction.requestAds();
        } else {
            // Consent is still needed: load and show the consent form first.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, adLoadAction);
        }
    }

    /**
     * Below zero when version is below other ("5.5.6" is below "5.5.10" and "6.0"); a non-numeric
     * part throws.
     */
    static int compareVersions(String version, String other) {
        // split takes a regular expression, so the dot is escaped; "5.5.6" yields three parts.
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }

    public StartupCheck(FirstPage firstPage, int i) {
        this.kind = i;
        this.page = firstPage;
    }
}
