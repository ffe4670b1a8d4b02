/*
 * Handles two buttons on the dictionary screen, chosen by caseId: 0 goes back, and any other value
 * hides the clear button and empties the search box.
 */
package app.listener;

import android.view.View;

import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;

public final class DictionaryClickListener implements View.OnClickListener {
    public final DictionaryActivity activity;
    public final int caseId;

    public DictionaryClickListener(DictionaryActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                DictionaryActivity activity = this.activity;
                // Hiding the clear button matches the state that DictionaryEditorActionListener
                // leaves after an empty search is submitted.
                activity.clearButton.setVisibility(View.GONE);
                activity.searchInput.setText("");
                break;
        }
    }
}
