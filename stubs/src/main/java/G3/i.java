/* Stand-in for the consent SDK's form error (Google User Messaging Platform), under the name the app uses; the app only passes it on. */
package G3;

public class i {
}
