// Stand-in for ML Kit's TranslateLanguage.fromLanguageTag under the name the phrase list uses.
package translateapi;

public final class LanguageTags {
    public static String fromTag(String languageTag) {
        return r4.a_2.a(languageTag);
    }
}
