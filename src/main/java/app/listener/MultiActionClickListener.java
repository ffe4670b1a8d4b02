/*
 * Dispatches a click to one of three behaviours chosen by the mode given at construction, and
 * casts host, payload and target to different types for each mode. Mode 0 handles the submit
 * button of the rating sheet. It reads the star value from a one-element array shared with the
 * star listeners, then opens either the feedback screen or the store page. Mode 1 speaks a chat
 * message through one of the conversation screen's two text-to-speech engines. Any other mode
 * marks a tapped language as selected on the language picker and refreshes that picker's list and
 * name label.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;

import adapter.ActionAdapter;
import adapter.SelectionAdapter;
import app.media.dispatch.MultiTypeCallback;
import androidx.appcompat.app.AppCompatDialog;
import app.glue.ActionHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.model.ChatMessage;
import translate.voice.photo.camera.languagetranslator.model.LanguageInfo;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * The three Object fields have no fixed type, and each mode casts them differently, so a mode
     * paired with the wrong arguments fails with ClassCastException only when the click happens.
     */
    public final int mode;
    public final Object host;
    public final Object payload;
    public final Object target;

    public MultiActionClickListener(Object host, Object payload, Object target, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The rated flag is set on every submit, whatever star value is held, including 0
                // when no star was tapped.
                DataManagerTransAd.getInstance().setIsUserRatedFromAd();

                // selectedStar is the same array that SettingsClickListener hands to each star
                // listener, so index 0 holds the last value they wrote. It starts at 0, and 0 < 4
                // sends the user to feedback.
                int[] selectedStar = (int[]) payload;
                AppCompatDialog dialog = (BottomSheetDialog) target;
                SettingsActivity activity = (SettingsActivity) host;
                int starValue = selectedStar[0];

                // Ratings below four stars open the feedback screen, higher ones the store page
                if (starValue < 4) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, Activityfeedback.class));
                } else {
                    // Only the high-star branch hides the activity's rate layout, so after a low
                    // rating it stays visible.
                    activity.rateLayout.setVisibility(View.GONE);
                    dialog.dismiss();
                    // Starting a market: URI throws ActivityNotFoundException when no app handles
                    // it. The catch only logs, and by this point the dialog is already dismissed.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                ActionHandler handler = (ActionHandler) ((ActionAdapter) host).handler;
                // With a null handler the click does nothing at all, and getBindingAdapterPosition()
                // is not called either.
                if (handler != null) {
                    ((RecyclerView.ViewHolder) payload).getBindingAdapterPosition();
                    ChatMessage message = (ChatMessage) target;
                    // Sender 0 uses textToSpeech and every other sender uses secondTextToSpeech.
                    // QUEUE_FLUSH cuts off speech already playing.
                    if (message.sender == 0) {
                        ((ConversationActivity) handler.target).textToSpeech.speak(message.text, TextToSpeech.QUEUE_FLUSH, null, null);
                    } else {
                        ((ConversationActivity) handler.target).secondTextToSpeech.speak(message.text, TextToSpeech.QUEUE_FLUSH, null, null);
                    }
                }
                return;
            }
            default: {
                MultiTypeCallback callback = ((SelectionAdapter) host).callback;
                if (callback != null) {
                    // With no adapter position, nothing is updated.
                    if (((RecyclerView.ViewHolder) payload).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        // callback.target is cast to LanguageSelectActivity, so this branch works
                        // only for a callback that was built for that screen.
                        LanguageSelectActivity activity = (LanguageSelectActivity) callback.target;
                        LanguageInfo language = (LanguageInfo) target;
                        activity.selectedLanguage = language;
                        SelectionAdapter adapter = activity.languageAdapter;
                        // The adapter label is written before refresh is called, so the refresh
                        // sees the new label.
                        adapter.label = language.label;
                        adapter.refresh();
                        // The name text is set only when the activity's selectedLanguage is
                        // non-null after the assignment above.
                        LanguageInfo selectedLanguage = activity.selectedLanguage;
                        if (selectedLanguage != null) {
                            activity.selectedLanguageName.setText(selectedLanguage.label);
                        }
                    } else {
                        callback.getClass();
                    }
                }
            }
        }
    }
}
