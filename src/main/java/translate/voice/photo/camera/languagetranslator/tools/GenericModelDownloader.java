package translate.voice.photo.camera.languagetranslator.tools;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import language.LanguageCodes;
import language.TranslatorSettings;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;

import translation.TranslatorProvider;

/**
 * This is a lazily created singleton. Each call to downloadLanguageModel closes and replaces the
 * translator field.
 */
public final class GenericModelDownloader {
    public static GenericModelDownloader instance;
    public TranslatorImpl translator;

    public static synchronized GenericModelDownloader getInstance() {
        if (instance == null) instance = new GenericModelDownloader();
        return instance;
    }

    public final void downloadLanguageModel(Context context, Runnable onSuccess, Runnable onError) {
        ActionHandler prefs = PrefsHolder.prefs;
        String sourceLangCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        String targetLangCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
        // The cache key is "from-to" from the stored codes, defaulting to "en", for example
        // "en-fr".
        String langPair = sourceLangCode + "-" + targetLangCode;
        Set<String> downloadedLangPairs = new HashSet<>(((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>()));

        String firstLang = LanguageCodes.resolve(sourceLangCode);
        String secondLang = LanguageCodes.resolve(targetLangCode);

        // If a code cannot be resolved, this throws NullPointerException before any caching or
        // download.
        String sourceLanguage = Preconditions.checkNotNull(firstLang);
        String targetLanguage = Preconditions.checkNotNull(secondLang);

        // The translator is created even on a cache hit, so onSuccess can use it.
        if (this.translator != null) this.translator.close();
        this.translator = TranslatorProvider.createTranslator(new TranslatorSettings(sourceLanguage, targetLanguage));
        if (downloadedLangPairs.contains(langPair)) { // Already downloaded
            onSuccess.run();
            return;
        }


        DownloadConditions conditions = new DownloadConditions.Builder().build();

        translator.download(conditions)
                .addOnSuccessListener(aVoid -> {
                    // The pair is saved only on success, then onSuccess runs. A failure caches
                    // nothing, so the next call downloads again.
                    downloadedLangPairs.add(langPair);
                    ((MMKV) prefs.target).encode("downloaded_language_pairs", downloadedLangPairs);
                    onSuccess.run();
                })
                .addOnFailureListener(e -> {
                    onError.run();
                });
    }
}
