/*
 * One adapter serves two lists, fixed at construction by kind. Kind 0 inflates item_chat_message
 * and binds ChatMessage items; any other kind inflates item_history and binds String items. items
 * is untyped, so it must hold the element type its kind expects, or binding throws
 * ClassCastException.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listener.MultiActionClickListener;
import app.network.CallbackAdapter;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.model.ChatMessage;

/**
 * A plain list of rows picked by kind. Kind 0 shows the conversation's ChatMessages, with what was
 * heard above its translation; tapping one reads it aloud. Kind 1 shows the
 * dictionary's history words; tapping one hands it to the CallbackAdapter in handler.
 */
public class ListAdapter extends ActionAdapter {
    public final int kind;
    public ArrayList items = new ArrayList<>();

    public ListAdapter(int kind) {
        this.kind = kind;
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        /**
         * All three views are looked up whatever the layout. findViewById returns null for views
         * the inflated layout lacks, so only the fields of the row's own kind are used.
         */
        public final TextView text, translation, word;

        public RowHolder(View view) {
            super(view);
            text = view.findViewById(R.id.messageText);
            translation = view.findViewById(R.id.messageTranslation);
            word = view.findViewById(R.id.historyWord);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.item_chat_message : R.layout.item_history;
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowHolder holder = (RowHolder) viewHolder;
        if (kind == 0) {
            ChatMessage message = (ChatMessage) items.get(position);
            holder.text.setText(message.text);
            holder.translation.setText(message.translation);
            holder.itemView.setOnClickListener(new MultiActionClickListener(this, holder, message, 1));
            return;
        }
        String word = (String) items.get(position);
        holder.word.setText(word);
        // The handler is read on each tap and cast to CallbackAdapter. It receives the current
        // adapter position, action 0 and the word itself.
        holder.itemView.setOnClickListener(v -> {
            if (handler != null) {
                ((CallbackAdapter) handler).onItemAction(holder.getAdapterPosition(), 0, word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
