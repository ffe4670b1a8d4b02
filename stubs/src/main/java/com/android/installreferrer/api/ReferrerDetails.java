/* Stand-in for com.android.installreferrer.api.ReferrerDetails (Install Referrer library). */
package com.android.installreferrer.api;

/**
 * Keeps only the referrer; the library's also carries timestamps.
 */
public class ReferrerDetails {
    private final String installReferrer;

    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
