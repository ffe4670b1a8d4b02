/*
 * Renders the translation-language list and marks the entry whose label equals the inherited
 * label. The click listener built for each row (action 2) does the selecting, and
 * SelectionAdapter's refresh redraws the mark after label changes.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listener.MultiActionClickListener;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.model.LanguageInfo;

/**
 * The translation-language picker's rows: each shows a language's label and marks the one whose
 * label is the selected one. A tap selects the row through MultiActionClickListener.
 */
public class LanguageAdapter extends SelectionAdapter {
    public ArrayList<LanguageInfo> items = new ArrayList<>();

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView check;

        public LanguageHolder(View view) {
            super(view);
            name = view.findViewById(R.id.languageName);
            check = view.findViewById(R.id.languageCheck);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageHolder holder = (LanguageHolder) viewHolder;
        LanguageInfo language = items.get(position);
        // Matching is by label text. With label "French", every row labelled "French" is marked;
        // with label null, no row is.
        boolean selected = language.label.equals(label);
        holder.name.setText(language.label);
        holder.check.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(selected);
        // A new listener is built on every bind, so it holds the language now shown in this holder
        // and not one from a recycled row.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, holder, language, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
