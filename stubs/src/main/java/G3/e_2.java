/* Stand-in for the consent SDK's info-update failure listener (Google User Messaging Platform), under the name the app uses. */
package G3;

public interface e_2 {
    void onConsentInfoUpdateFailure(i formError);
}
