// Stand-in for ML Kit's TextRecognition: getClient(options) gives a recognizer for that script.
package com.google.mlkit.vision.text;

public final class TextRecognition {
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer(options.getTesseractLanguage());
    }
}
