// Stand-in for ML Kit's KoreanTextRecognizerOptions: recognition of korean script, handed on to Tesseract's
// "kor" data (Debian: tesseract-ocr-kor).
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static class Builder {
        public KoreanTextRecognizerOptions build() {
            return new KoreanTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "kor";
    }
}
