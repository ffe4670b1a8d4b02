/*
 * Builds a voice translation screen that implements the platform RecognitionListener and also
 * accepts recognizer results through onActivityResult. onCreate applies the stored locale, binds
 * views, and loads language names and codes from MMKV-backed preferences. It then calls
 * ensureLanguageModels before wiring click listeners and registering two language-picker
 * launchers. Recognized text, from an activity result with request code 1001 or from partial
 * results, is shown in the result panel and passed to GenericModelDownloader's translator when one
 * exists, with VoiceTranslateCallback instances receiving success or failure. The other
 * recognition callbacks write a log entry, and some also delegate to the interface defaults.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import locale.LocaleHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tencent.mmkv.MMKV;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.MultiCallbackListener;
import app.listener.VoiceRealTimeClickListener;
import app.listener.VoiceRefreshRunnable;
import app.listener.VoiceTranslateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

public class VoiceRealTimeActivityNotInUse extends AppCompatActivity implements RecognitionListener {

    public ImageView backIcon, micButton, swapIcon, clearIcon,shareIcon, saveIcon,speakIcon;
    public TextView fromLangName, toLangName, sourceLabel, recognizedText, translatedText;
    public RelativeLayout fromLangPicker, toLangPicker, micLayout, resultPanel;

    /**
     * Filled in onCreate from preferences with "en" as the fallback; ensureLanguageModels reads
     * the preferences directly instead of these fields.
     */
    public String selectedFromLang = "en";
    public String selectedToLang = "en";
    public ActivityResultLauncher fromLangLauncher;
    public ActivityResultLauncher toLangLauncher;
    public ImageView historyIcon;
    public static final int DEFAULT_STATE = 0;
    public DialogHelper languageHelper;
    public TextToSpeech toTts;
    public TextToSpeech fromTts;
    public String fromLangCodeForGoogle="en";

    /**
     * Builds a "from-to" key from the stored codes, so "de" and "es" give "de-es", and shows the
     * dialog when that pair is not in the downloaded set. It uses languageHelper, so it must run
     * after onCreate assigns that field.
     */
    public final void ensureLanguageModels() {
        try {
            ActionHandler prefs = PrefsHolder.prefs;
            String expectedModelKey = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en") + "-"
                    + ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");
            Set<String> downloaded = ((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>());
            if (!new HashSet<>(downloaded).contains(expectedModelKey)) {
                languageHelper.showDialog();
            }

            // The download starts in every case, with two refresh runnables (indices 0 and 1)
            // passed as callbacks.
            GenericModelDownloader.getInstance().downloadLanguageModel(
                    this,
                    new VoiceRefreshRunnable(this, 0),
                    new VoiceRefreshRunnable(this, 1)
            );
        } catch (Exception e) {
            // Any exception from the lookup or from starting the download shows a toast and
            // dismisses a dialog that may have been opened.
            e.printStackTrace();
            Toast.makeText(this, "Language Not Supported", Toast.LENGTH_SHORT).show();
            languageHelper.dismissDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionHandler prefs = PrefsHolder.prefs;
        // An empty stored code means no override; the locale is applied before setContentView so
        // the layout inflates in the saved language.
        String savedLanguage = ((MMKV) prefs.target).decodeString("app_language_code", "");
        if (!savedLanguage.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguage);
        }

        setContentView(R.layout.activity_voice_transalate);
        this.languageHelper = new DialogHelper(this);

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        // Besides hiding the navigation bar, the layout-hide-navigation flag lets content extend
        // behind it, and the root view's insets listener handles the resulting insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View rootView = findViewById(R.id.main);
        // The shared insets listener class is selected with index 7 for this screen.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new MultiCallbackListener(7));

        backIcon = findViewById(R.id.mic_target);
        fromLangName = findViewById(R.id.txtFromLang);
        toLangName = findViewById(R.id.txtToLang);
        clearIcon = findViewById(R.id.clearBtn);
        swapIcon = findViewById(R.id.imgBack);

        recognizedText = findViewById(R.id.recognized_text);
        translatedText = findViewById(R.id.txtOutputText);
        sourceLabel = findViewById(R.id.sourceLabel);
        micLayout = findViewById(R.id.micLayout);
        // The result panel stays as the layout defines it until a recognition result arrives, when
        // it is made visible.
        resultPanel = findViewById(R.id.buttonLayout);

        historyIcon=findViewById(R.id.historyIcon);
        shareIcon = findViewById(R.id.imgLayoutButtonShare);
        saveIcon = findViewById(R.id.saveBtn);
        speakIcon  = findViewById(R.id.imgDirectButtonSpeakFrom);
        micButton = findViewById(R.id.buttonDirectReadAloud);

        fromLangPicker = findViewById(R.id.tvFromButton);
        toLangPicker = findViewById(R.id.tvToMakePeice);

        fromLangName.setText(((MMKV) prefs.target).decodeString("translate_from_lang_name", "English"));
        toLangName.setText(((MMKV) prefs.target).decodeString("translate_to_lang_name", "English"));

        // These codes also form the pair key that ensureLanguageModels looks up.
        selectedFromLang = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        selectedToLang = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");

        fromLangCodeForGoogle = ((MMKV) prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
        prefs.saveDefaultLanguage("selected_to_lang_code_for_google");
        // Ensure language models
        ensureLanguageModels();
        // Each view gets the same listener class with this activity and a distinct integer, 0 to 9
        // across the ten views.
        fromLangPicker.setOnClickListener(new VoiceRealTimeClickListener(this, 1));
        speakIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 2));
        micButton.setOnClickListener(new VoiceRealTimeClickListener(this, 3));
        shareIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 4));
        saveIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 5));
        historyIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 6));
        toLangPicker.setOnClickListener(new VoiceRealTimeClickListener(this, 7));
        swapIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 8));
        clearIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 9));
        backIcon.setOnClickListener(new VoiceRealTimeClickListener(this, 0));
        // The launchers use VoiceTranslateCallback indices 4 and 5; indices 0 to 3 serve the
        // translation results below, so each index marks its own use site.
        fromLangLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new VoiceTranslateCallback(this, 4)
        );

        toLangLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new VoiceTranslateCallback(this, 5)
        );
    }

    @Override
    public final void onBeginningOfSpeech() {
        // The recognition callbacks share one log tag, so their order can be followed in the log.
        Log.i("#########@@@@","onBeginningOfSpeech");
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        Log.i("#########@@@@","onRmsChanged");
    }

    @Override
    public final void onBufferReceived(byte[] bytes) {
        // Logs the whole audio buffer as text, so each call writes one entry per received chunk.
        Log.i("#########@@@@","onBufferReceived: "+ Arrays.toString(bytes));
    }

    @Override
    public final void onEndOfSpeech() {
        Log.i("#########@@@@","onEndOfSpeech");
    }

    @Override
    public final void onError(int error) {
        Log.i("#########@@@@","onError");
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        Log.i("#########@@@@","onReadyForSpeech");
    }

    @Override
    public final void onEndOfSegmentedSession() {
        Log.i("#########@@@@","onEndOfSegmentedSession");
        // After logging, defers to the RecognitionListener default implementation.
        RecognitionListener.super.onEndOfSegmentedSession();
    }

    @Override
    public final void onLanguageDetection(Bundle bundle) {
        Log.i("#########@@@@","onLanguageDetection");
        RecognitionListener.super.onLanguageDetection(bundle);
    }

    @Override
    public final void onSegmentResults(Bundle bundle) {
        Log.i("#########@@@@","onSegmentResults");
        RecognitionListener.super.onSegmentResults(bundle);
    }

    @Override
    public final void onResults(Bundle bundle) {
        Log.i("#########@@@@","onResults");
        // Reads the final hypotheses list without using it further.
        ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 marks a speech recognizer result; a cancelled or empty result changes
        // nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (result != null && !result.isEmpty()) {
                String spokenText = result.get(0); // Take the first recognized result
                // Shows the panel and labels it with the stored source language name ("English" if
                // none) before translation, so the recognized text appears even if translating
                // fails.
                resultPanel.setVisibility(View.VISIBLE);
                sourceLabel.setText( ((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
                recognizedText.setText(spokenText);

                // Translate spoken text
                if(  GenericModelDownloader.getInstance().translator!=null){
                    // Skipped while GenericModelDownloader holds no translator, in which case only
                    // the recognized text is shown. Indices 0 and 1 receive success and failure.
                    GenericModelDownloader.getInstance().translator.translate(spokenText)
                            .addOnSuccessListener(new VoiceTranslateCallback(this, 0))
                            .addOnFailureListener(new VoiceTranslateCallback(this, 1));
                }


            }
        }
    }
    @Override
    public final void onPartialResults(Bundle bundle) {
        Log.i("#########@@@@","onPartialResults");

        ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        // Each non-empty partial result updates the panel and starts a new translation, handled by
        // indices 2 and 3.
        if (result != null && !result.isEmpty()) {
            String spokenText = result.get(0); // Take the first recognized result
            resultPanel.setVisibility(View.VISIBLE);
            sourceLabel.setText( ((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
            recognizedText.setText(spokenText);

            if(  GenericModelDownloader.getInstance().translator!=null){
                GenericModelDownloader.getInstance().translator.translate(spokenText)
                        .addOnSuccessListener(new VoiceTranslateCallback(this, 2))
                        .addOnFailureListener(new VoiceTranslateCallback(this, 3));
            }

        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
        Log.i("#########@@@@","onEvent");
    }

    @Override
    public final void onBackPressed() {
        // Back always reports RESULT_OK with an empty intent, then closes the screen.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
