// Stand-in for ML Kit's JapaneseTextRecognizerOptions: recognition of japanese script, handed on to Tesseract's
// "jpn" data (Debian: tesseract-ocr-jpn).
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static class Builder {
        public JapaneseTextRecognizerOptions build() {
            return new JapaneseTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "jpn";
    }
}
