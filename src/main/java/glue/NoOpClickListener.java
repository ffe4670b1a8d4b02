/*
 * Lets a view be clickable while its taps do nothing; the kind argument is not kept.
 */
package glue;

import android.view.View;

/**
 * A click listener that does nothing, as its name says: the main screen's voice tile has no
 * screen behind it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(int kind) {
    }

    @Override
    public void onClick(View view) {
    }
}
