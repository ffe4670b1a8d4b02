/*
 * Updates a five-star rating picker on the settings screen. On click, each instance writes the
 * fixed rating chosen by its actionId into an array passed in from outside, swaps the face image
 * and fills the stars up to that rating. Anyone holding the same array reads the value from the
 * most recent click, because the array is shared by reference rather than copied.
 */
package app.listener;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;

public final class SettingsImageClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    // Holds the selected rating at index 0.
    public final int[] rating;
    /**
     * Shows a face image that changes with the chosen rating.
     */
    public final ImageView faceView;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    /**
     * Selects the rating: 0 gives 3, 1 gives 4, 2 gives 5, 3 gives 1, and any other value gives 2.
     */
    public final int actionId;

    public SettingsImageClickListener(SettingsActivity settingsActivity, int[] rating, ImageView faceView, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, int actionId) {
        this.actionId = actionId;
        this.activity = settingsActivity;
        this.rating = rating;
        this.faceView = faceView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }

    @Override
    public final void onClick(View view) {
        Drawable dr;
        switch (this.actionId) {
            case 0:
                // Rating 3 fills stars 1 to 3 with ic_star_yellow and leaves stars 4 and 5 as the
                // _w variant. Every branch follows this pattern for its own rating.
                this.rating[0] = 3;
                dr = ContextCompat.getDrawable(this.activity, R.drawable.tiger_w);
                this.faceView.setImageDrawable(dr);
                // Every branch sets all five stars, so choosing a lower rating after a higher one
                // clears the extra filled stars.
                this.star1.setImageResource(R.drawable.ic_star_yellow);
                this.star2.setImageResource(R.drawable.ic_star_yellow);
                this.star3.setImageResource(R.drawable.ic_star_yellow);
                this.star4.setImageResource(R.drawable.ic_star_yellow_w);
                this.star5.setImageResource(R.drawable.ic_star_yellow_w);
                return;
            case 1:
                this.rating[0] = 4;
                dr = ContextCompat.getDrawable(this.activity, R.drawable.fox_w);
                this.faceView.setImageDrawable(dr);
                this.star1.setImageResource(R.drawable.ic_star_yellow);
                this.star2.setImageResource(R.drawable.ic_star_yellow);
                this.star3.setImageResource(R.drawable.ic_star_yellow);
                this.star4.setImageResource(R.drawable.ic_star_yellow);
                this.star5.setImageResource(R.drawable.ic_star_yellow_w);
                return;
            case 2:
                this.rating[0] = 5;
                dr = ContextCompat.getDrawable(this.activity, R.drawable.man_w);
                this.faceView.setImageDrawable(dr);
                this.star1.setImageResource(R.drawable.ic_star_yellow);
                this.star2.setImageResource(R.drawable.ic_star_yellow);
                this.star3.setImageResource(R.drawable.ic_star_yellow);
                this.star4.setImageResource(R.drawable.ic_star_yellow);
                this.star5.setImageResource(R.drawable.ic_star_yellow);
                return;
            case 3:
                // This is the only branch with a single filled star.
                this.rating[0] = 1;
                dr = ContextCompat.getDrawable(this.activity, R.drawable.cat_w);
                this.faceView.setImageDrawable(dr);
                this.star1.setImageResource(R.drawable.ic_star_yellow);
                this.star2.setImageResource(R.drawable.ic_star_yellow_w);
                this.star3.setImageResource(R.drawable.ic_star_yellow_w);
                this.star4.setImageResource(R.drawable.ic_star_yellow_w);
                this.star5.setImageResource(R.drawable.ic_star_yellow_w);
                return;
            default:
                // The default branch gives rating 2, so any actionId above 3 also shows two stars.
                this.rating[0] = 2;
                dr = ContextCompat.getDrawable(this.activity, R.drawable.owl_w);
                this.faceView.setImageDrawable(dr);
                this.star1.setImageResource(R.drawable.ic_star_yellow);
                this.star2.setImageResource(R.drawable.ic_star_yellow);
                this.star3.setImageResource(R.drawable.ic_star_yellow_w);
                this.star4.setImageResource(R.drawable.ic_star_yellow_w);
                this.star5.setImageResource(R.drawable.ic_star_yellow_w);
                return;
        }
    }
}
