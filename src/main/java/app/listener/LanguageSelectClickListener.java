/*
 * Handles the language picker's buttons, chosen by caseId: 0 goes back, 1 clears the search field,
 * and any other value confirms the highlighted language. Confirming stores the name, bare language
 * code and full locale string for the side given by comingFrom. It then builds the from-to pair
 * from storage, shows a wait dialog when that pair is not yet downloaded, and starts a model
 * download. The download calls back into LanguageSelectRunnable, which closes the dialog and
 * finishes with RESULT_OK. With nothing selected, the picker just hides the keyboard and closes.
 */
package app.listener;

import android.view.View;
import android.widget.Toast;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.model.LanguageInfo;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

public final class LanguageSelectClickListener implements View.OnClickListener {
    public final LanguageSelectActivity activity;
    public final int caseId;

    public LanguageSelectClickListener(LanguageSelectActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                this.activity.clearSearchButton.setVisibility(View.GONE);
                this.activity.searchEditText.setText("");
                break;
            default:
                LanguageInfo selectedLang = this.activity.selectedLanguage;
                // With no selection, this branch is skipped and the picker closes without setting
                // a result, so the stored pair stays as it was.
                if (selectedLang != null) {
                    if (this.activity.comingFrom == 0) {
                        // getLanguage gives the bare code and toString the full form; for locale
                        // pt_BR these are pt and pt_BR. The second form is what
                        // ConversationClickListener turns into pt-BR for speech input.
                        this.activity.sourceLangName = selectedLang.label;
                        this.activity.sourceLangCode = this.activity.selectedLanguage.locale.getLanguage();
                        this.activity.pendingSourceCode = this.activity.selectedLanguage.locale.toString();
                    } else if (this.activity.comingFrom == 1) {
                        this.activity.targetLangName = this.activity.selectedLanguage.label;
                        this.activity.targetLangCode = this.activity.selectedLanguage.locale.getLanguage();
                        this.activity.pendingTargetCode = this.activity.selectedLanguage.locale.toString();
                    }
                    // A comingFrom other than 0 or 1 skips both the assignments and the writes,
                    // but it still checks the pair and starts the download.
                    try {
                        if (this.activity.comingFrom == 0) {
                            PrefsHolder.prefs.putString("translate_from_lang_name", this.activity.sourceLangName);
                            PrefsHolder.prefs.putString("selected_from_lang_code", this.activity.sourceLangCode);
                            PrefsHolder.prefs.putString("selected_from_lang_code_for_googel", this.activity.pendingSourceCode);
                        } else if (this.activity.comingFrom == 1) {
                            ActionHandler opener = PrefsHolder.prefs;
                            opener.putString("translate_to_lang_name", this.activity.targetLangName);
                            opener.putString("selected_to_lang_code", this.activity.targetLangCode);
                            opener.putString("selected_to_lang_code_for_google", this.activity.pendingTargetCode);
                        }
                        MMKV selectedSource = (MMKV) PrefsHolder.prefs.target;
                        // The pair is read back from storage, so it joins the newly written side
                        // with the side chosen earlier. Example: picking French as target while
                        // English is stored as source gives en-fr.
                        String languagePair = selectedSource.decodeString("selected_from_lang_code", "en") +
                                "-" +
                                selectedSource.decodeString("selected_to_lang_code", "en");
                        Set<String> existingPairs = selectedSource.decodeStringSet("downloaded_language_pairs", new HashSet<>());
                        // navigationHelper.showDialog() is called only when the pair is not in the
                        // downloaded set. The download is started in both cases.
                        if (!new HashSet<>(existingPairs).contains(languagePair)) {
                            this.activity.navigationHelper.showDialog();
                        }
                        // Both runnables passed here do the same work in LanguageSelectRunnable,
                        // so either callback closes the dialog and returns RESULT_OK.
                        GenericModelDownloader.getInstance().downloadLanguageModel(this.activity, new LanguageSelectRunnable(this.activity, 0), new LanguageSelectRunnable(this.activity, 1));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.activity, "Language Not Supported", Toast.LENGTH_SHORT).show();
                        this.activity.navigationHelper.dismissDialog();
                        return;
                    }
                }
                DialogHelper.hideKeyboard(this.activity);
                this.activity.finish();
                break;
        }
    }
}
