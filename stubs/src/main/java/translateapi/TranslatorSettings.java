// Stand-in for ML Kit's TranslatorOptions under the name the phrase list uses.
package translateapi;

public class TranslatorSettings extends r4.d_2 {
    public TranslatorSettings(String source, String target) {
        super(source, target);
    }
}
