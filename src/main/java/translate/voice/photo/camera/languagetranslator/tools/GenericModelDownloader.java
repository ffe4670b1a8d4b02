/*
 * Reads the saved from and to codes from MMKV, opens an ML Kit Translator for that pair, and runs
 * onSuccess at once if the "from-to" key is already in "downloaded_language_pairs". Otherwise
 * onSuccess runs only after downloadModelIfNeeded succeeds. A successful download adds the key to
 * that stored set, and a failure runs onError without any detail.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;


import app.glue.ActionHandler;
import app.glue.PrefsHolder;


/**
 * This is a lazily created singleton. Each call to downloadLanguageModel closes and replaces the
 * translator field.
 */
public final class GenericModelDownloader {
    public static GenericModelDownloader instance;
    public Translator translator;

    public static synchronized GenericModelDownloader getInstance() {
        if (instance == null) instance = new GenericModelDownloader();
        return instance;
    }

    public final void downloadLanguageModel(Context context, Runnable onSuccess, Runnable onError) {
        ActionHandler prefs = PrefsHolder.prefs;
        String sourceLangCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        // Missing codes fall back to "en", which gives the key "en-en".
        String targetLangCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
        String langPair = sourceLangCode + "-" + targetLangCode;
        // The set is copied into a new HashSet so the listener can add the key and store the whole
        // set.
        Set<String> downloadedLangPairs = new HashSet<>(((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>()));

        String firstLang = TranslateLanguage.fromLanguageTag(sourceLangCode);
        String secondLang = TranslateLanguage.fromLanguageTag(targetLangCode);

        // A code that fromLanguageTag cannot map yields null, and checkNotNull then throws
        // NullPointerException before the current translator is touched.
        String sourceLanguage = Preconditions.checkNotNull(firstLang);
        String targetLanguage = Preconditions.checkNotNull(secondLang);

        // The previous client is closed before it is replaced, so any reference to it held
        // elsewhere should not be used afterwards.
        if (this.translator != null) this.translator.close();
        this.translator = Translation.getClient(new TranslatorOptions(sourceLanguage, targetLanguage));
        if (downloadedLangPairs.contains(langPair)) { // Already downloaded
            onSuccess.run();
            return;
        }


        // No conditions are set, so the download may proceed on any network.
        DownloadConditions conditions = new DownloadConditions.Builder().build();

        translator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(aVoid -> {
                    // Runs only on success, so a failed pair stays uncached and is retried on the
                    // next call.
                    downloadedLangPairs.add(langPair);
                    ((MMKV) prefs.target).encode("downloaded_language_pairs", downloadedLangPairs);
                    onSuccess.run();
                })
                .addOnFailureListener(e -> {
                    onError.run();
                });
    }
}
