/*
 * Shares the selection state of single-choice lists: subclasses mark the row whose text equals
 * label, and refresh rebinds every row so the mark moves.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.media.dispatch.MultiTypeCallback;

/**
 * A list adapter with one selected row, named by label. A row click goes to callback, whose target
 * is the screen, and the click listener then sets label and calls refresh.
 */
public abstract class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MultiTypeCallback callback;
    public String label;

    public void refresh() {
        notifyDataSetChanged();
    }
}
