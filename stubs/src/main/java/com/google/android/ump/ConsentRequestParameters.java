/* Stand-in for the consent SDK's request parameters and their builder (Google User Messaging Platform). */
package com.google.android.ump;

public class ConsentRequestParameters {
    public ConsentRequestParameters(Builder builder) {
    }

    public static class Builder {
        public ConsentDebugSettings debugSettings;

        public Builder(int flags, boolean tagForUnderAgeOfConsent) {
        }
    }
}
