/*
 * Keeps a fixed original text plus a mutable translation, which starts empty, and a saved flag,
 * which starts false.
 */
package translate.voice.photo.camera.languagetranslator.model;

public final class TextState {
    public final String original;
    public String translated;
    public boolean saved;

    public TextState(String original) {
        this.original = original;
        this.translated = "";
        this.saved = false;
    }
}
