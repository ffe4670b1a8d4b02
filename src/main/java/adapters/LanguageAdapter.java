/*
 * Binds the app-language entries to item_app_language rows and forwards taps to an
 * AdapterListener, which rewrites the useCount values this adapter reads and then asks it to
 * redraw.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import actions.AdapterListener;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.model.TranslationEntry;

/**
 * Rows of the app-language screen: each shows a language's name and its own-language name, marked
 * when its useCount is 1 (the chosen one). A tap hands the row's position to itemClickListener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    /**
     * The list is held as given, not copied, so every bind reads its current contents.
     */
    public final ArrayList languages;
    public AdapterListener itemClickListener;

    public LanguageAdapter(ArrayList languages) {
        this.languages = languages;
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name, nativeName;

        public LanguageHolder(View view) {
            super(view);
            name = view.findViewById(R.id.languageName);
            nativeName = view.findViewById(R.id.nativeName);
        }
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_language, parent, false));
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        TranslationEntry entry = (TranslationEntry) languages.get(position);
        // The entry's code field fills the name view, and its name field fills the native-name
        // view.
        holder.name.setText(entry.code);
        holder.nativeName.setText(entry.name);
        // Only a useCount of exactly 1 marks a row; 0 or any other count leaves it unmarked.
        holder.itemView.setSelected(entry.useCount == 1);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time. A row with no adapter position sends -1, which
            // AdapterListener ignores.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
