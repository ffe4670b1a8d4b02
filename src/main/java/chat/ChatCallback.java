package chat;

import android.util.Log;

/**
 * Told when the conversation screen's reverse translator has finished downloading, or has
 * failed to. The screen's own dialog is closed before that download starts, so kind 1, the only
 * kind used, only records the outcome.
 */
public final class ChatCallback {
    public final int kind;

    public ChatCallback(int kind) {
        this.kind = kind;
    }

    public void execute() {
        Log.d("ChatCallback", "conversation model download finished, kind " + kind);
    }
}
