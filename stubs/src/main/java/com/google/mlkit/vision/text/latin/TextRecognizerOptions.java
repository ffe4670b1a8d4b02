// Stand-in for ML Kit's TextRecognizerOptions: recognition of latin script, handed on to Tesseract's
// "eng" data (Debian: tesseract-ocr-eng).
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    @Override
    public String getTesseractLanguage() {
        return "eng";
    }
}
