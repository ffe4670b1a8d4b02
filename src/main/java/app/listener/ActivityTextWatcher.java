/*
 * A single TextWatcher class serves five screens, and the integer action picks which activity the
 * target is cast to and which views react. Only afterTextChanged does any work; beforeTextChanged
 * and onTextChanged return at once in every branch. Actions 0 to 3 drive the feedback, dictionary,
 * language-select and category screens, and every other value goes to the text-translate screen.
 * The caller must pass a target of the class that matches the action, because each branch casts it
 * without a check.
 */
package app.listener;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;

public final class ActivityTextWatcher implements TextWatcher
{

    /**
     * Selects the branch: 0 feedback, 1 dictionary, 2 language select, 3 phrase category, and any
     * other value, negatives included, the text-translate screen.
     */
    public final int action;

    /**
     * Cast in every branch to the activity class that the action implies, so a mismatched pair
     * throws ClassCastException on the first edit.
     */
    public final AppCompatActivity target;

    public ActivityTextWatcher(AppCompatActivity target, int action)
    {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs after each edit with the field's whole current text and updates the screen chosen by
     * action, either by toggling views or by handing the text to that activity's static filter
     * method.
     */
    @Override
    public final void afterTextChanged(Editable editable)
    {
        Drawable drawable;
        switch (action) {
            case 0:
                // The check uses trimmed text, so padding does not count: "  abcde  " trims to 5
                // characters and keeps submit disabled, while "abcdef" reaches the 6-character
                // threshold and enables it.
                String trim = editable.toString().trim();

                AppCompatActivity activityfeedback = this.target;
                if (trim.length() >= 6) {
                    ((Activityfeedback) activityfeedback).submitButton.setEnabled(true);

                    drawable = ResourcesCompat.getDrawable(((Activityfeedback) activityfeedback)
                            .getResources(), R.drawable.submit_enabled_bg, null);
                    // If the background drawable does not resolve, the enabled state has still
                    // changed and only the old background stays.
                    if (drawable != null) {
                        ((Activityfeedback) activityfeedback)
                                .submitButton.setBackground(drawable);
                        return;
                    }
                    return;
                }
                ((Activityfeedback) activityfeedback).submitButton
                        .setEnabled(false);
                // Any edit that drops the trimmed length below 6 disables the button again, so the
                // state follows the text both ways.
                drawable = ResourcesCompat.getDrawable(((Activityfeedback) activityfeedback)
                        .getResources(), R.drawable.submit_disabled_bg, null);
                if (drawable != null) {
                    ((Activityfeedback) activityfeedback)
                            .submitButton.setBackground(drawable);
                    return;
                }
                return;
            case 1:
                // A null editable leaves the views as they are.
                if (editable != null) {
                    boolean isEmpty = editable.toString().isEmpty();
                    AppCompatActivity activityHolder = this.target;
                    // The test uses the untrimmed text, so a single space counts as non-empty and
                    // shows the clear button.
                    if (isEmpty) {
                        ((DictionaryActivity) activityHolder).clearButton
                                .setVisibility(View.GONE);
                        return;
                    } else {
                        ((DictionaryActivity) activityHolder).clearButton
                                .setVisibility(View.VISIBLE);
                        return;
                    }
                }
                return;
            case 2:
                if (editable != null) {
                    boolean isEmpty2 = editable.toString().isEmpty();
                    AppCompatActivity languageActivity =
                            this.target;
                    if (isEmpty2) {
                        ((LanguageSelectActivity)
                                languageActivity).clearSearchButton.setVisibility(View.GONE);
                        // The filter runs on every edit with the full text, and with "" once the
                        // field has been emptied, so the list follows the field exactly.
                        LanguageSelectActivity.filterLanguages(((LanguageSelectActivity) languageActivity), "");
                        return;
                    } else {
                        ((LanguageSelectActivity) languageActivity).clearSearchButton.setVisibility(View.VISIBLE);
                        LanguageSelectActivity.filterLanguages(((LanguageSelectActivity) languageActivity), editable.toString());
                        return;
                    }
                }
                return;
            case 3:
                if (editable != null) {
                    boolean isEmpty3 = editable.toString().isEmpty();
                    AppCompatActivity categoryActivity =
                            this.target;
                    if (isEmpty3) {
                        ((PhaseCategoryActivity) categoryActivity)
                                .clearSearchButton.setVisibility(View.GONE);
                        // Same pattern as the language screen: the clear button follows emptiness
                        // and the category filter gets "" or the current text.
                        PhaseCategoryActivity.filterCategories(((PhaseCategoryActivity) categoryActivity), "");
                        return;
                    } else {
                        ((PhaseCategoryActivity) categoryActivity).clearSearchButton
                                .setVisibility(View.VISIBLE);
                        PhaseCategoryActivity.filterCategories(((PhaseCategoryActivity) categoryActivity), editable.toString());
                        return;
                    }
                }
                return;
            // Reached for action 4 and for any value not listed above.
            default:
                if (editable != null) {
                    boolean isEmpty4 = editable.toString().isEmpty();
                    AppCompatActivity translateActivity =
                            this.target;
                    if (isEmpty4) {
                        ((TextTranslateActivity) translateActivity).resetLayouts();
                        return;
                    } else {
                        ((TextTranslateActivity) translateActivity).outputLayout.setVisibility(View.VISIBLE);
                        ((TextTranslateActivity) translateActivity).hintText.setVisibility(View.VISIBLE);
                        ((TextTranslateActivity) translateActivity).startLayout.setVisibility(View.VISIBLE);
                        ((TextTranslateActivity) translateActivity).resultLayout.setVisibility(View.GONE);
                        ((TextTranslateActivity) translateActivity).micLayout.setVisibility(View.GONE);
                        ((TextTranslateActivity) translateActivity).inputLayout.setVisibility(View.VISIBLE);
                        ((TextTranslateActivity) translateActivity).micIcon.setVisibility(View.GONE);
                        ((TextTranslateActivity) translateActivity).copyIcon.setVisibility(View.GONE);
                        ((TextTranslateActivity) translateActivity).speakIcon.setVisibility(View.GONE);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
        // Each case returns without acting, so these callbacks have no effect for any action.
        switch (action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count)
    {
        switch (action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
