/* Stand-in for the consent SDK's privacy options requirement status (Google User Messaging Platform), under the name the app uses. */
package G3;

public enum g_2 {
    NOT_REQUIRED, REQUIRED
}
