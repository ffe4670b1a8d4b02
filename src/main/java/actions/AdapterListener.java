/*
 * Marks one language of the app-language list as chosen when a row is tapped. onItemClick rewrites
 * every entry's useCount, stores the tapped entry on the screen, then has the adapter redraw.
 */
package actions;

import adapters.LanguageAdapter;

import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.model.TranslationEntry;

/**
 * Row taps of the app-language screen (kind 19): the tapped language becomes the only marked row
 * and the screen's selectedLanguage.
 */
public final class AdapterListener {
    public final AppLanguageSetActivity activity;
    public final LanguageAdapter adapter;

    public AdapterListener(int kind, AppLanguageSetActivity activity, LanguageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onItemClick(int position) {
        // A position of -1 (RecyclerView.NO_POSITION) leaves the choice unchanged.
        if (position < 0) {
            return;
        }
        // With three entries and position 1, the useCounts become 0, 1, 0, so exactly one row has
        // the useCount the adapter marks.
        for (int i = 0; i < activity.languages.size(); i++) {
            ((TranslationEntry) activity.languages.get(i)).useCount = i == position ? 1 : 0;
        }
        activity.selectedLanguage = (TranslationEntry) activity.languages.get(position);
        adapter.notifyDataSetChanged();
    }
}
