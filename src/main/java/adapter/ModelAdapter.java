/*
 * Binds the model list to item_model cards and routes taps by lock state. The adapter keeps the
 * list it was given, and the premium flag is fixed at construction, so a change of premium status
 * needs a new adapter. Changes to the list, or to a model's isSelected, show only after the
 * adapter is notified.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;

/**
 * The model-picker sheet's grid: each row shows a model's image, name and description, marks the
 * selected one, and shows a lock on premium models for a free user. Tapping an open model hands it
 * to onItemSelected; tapping a locked one opens the premium screen, as the main screen's premium
 * badge does.
 */
public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ModelHolder> {

    public interface OnItemSelected {
        void onItemSelected(SplassDataModel.ModelsDatum model);
    }

    public final Context context;
    public final ArrayList<SplassDataModel.ModelsDatum> models;
    public final int premiumUser;
    public OnItemSelected onItemSelected;

    public ModelAdapter(Context context, ArrayList<SplassDataModel.ModelsDatum> models, int premiumUser) {
        this.context = context;
        this.models = models;
        this.premiumUser = premiumUser;
    }

    public static class ModelHolder extends RecyclerView.ViewHolder {
        public final ImageView image, lock;
        public final TextView name, description;

        public ModelHolder(View view) {
            super(view);
            image = view.findViewById(R.id.modelImage);
            lock = view.findViewById(R.id.modelLock);
            name = view.findViewById(R.id.modelName);
            description = view.findViewById(R.id.modelDescription);
        }
    }

    @Override
    public ModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelHolder(LayoutInflater.from(context).inflate(R.layout.item_model, parent, false));
    }

    @Override
    public void onBindViewHolder(ModelHolder holder, int position) {
        final SplassDataModel.ModelsDatum model = models.get(position);
        // Only a free user (premiumUser 0) sees locks, and only on models whose isPrem is 1. The
        // null check comes first because isPrem is unboxed for the comparison. For example,
        // premiumUser 0 with isPrem 1 locks the model, while isPrem null or 0, or premiumUser 1,
        // leaves it open.
        final boolean locked = premiumUser == 0 && model.getIsPrem() != null && model.getIsPrem() == 1;
        holder.name.setText(model.getName());
        holder.description.setText(model.getDescription());
        // Glide replaces any earlier load for this ImageView, so a recycled card does not keep the
        // previous model's picture.
        Glide.with(context).load(model.getImg()).into(holder.image);
        holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(model.isSelected());
        // locked is captured at bind time, so a tap follows the lock shown on the card. The
        // premium screen is started from the adapter's context with three boolean extras.
        holder.itemView.setOnClickListener(v -> {
            if (locked) {
                Intent intent = new Intent(context, ActivityIntroRPremMix.class);
                intent.putExtra("isFromSplass", false);
                intent.putExtra("DoSHOWWE", false);
                intent.putExtra("IsOnlyPremium", true);
                context.startActivity(intent);
            } else if (onItemSelected != null) {
                onItemSelected.onItemSelected(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
