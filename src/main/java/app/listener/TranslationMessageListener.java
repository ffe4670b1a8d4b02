/*
 * Adds a finished translation to the conversation list. On success, it appends a ChatMessage
 * holding the original text and the translation, tells the adapter about the new row and scrolls
 * to it. Mode 0 creates the message with type 1 and any other mode with type 0; nothing else
 * differs between the modes.
 */
package app.listener;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.model.ChatMessage;

public final class TranslationMessageListener implements OnSuccessListener {
    public final int mode;
    public final String text;
    public final ConversationActivity activity;

    public TranslationMessageListener(ConversationActivity conversationActivity, String text, int mode) {
        this.mode = mode;
        activity = conversationActivity;
        this.text = text;
    }

    @Override
    public final void onSuccess(Object result) {
        int i = mode;
        String translation = (String) result;
        switch (i) {
            case 0: {
                ConversationActivity conversationActivity = activity;
                String original = text;
                ArrayList messages = conversationActivity.messages;
                // size is read before add, so it equals the new message's index. With 3 messages,
                // the new one lands at 3, and that is the position notifyItemInserted and
                // scrollToPosition receive.
                int size = messages.size();
                messages.add(new ChatMessage(1, original, translation));
                conversationActivity.messageAdapter.notifyItemInserted(size);
                conversationActivity.messageList.scrollToPosition(size);
                return;
            }
            default: {
                ConversationActivity conversationActivity = activity;
                String original = text;
                ArrayList messages = conversationActivity.messages;
                int size = messages.size();
                messages.add(new ChatMessage(0, original, translation));
                conversationActivity.messageAdapter.notifyItemInserted(size);
                conversationActivity.messageList.scrollToPosition(size);
            }
        }
    }
}
