/*
 * Prepares an ML Kit on-device Translator for the from and to codes stored in MMKV, then runs one
 * PhaseSubCategoryRefreshTask for success or another for failure. Pairs fetched earlier are listed
 * as "from-to" keys in the MMKV set "downloaded_language_pairs" and skip the download step
 * entirely. A new pair is added to that set only after downloadModelIfNeeded reports success.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;


import app.listener.PhaseSubCategoryRefreshTask;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;


import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;

/**
 * This is a lazily created singleton. Each call to downloadLanguageModel closes and replaces the
 * translator field.
 */
public final class PhaseModelDownloader {
    public static PhaseModelDownloader instance;
    public Translator translator;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized PhaseModelDownloader getInstance() {
        if (instance == null) instance = new PhaseModelDownloader();
        return instance;
    }

    public final void downloadLanguageModel(PhaseSubCategoryActivity context, PhaseSubCategoryRefreshTask onSuccess, PhaseSubCategoryRefreshTask onError) {
        ActionHandler prefs = PrefsHolder.prefs;
        // With no saved codes both default to "en", so the key checked is "en-en".
        String sourceLangCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        String targetLangCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
        String langPair = sourceLangCode + "-" + targetLangCode;
        // The stored set is copied into a mutable HashSet that the success listener extends and
        // writes back whole.
        Set<String> downloadedLangPairs = new HashSet<>(((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>()));

        String firstLang = TranslateLanguage.fromLanguageTag(sourceLangCode);
        String secondLang = TranslateLanguage.fromLanguageTag(targetLangCode);

        // An unmappable code makes fromLanguageTag return null, and checkNotNull then throws
        // NullPointerException before the old translator is closed.
        String sourceLanguage = Preconditions.checkNotNull(firstLang);
        String targetLanguage = Preconditions.checkNotNull(secondLang);

        // The old client is closed before the new one is stored, releasing its model.
        if (this.translator != null) this.translator.close();
        this.translator = Translation.getClient(new TranslatorOptions(sourceLanguage, targetLanguage));
        // On a cached pair, onSuccess runs synchronously, before this method returns.
        if (downloadedLangPairs.contains(langPair)) {
            onSuccess.run();
            return;
        }

        DownloadConditions conditions = new DownloadConditions.Builder().build();

        // The listeners fire asynchronously when the task completes, so for an uncached pair this
        // method returns before either callback has run.
        translator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(aVoid -> {
                    // The key is recorded only on success; a failure leaves the set unchanged, so
                    // the next call downloads again.
                    downloadedLangPairs.add(langPair);
                    ((MMKV) prefs.target).encode("downloaded_language_pairs", downloadedLangPairs);
                    onSuccess.run();
                })
                .addOnFailureListener(e -> onError.run());
    }
}
