// Stand-in for ML Kit's on-device translator under the name the phrase list uses; create(options)
// is Translation.getClient(options).
package translation;

import translateapi.TranslatorSettings;

public class TranslatorImpl extends com.google.mlkit.nl.translate.internal.TranslatorImpl {
    private TranslatorImpl(TranslatorSettings settings) {
        super(settings);
    }

    public static TranslatorImpl create(TranslatorSettings settings) {
        return new TranslatorImpl(settings);
    }
}
