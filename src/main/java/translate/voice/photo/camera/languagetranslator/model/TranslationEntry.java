/*
 * Holds a fixed code, name and hint; useCount starts at 0 and is the only field that can change.
 */
package translate.voice.photo.camera.languagetranslator.model;

public final class TranslationEntry {
    public final String code;
    public final String name;
    public int useCount;
    public  final String hint;

    public TranslationEntry(String code, String name, String hint) {
        this.code = code;
        this.name = name;
        this.hint = hint;
        this.useCount = 0;
    }
}
