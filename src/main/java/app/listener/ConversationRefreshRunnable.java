package app.listener;

import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;

public final class ConversationRefreshRunnable implements Runnable {
    public final int mode;
    public final ConversationActivity activity;

    public ConversationRefreshRunnable(ConversationActivity conversationActivity, int mode) {
        this.mode = mode;
        this.activity = conversationActivity;
    }

    @Override
    public final void run() {
        ConversationActivity conversationActivity = activity;
        // Both modes make the same two calls in a different order. Mode 0 calls
        // languageModelManager.dismissDialog() first, any other mode calls initVoiceTranslator() first.
        switch (mode) {
            case 0:
                conversationActivity.languageModelManager.dismissDialog();
                conversationActivity.initVoiceTranslator();
                return;
            default:
                conversationActivity.initVoiceTranslator();
                conversationActivity.languageModelManager.dismissDialog();
        }
    }
}
