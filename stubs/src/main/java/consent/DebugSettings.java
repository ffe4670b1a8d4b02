/* Stand-in for the consent SDK's debug settings (Google User Messaging Platform), under the name the app uses. */
package consent;

public class DebugSettings {
    DebugSettings(int debugGeography) {
    }
}
