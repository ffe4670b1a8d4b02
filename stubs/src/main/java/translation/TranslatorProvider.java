// Stand-in for ML Kit's Translation.getClient under the name the downloaders use.
package translation;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import language.TranslatorSettings;

public final class TranslatorProvider {
    public static TranslatorImpl createTranslator(TranslatorSettings settings) {
        return s4.j_2.f(settings);
    }
}
