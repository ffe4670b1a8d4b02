/*
 * Runs a dictionary search when the keyboard's search action is pressed. A non-empty trimmed query
 * opens SearchResultActivity with the text under the Textt extra, and then the box is emptied.
 */
package app.listener;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;

public final class DictionaryEditorActionListener implements TextView.OnEditorActionListener {
    public final DictionaryActivity activity;

    public DictionaryEditorActionListener(DictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        DictionaryActivity activity = this.activity;
        
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions return false, so the text view's
        // default handling still runs.
        if (actionId == 3) {
            String searchText = activity.searchInput.getText().toString().trim();
            // Whitespace-only input counts as empty. It is consumed by returning true and starts
            // no search.
            if (searchText.isEmpty()) {
                activity.clearButton.setVisibility(View.GONE);
                return true;
            }
            activity.clearButton.setVisibility(View.VISIBLE);
            Intent intent = new Intent(activity, SearchResultActivity.class);
            intent.putExtra("Textt", searchText);
            activity.startActivity(intent);
            // The box is cleared after startActivity because the query has already been copied
            // into the intent.
            activity.searchInput.setText("");
            return true;
        }
        activity.getClass();
        return false;
    }
}
