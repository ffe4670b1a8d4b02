/*
 * Receives the outcome of translating one phrase, writes it into the matching item of the
 * sub-category activity and refreshes the adapter. The activity comes from the CallbackAdapter's
 * target field, and index picks the item, so the index must still be within the items list when
 * the task completes.
 */
package app.listener;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.network.CallbackAdapter;
import adapter.PhaseAdapter;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.model.TextState;

public final class PhaseSubCategoryItemListener implements OnSuccessListener, OnFailureListener {
    public final CallbackAdapter holder;
    public final int index;

    public PhaseSubCategoryItemListener(CallbackAdapter callbackAdapter, int index) {
        this.holder = callbackAdapter;
        this.index = index;
    }

    @Override
    public final void onFailure(Exception exc) {
        PhaseSubCategoryActivity phaseSubCategoryActivity = (PhaseSubCategoryActivity) this.holder.target;
        ((TextState) phaseSubCategoryActivity.items.get(this.index)).translated = "Translation failed";
        PhaseAdapter adapter = phaseSubCategoryActivity.adapter;
        if (adapter != null) {
            // The whole list is redrawn even though only one item changed. If there is no adapter
            // yet, the refresh is skipped but the value stays in items.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        String translation = (String) result;
        PhaseSubCategoryActivity phaseSubCategoryActivity = (PhaseSubCategoryActivity) this.holder.target;
        ((TextState) phaseSubCategoryActivity.items.get(this.index)).translated = translation;
        PhaseAdapter adapter = phaseSubCategoryActivity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
