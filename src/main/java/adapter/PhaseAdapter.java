/*
 * Lists the phrases of a category from the untyped items, which must hold TextState objects. Every
 * tap is reported to listener as a position and an action code, together with the phrase's
 * original text. The adapter never changes a TextState itself; an opened row shows only once saved
 * is true and the row is rebound.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.network.CallbackAdapter;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.model.TextState;

/**
 * The phrases of one category. Each row shows the phrase and, once opened (TextState.saved), its
 * translation. Taps go to listener.onItemAction with the row's position: 0 on the row opens or
 * closes it and translates the phrase, then 1 speak, 2 copy, 3 share, 4 full view.
 */
public class PhaseAdapter extends RecyclerView.Adapter<PhaseAdapter.PhraseHolder> {
    public ArrayList items = new ArrayList<>();
    public CallbackAdapter listener;

    public PhaseAdapter(int kind) {
    }

    public static class PhraseHolder extends RecyclerView.ViewHolder {
        public final TextView phrase, translation;
        public final View translationLayout;
        public final ImageView speak, copy, share, full;

        public PhraseHolder(View view) {
            super(view);
            phrase = view.findViewById(R.id.phraseText);
            translation = view.findViewById(R.id.translatedText);
            translationLayout = view.findViewById(R.id.translationLayout);
            speak = view.findViewById(R.id.speakButton);
            copy = view.findViewById(R.id.copyButton);
            share = view.findViewById(R.id.shareButton);
            full = view.findViewById(R.id.fullButton);
        }
    }

    @Override
    public PhraseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhraseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phrase, parent, false));
    }

    @Override
    public void onBindViewHolder(PhraseHolder holder, int position) {
        TextState item = (TextState) items.get(position);
        holder.phrase.setText(item.original);
        holder.translation.setText(item.translated);
        // The translation area's visibility follows saved alone, while translated is set into the
        // text view whether or not the area is visible.
        holder.translationLayout.setVisibility(item.saved ? View.VISIBLE : View.GONE);
        // The five listeners share onAction and differ only in the action code: 0 for the row
        // itself and 1 to 4 for its buttons.
        holder.itemView.setOnClickListener(v -> onAction(holder, 0, item));
        holder.speak.setOnClickListener(v -> onAction(holder, 1, item));
        holder.copy.setOnClickListener(v -> onAction(holder, 2, item));
        holder.share.setOnClickListener(v -> onAction(holder, 3, item));
        holder.full.setOnClickListener(v -> onAction(holder, 4, item));
    }

    private void onAction(PhraseHolder holder, int action, TextState item) {
        if (listener != null) {
            // The position is read from the holder at tap time, so it tracks rows that moved since
            // binding. The text sent is always the original, never the translation.
            listener.onItemAction(holder.getAdapterPosition(), action, item.original);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
