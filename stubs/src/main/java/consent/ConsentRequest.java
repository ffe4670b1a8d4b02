/* Stand-in for the consent SDK's request parameters (Google User Messaging Platform), under the name the app uses. */
package consent;

import support.ParamsBuilder;

public class ConsentRequest {
    public ConsentRequest(ParamsBuilder builder) {
    }
}
