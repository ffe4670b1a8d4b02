/*
 * Gives list adapters a shared, untyped handler slot; each listener casts handler to the type it
 * expects.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter that hands its row clicks to a handler the screen sets. The conversation's
 * speak-on-tap listener reads the handler from here.
 */
public abstract class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Object handler;
}
