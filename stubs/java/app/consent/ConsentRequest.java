package app.consent;

/**
 * Stand-in for the User Messaging Platform's consent request parameters, built from the builder
 * (the stand-in consent check reads none of them).
 */
public final class ConsentRequest {
    public ConsentRequest(ConsentRequestParameters builder) {
    }
}
