/*
 * Routes clicks on the settings screen by mode. The actions are going back, opening feedback,
 * viewing the privacy page, showing a five-star rating bottom sheet, sharing the app link through
 * a chooser and, for any other mode, opening the app-language screen. The rating sheet gives each
 * star a SettingsImageClickListener and the submit button a MultiActionClickListener in mode 0.
 * All of them share one int array that carries the chosen star from the stars to the submit.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;
import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity settingsActivity;

    public SettingsClickListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = settingsActivity;
        switch (mode) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, Activityfeedback.class));
                return;
            case 2: {
                activity.getClass();
                // If no app handles the VIEW intent, startActivity throws and the exception is
                // only logged, so the click cannot crash the screen.
                try {
                    Uri uri = Uri.parse(activity.getString(R.string.privacy_url));
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 3: {
                activity.getClass();
                // The one-element array lets the five star listeners and the submit listener, all
                // created below, read and write one shared value. Its starting 0 counts as a low
                // rating at submit.
                int[] selectedStar = {0};
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.ratingdialouge, null);
                BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.FullScreenDialog);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                // These lookups go through the dialog and need setContentView to have run first,
                // or the views are not in the dialog yet.
                ImageView star1 = (ImageView) dialog.findViewById(R.id.star_1);
                ImageView star2 = (ImageView) dialog.findViewById(R.id.star_2);
                ImageView star3 = (ImageView) dialog.findViewById(R.id.star_3);
                ImageView star4 = (ImageView) dialog.findViewById(R.id.star_4);
                ImageView star5 = (ImageView) dialog.findViewById(R.id.star_5);
                ImageView ratingEmoji = (ImageView) dialog.findViewById(R.id.rating_selector);
                TextView submitBtn = (TextView) dialog.findViewById(R.id.btn_submit);
                TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
                ((ImageView) dialog.findViewById(R.id.cross_icon)).setOnClickListener(v -> dialog.cancel());
                // Every star gets the same arguments and differs only in the last mode value. The
                // values are not in star order (star1 gets 3, star3 gets 0), so any change must
                // keep each star paired with its own mode.
                star1.setOnClickListener(new SettingsImageClickListener(activity, selectedStar, ratingEmoji, star1, star2, star3, star4, star5, 3));
                star2.setOnClickListener(new SettingsImageClickListener(activity, selectedStar, ratingEmoji, star1, star2, star3, star4, star5, 4));
                star3.setOnClickListener(new SettingsImageClickListener(activity, selectedStar, ratingEmoji, star1, star2, star3, star4, star5, 0));
                star4.setOnClickListener(new SettingsImageClickListener(activity, selectedStar, ratingEmoji, star1, star2, star3, star4, star5, 1));
                star5.setOnClickListener(new SettingsImageClickListener(activity, selectedStar, ratingEmoji, star1, star2, star3, star4, star5, 2));
                // Submit receives the same selectedStar array and the dialog itself, so it can
                // read the last star value and dismiss the sheet.
                submitBtn.setOnClickListener(new MultiActionClickListener(activity, selectedStar, dialog, 0));
                dialog.show();
                return;
            }
            case 4: {
                // The share text is the recommendation string, then the link prefix, then this
                // app's package name, joined with no separators.
                String shareText = activity.getResources().getString(R.string.recommended_text)
                        + activity.getString(R.string.share_app_link)
                        + activity.getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.recommended_text_header_previous));
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // createChooser always shows a picker. If no activity can receive the send, the
                // exception is only logged.
                try {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.customise_text)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Every mode outside 0 to 4 opens the app-language screen.
            default:
                activity.startActivity(new Intent(activity, AppLanguageSetActivity.class));
        }
    }
}
