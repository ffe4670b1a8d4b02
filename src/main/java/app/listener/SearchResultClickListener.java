/*
 * Handles three controls on the search result screen, chosen by actionId: back, copy the query to
 * the clipboard, and share the query as plain text. Copy and share do nothing when the query is
 * empty and show no toast, so an empty query gives no feedback.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;
    /**
     * 0 goes back, 1 copies, and any other value shares.
     */
    public final int actionId;

    public SearchResultClickListener(SearchResultActivity searchResultActivity, int actionId) {
        this.actionId = actionId;
        this.activity = searchResultActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                SearchResultActivity activity = this.activity;
                if (!activity.query.isEmpty()) {
                    ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text", activity.query));
                    Toast.makeText(activity, "copy", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                SearchResultActivity activity2 = this.activity;
                if (!activity2.query.isEmpty()) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", activity2.query);
                        // Any exception from starting the chooser is swallowed, so a failed share
                        // leaves no trace.
                        activity2.startActivity(Intent.createChooser(intent, activity2.getString(R.string.share)));
                    } catch (Exception e) {
                    }
                }
                return;
        }
    }
}
