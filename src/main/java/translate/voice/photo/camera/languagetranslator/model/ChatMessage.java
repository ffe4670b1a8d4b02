/*
 * Immutable value for one conversation entry; each field is set once in the constructor and read
 * directly.
 */
package translate.voice.photo.camera.languagetranslator.model;

/**
 * One line of the conversation: which side spoke (0 or 1), what was heard, and its translation.
 * A tap reads text aloud with the engine of the speaker's own language.
 */
public final class ChatMessage {
    public final int sender;
    public final String text;
    public final String translation;

    public ChatMessage(int sender, String text, String translation) {
        this.sender = sender;
        this.text = text;
        this.translation = translation;
    }
}
