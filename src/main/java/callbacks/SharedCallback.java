package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * Activity-result callbacks picked by kind. Kind 19 receives the answer to the main screen's
 * notification-permission request; the screen works the same either way, so the answer is only
 * logged.
 */
public final class SharedCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public SharedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        android.util.Log.i("SharedCallback", "kind " + kind + " permission granted: " + granted);
    }
}
