/*
 * Builds an ML Kit on-device Translator from the from and to codes saved in MMKV and makes sure
 * its model is present before reporting back through a ChatCallback. Pairs fetched before are kept
 * in the MMKV string set "downloaded_language_pairs" under "from-to" keys. A new pair waits for
 * downloadModelIfNeeded and is recorded only if that succeeds.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import chat.ChatCallback;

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


import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;

/**
 * This is a lazily created singleton. Each call to downloadLanguageModel closes and replaces the
 * translator field.
 */
public final class ConversationModelDownloader {
    public static ConversationModelDownloader instance;
    public Translator translator;

    /**
     * Synchronized so that two threads racing on the first call cannot each create an instance.
     */
    public static synchronized ConversationModelDownloader getInstance() {
        if (instance == null) instance = new ConversationModelDownloader();
        return instance;
    }

    public final void downloadLanguageModel(ConversationActivity context, ChatCallback onSuccess, ChatCallback onError) {
        ActionHandler prefs = PrefsHolder.prefs;
        // Both codes default to "en", so with nothing saved the pair key is "en-en".
        String sourceLangCode = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        String targetLangCode = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
        String langPair = sourceLangCode + "-" + targetLangCode;
        // The stored set is copied into a new HashSet so the success listener can add the key and
        // write the whole set back.
        Set<String> downloadedLangPairs = new HashSet<>(((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>()));

        String firstLang = TranslateLanguage.fromLanguageTag(targetLangCode);
        String secondLang = TranslateLanguage.fromLanguageTag(sourceLangCode);

        // checkNotNull throws NullPointerException when fromLanguageTag returned null for a code
        // ML Kit cannot map. That happens before the old translator is closed, so an unmappable
        // code leaves the field as it was.
        String sourceLanguage = Preconditions.checkNotNull(firstLang);
        String targetLanguage = Preconditions.checkNotNull(secondLang);

        // The translator being replaced is closed first, so its model is released.
        if (this.translator != null) this.translator.close();
        this.translator = Translation.getClient(new TranslatorOptions(sourceLanguage, targetLanguage));
        // A cached pair needs no download, so onSuccess runs at once with the new translator.
        if (downloadedLangPairs.contains(langPair)) {
            int resultCode = ConversationActivity.RESULT_NONE; // Already downloaded
            onSuccess.execute();
            return;
        }

        // No requirements are set, so the download is not limited to Wi-Fi or charging.
        DownloadConditions conditions = new DownloadConditions.Builder().build();

        translator.downloadModelIfNeeded(conditions)
                .addOnSuccessListener(aVoid -> {

                    // Runs only after a successful download, so a failed pair is never cached and
                    // the next call tries again.
                    downloadedLangPairs.add(langPair);
                    ((MMKV) prefs.target).encode("downloaded_language_pairs", downloadedLangPairs);
                    onSuccess.execute();
                })
                .addOnFailureListener(e -> {
                    // The exception is dropped, so onError learns only that the download failed.
                    onError.execute();
                });
    }
}
