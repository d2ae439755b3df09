package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent request parameters (the SDK is not available
 * here): the stand-in consent check reads none of them.
 */
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
