// Stand-in for ML Kit's ChineseTextRecognizerOptions: recognition of chinese script, handed on to Tesseract's
// "chi_sim" data (Debian: tesseract-ocr-chi-sim).
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }

    @Override
    public String getTesseractLanguage() {
        return "chi_sim";
    }
}
