/* Stand-in for the consent SDK's debug settings builder (Google User Messaging Platform), under the name the app uses. */
package consent;

import android.app.Activity;

public class DebugSettingsBuilder {
    public int debugMode;

    public DebugSettingsBuilder(Activity activity) {
    }

    public DebugSettings build() {
        return new DebugSettings(debugMode);
    }
}
