// Stand-in for ML Kit's TextRecognizerOptionsInterface: the script a recognizer reads, given here as
// the Tesseract language it hands on to.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
    String getTesseractLanguage();
}
