/*
 * An empty completion hook: execute returns at once for every kind, and the kind is not kept.
 */
package chat;

/**
 * Told when the conversation screen's reverse translator has finished downloading, or has
 * failed to. The screen's own dialog is closed before that download starts, so kind 1, the only
 * kind used, has nothing left to do.
 */
public final class ChatCallback {
    public ChatCallback(int kind) {
    }

    public void execute() {
    }
}
