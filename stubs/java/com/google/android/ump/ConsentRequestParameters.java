package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent request parameters (the stand-in consent
 * check reads none of them).
 */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
