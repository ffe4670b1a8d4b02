// Stand-in for ML Kit's DevanagariTextRecognizerOptions: recognition of devanagari script, handed on to Tesseract's
// "hin" data (Debian: tesseract-ocr-hin).
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static class Builder {
        public DevanagariTextRecognizerOptions build() {
            return new DevanagariTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "hin";
    }
}
