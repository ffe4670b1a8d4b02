/* Stand-in for the consent SDK's form-dismissed listener (Google User Messaging Platform), under the name the app uses. */
package G3;

public interface c_2 {
    void a(i formError);
}
