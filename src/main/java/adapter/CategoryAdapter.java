/*
 * Binds the category list to item_category rows and reports taps through an ActionHandler. items
 * supplies the data, and refresh redraws every row after items changes. Each row's click listener
 * reads onCategoryClick only at tap time, so the handler may be set after binding.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.glue.ActionHandler;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.model.NamedCode;

/**
 * The phrasebook's categories: each row shows a category's icon (NamedCode.value, a drawable) and
 * name. A tap hands the row's position in items and the category name to onCategoryClick.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public ArrayList<NamedCode> items = new ArrayList<>();
    public ActionHandler onCategoryClick;

    public CategoryAdapter(int kind) {
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.categoryIcon);
            name = view.findViewById(R.id.categoryName);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        NamedCode category = items.get(position);
        holder.icon.setImageResource(category.value);
        holder.name.setText(category.name);
        // The lambda captures the holder, so the position sent is the row's adapter position at
        // tap time, not the one it was bound at.
        holder.itemView.setOnClickListener(v -> {
            // Taps are dropped while no handler is set, or while the row has no adapter position
            // because it is being removed or rebound.
            if (onCategoryClick != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onCategoryClick.onModelSelected(holder.getAdapterPosition(), category.name, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
