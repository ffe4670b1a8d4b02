// Stand-in for ML Kit's TranslatorOptions: a source and a target language code.
package com.google.mlkit.nl.translate;

public class TranslatorOptions {
    public final String source;
    public final String target;

    public TranslatorOptions(String source, String target) {
        this.source = source;
        this.target = target;
    }
}
