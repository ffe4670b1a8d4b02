// Stand-in for ML Kit translate's model-key helper: forLanguage(language) is the key the language's
// model files are kept under.
package translation;

public final class ModelKeys {
    public static String forLanguage(String language) {
        return language;
    }
}
