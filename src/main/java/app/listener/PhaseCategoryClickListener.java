/*
 * Handles two clicks on the phrase category screen: actionId 0 goes back, and any other value
 * empties the search field and hides its clear button.
 */
package app.listener;

import android.view.View;

import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;

public final class PhaseCategoryClickListener implements View.OnClickListener {
    public final PhaseCategoryActivity activity;
    /**
     * 0 selects back; every other value selects clear search.
     */
    public final int actionId;

    public PhaseCategoryClickListener(PhaseCategoryActivity phaseCategoryActivity, int actionId) {
        this.actionId = actionId;
        this.activity = phaseCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                PhaseCategoryActivity activity = this.activity;
                activity.clearSearchButton.setVisibility(View.GONE);
                activity.searchEditText.setText("");
                return;
        }
    }
}
