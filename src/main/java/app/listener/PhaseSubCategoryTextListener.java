/*
 * Collects the translations of a batch of phrases whose tasks run at the same time. Each listener
 * writes its phrase's result, or "Translation failed", into a shared results list at its own
 * index, then increments a shared counter. The listener whose increment reaches the number of
 * sources copies the whole list into the activity's items and refreshes the adapter. One instance
 * serves as both the success and the failure callback of a single task.
 */
package app.listener;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import adapter.PhaseAdapter;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.model.TextState;

public final class PhaseSubCategoryTextListener implements OnSuccessListener, OnFailureListener {
    /**
     * This list is shared across the batch and must already hold at least index + 1 entries,
     * because set does not grow the list.
     */
    public final ArrayList results;
    public final PhaseSubCategoryActivity activity;
    public final int index;
    /**
     * This counter is shared across the batch. Because incrementAndGet is atomic, each completion
     * gets a distinct value, so only one of them sees the final count even when callbacks race.
     */
    public final AtomicInteger completedCount;
    public final String[] sources;

    public PhaseSubCategoryTextListener(PhaseSubCategoryActivity phaseSubCategoryActivity, ArrayList results, int index, String sourceText, AtomicInteger completedCount, String[] sources) {
        this.activity = phaseSubCategoryActivity;
        this.results = results;
        this.index = index;
        this.completedCount = completedCount;
        this.sources = sources;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.activity.getClass();
        TextState textState = new TextState("Translation failed");
        ArrayList arrayList = this.results;
        arrayList.set(this.index, textState);
        // Once every source has finished, publish the results to the adapter.
        if (this.completedCount.incrementAndGet() == this.sources.length) {
            PhaseSubCategoryActivity phaseSubCategoryActivity = this.activity;
            // Example: with three sources, the third completion sees 3 and publishes. Earlier
            // completions only fill their own slot, so the list never shows a partial batch.
            phaseSubCategoryActivity.items.clear();
            phaseSubCategoryActivity.items.addAll(arrayList);
            PhaseAdapter adapter = phaseSubCategoryActivity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        String translation = (String) result;
        this.activity.getClass();
        TextState textState = new TextState(translation);
        ArrayList arrayList = this.results;
        arrayList.set(this.index, textState);
        if (this.completedCount.incrementAndGet() == this.sources.length) {
            PhaseSubCategoryActivity phaseSubCategoryActivity = this.activity;
            phaseSubCategoryActivity.items.clear();
            phaseSubCategoryActivity.items.addAll(arrayList);
            PhaseAdapter adapter = phaseSubCategoryActivity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
