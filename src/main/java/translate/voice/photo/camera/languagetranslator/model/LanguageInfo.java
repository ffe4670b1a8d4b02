/*
 * Pairs a display label with the Locale it stands for; both are fixed at construction.
 */
package translate.voice.photo.camera.languagetranslator.model;

import java.util.Locale;

public final class LanguageInfo {
    public final String label;
    public final Locale locale;

    public LanguageInfo(String label, Locale locale) {
        this.locale = locale;
        this.label = label;
    }
}
