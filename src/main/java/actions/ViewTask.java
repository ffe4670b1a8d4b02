/*
 * Hides the soft keyboard for the given view's window when run, asking the activity's
 * InputMethodManager; the kind argument is not kept.
 */
package actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A deferred view step (kind 18): it hides the soft keyboard from the focused view; with no
 * focused view there is nothing to hide.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final AppCompatActivity activity;

    public ViewTask(int kind, View view, AppCompatActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null view or a null activity makes the run do nothing instead of failing.
        if (view != null && activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
