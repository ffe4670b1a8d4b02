// Stand-in for ML Kit's TranslateLanguage.fromLanguageTag under the name the downloaders use.
package language;

public final class LanguageCodes {
    public static String resolve(String languageTag) {
        return r4.a_2.a(languageTag);
    }
}
