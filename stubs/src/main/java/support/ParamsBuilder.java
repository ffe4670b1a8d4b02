/* Stand-in for the consent SDK's request parameters builder (Google User Messaging Platform), under the name the app uses. */
package support;

import consent.DebugSettings;

public class ParamsBuilder {
    public DebugSettings debugSettings;

    public ParamsBuilder(int flags, boolean tagForUnderAgeOfConsent) {
    }
}
