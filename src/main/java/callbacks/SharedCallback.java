/*
 * Accepts the boolean result of an activity-result permission request and ignores it; nothing is
 * stored or shown.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the answer to the main screen's notification-permission request (kind 19). The screen
 * works the same either way, so there is nothing to do with it.
 */
public final class SharedCallback implements ActivityResultCallback<Boolean> {
    public SharedCallback(int kind) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
