package consent;

/**
 * Stand-in for the User Messaging Platform's listener of a successful consent information update,
 * under the name the app's code uses.
 */
public interface ConsentUpdateListener {
    void onConsentInfoUpdateSuccess();
}
