// Stand-in for ML Kit's Translation client factory: getClient(options) gives an on-device
// translator for the options' language pair.
package com.google.mlkit.nl.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class Translation {
    public static Translator getClient(TranslatorOptions options) {
        return new TranslatorImpl(options);
    }
}
