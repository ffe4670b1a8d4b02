/*
 * An immutable pair of a name and an int value.
 */
package translate.voice.photo.camera.languagetranslator.model;

public final class NamedCode {
    public final String name;
    public final int value;

    public NamedCode(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
