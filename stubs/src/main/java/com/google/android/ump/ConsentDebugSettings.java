/* Stand-in for the consent SDK's debug settings and their builder (Google User Messaging Platform). */
package com.google.android.ump;

import android.app.Activity;

public class ConsentDebugSettings {
    /**
     * The debug geography is dropped, so it has no effect here.
     */
    ConsentDebugSettings(int debugGeography) {
    }

    public static class Builder {
        public int debugMode;

        public Builder(Activity activity) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugMode);
        }
    }
}
