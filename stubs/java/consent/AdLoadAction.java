package consent;

/**
 * Stand-in for the User Messaging Platform's listener of a dismissed consent form, under the name
 * the app's code uses: once the form is gone, ads may be requested.
 */
public interface AdLoadAction {
    void requestAds();
}
