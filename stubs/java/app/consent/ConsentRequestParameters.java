package app.consent;

/**
 * Stand-in for the User Messaging Platform's builder of consent request parameters, under the name
 * the app's code uses (the stand-in consent check reads none of them).
 */
public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;
}
