/*
 * Builds the text translation screen. On creation it applies the stored app locale, binds the
 * views, and fills the language labels and model flags from MMKV-backed preferences. It then calls
 * setupLanguages, which creates two TextToSpeech engines and starts the language model download.
 * The screen switches between an input state set by resetLayouts and a result state set by
 * translateText, which sends the typed text, the stored language names and session data to the
 * translation service. Speech results with request code 1001 replace the input and return the
 * screen to the input state, and onDestroy stops and shuts down whichever speech engines exist.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import locale.LocaleHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;

import app.listener.ActivityTextWatcher;
import app.listener.MultiCallbackListener;
import app.listener.TextTranslateClickListener;
import app.listener.TextTranslateLanguageCallback;
import app.listener.TextTranslateRefreshRunnable;
import app.listener.TtsInitListener;

import app.media.dispatch.MultiTypeCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;
import translate.voice.photo.camera.languagetranslator.tools.ApiClient;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

/**
 * Extends an ad-capable base activity: onCreate ends by calling LoadAndShowAd, and
 * openPremiumActivity overrides a method declared higher in that hierarchy.
 */
public class TextTranslateActivity extends ActivityBannerNativeTransAd {

    public ImageView backIcon;
    public EditText inputEditText;
    public TextView outputText;
    /**
     * Views are public fields, so the listener classes in other packages that receive this
     * activity can reach them.
     */
    public ImageView shareIcon, saveIcon,speakIcon,micButton,copyIcon,micIcon,fromSpeakIcon;



    public RelativeLayout resultLayout,inputLayout;
    public RelativeLayout outputLayout;

    public    RelativeLayout swapLayout,micLayout,startLayout

            ;


    public ImageView fromFlag, toFlag;

    public TextView fromLangName, toLangName;
    public RelativeLayout fromLangPicker, toLangPicker;
    public ImageView clearIcon;
    /**
     * Created in setupLanguages and released in onDestroy; each engine gets its language code
     * through TtsInitListener when it is built, so a later preference change does not reach an
     * existing engine.
     */
    public TextToSpeech toTts;
    public TextToSpeech fromTts;
    /**
     * Raw list filled by languageHelper.loadModelList; when it is null, the model labels and both
     * flags keep whatever the layout defines.
     */
    public ArrayList modelList;
    /**
     * Both launchers are registered inside onCreate, because the Activity Result API only accepts
     * registration before the activity reaches the started state.
     */
    public ActivityResultLauncher fromLangLauncher;
    public ActivityResultLauncher toLangLauncher;

    public static final int INITIAL_STATE = 0;

    public ImageView historyIcon;

    public DialogHelper languageHelper;

    public TextView hintText,targetLanguageLabel,modelNameLabel;

    /**
     * Starts as "en" and is overwritten in onCreate from the stored preference, which itself falls
     * back to "en".
     */
    public String fromLangCodeForGoogle="en";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionHandler prefs = PrefsHolder.prefs;
        // The locale is applied before setContentView so that the layout inflates with strings in
        // the saved language; an empty stored value means no override was chosen.
        String savedLanguage = ((MMKV) prefs.target).decodeString("app_language_code", "");
        if (!savedLanguage.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguage);
        }

        // Must precede every findViewById call below, because the views exist only after
        // inflation.
        setContentView(R.layout.activity_text_translate);
        // Created before setupLanguages and before the model list is loaded, because both of those
        // steps use it to load models and to show or dismiss the download dialog.
        this.languageHelper = new DialogHelper(this);

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        // The light status bar flag gives dark icons on the white bar set above; immersive sticky
        // with hide navigation keeps the navigation bar hidden until the user swipes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        View rootView = findViewById(R.id.main);
        // The shared insets listener class is selected with index 6 for this screen.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new MultiCallbackListener(6));


        fromFlag = findViewById(R.id.imgFromFlag);
        toFlag = findViewById(R.id.imgToFlag);
        resultLayout = findViewById(R.id.resultLayout);
        RelativeLayout buttonLayout = findViewById(R.id.buttonLayout);
        outputLayout = findViewById(R.id.outputLayout);
        swapLayout = findViewById(R.id.swapLayout);
        micLayout = findViewById(R.id.micLayout);
        inputLayout = findViewById(R.id.inputLayout);
        startLayout = findViewById(R.id.startLayout);
        micIcon = findViewById(R.id.micIcon);
        speakIcon = findViewById(R.id.speakIcon);
        copyIcon= findViewById(R.id.copyIcon);
        hintText= findViewById(R.id.hintText);
        targetLanguageLabel=findViewById(R.id.targetLanguageLabel);
        modelNameLabel=findViewById(R.id.modelNameLabel);
        historyIcon=findViewById(R.id.historyIcon);


        fromLangName = findViewById(R.id.txtFromLang);
        fromLangPicker = findViewById(R.id.tvFromButton);
        toLangPicker = findViewById(R.id.tvToMakePeice);
        toLangName = findViewById(R.id.txtToLang);
        clearIcon = findViewById(R.id.clearBtn);

        backIcon = findViewById(R.id.imgBack);

        inputEditText = findViewById(R.id.edtTextInput);
        outputText = findViewById(R.id.txtOutputText);
        shareIcon = findViewById(R.id.imgLayoutButtonShare);
        saveIcon = findViewById(R.id.saveBtn);
        fromSpeakIcon = findViewById(R.id.imgDirectButtonSpeakFrom);
        micButton = findViewById(R.id.buttonDirectReadAloud);

        // Enable scrolling inside TextView
        outputText.setMovementMethod(new ScrollingMovementMethod());

        // ---- Load saved language names ----
        fromLangName.setText(((MMKV) prefs.target).decodeString("translate_from_lang_name", "English"));
        toLangName.setText(((MMKV) prefs.target).decodeString("translate_to_lang_name", "English"));

        prefs.saveDefaultLanguage("selected_from_lang_code");
        prefs.saveDefaultLanguage("selected_to_lang_code");

        fromLangCodeForGoogle = ((MMKV) prefs.target).decodeString("selected_from_lang_code_for_googel", "en");

        prefs.saveDefaultLanguage("selected_to_lang_code_for_google");


        modelList = languageHelper.loadModelList();

        if (modelList != null) {
            // The single selected model supplies one name for both labels and one image for both
            // flag views, loaded asynchronously by Glide.
            SplassDataModel.ModelsDatum selectedModel = languageHelper.findSelectedModel(modelList);

            modelNameLabel.setText(selectedModel.getName());
            targetLanguageLabel.setText(selectedModel.getName());

            Glide.with(TextTranslateActivity.this)
                    .load(selectedModel.getImg())
                    .into(fromFlag);
            Glide.with(TextTranslateActivity.this)
                    .load(selectedModel.getImg())
                    .into(toFlag);
        }

        // Reads the language codes from preferences itself, so it does not depend on the labels
        // set above.
        setupLanguages();

        // Puts the screen in the input state before any listener is attached, so the first frame
        // never shows the result views.
        resetLayouts();
        // Each view gets the same listener class with this activity and a distinct integer, 0 to
        // 15 across all views.
        startLayout.setOnClickListener(new TextTranslateClickListener(this, 7));
        swapLayout.setOnClickListener(new TextTranslateClickListener(this, 8));
        fromLangPicker.setOnClickListener(new TextTranslateClickListener(this, 9));
        fromSpeakIcon.setOnClickListener(new TextTranslateClickListener(this, 10));
        micButton.setOnClickListener(new TextTranslateClickListener(this, 11));
        shareIcon.setOnClickListener(new TextTranslateClickListener(this, 12));
        saveIcon.setOnClickListener(new TextTranslateClickListener(this, 13));
        historyIcon.setOnClickListener(new TextTranslateClickListener(this, 14));
        toLangPicker.setOnClickListener(new TextTranslateClickListener(this, 15));
        backIcon.setOnClickListener(new TextTranslateClickListener(this, 0));
        clearIcon.setOnClickListener(new TextTranslateClickListener(this, 1));
        copyIcon.setOnClickListener(new TextTranslateClickListener(this, 2));
        micIcon.setOnClickListener(new TextTranslateClickListener(this, 3));
        speakIcon.setOnClickListener(new TextTranslateClickListener(this, 4));
        resultLayout.setOnClickListener(new TextTranslateClickListener(this, 5));
        hintText.setOnClickListener(new TextTranslateClickListener(this, 6));
        fromLangLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new TextTranslateLanguageCallback(this, 0)
        );

        toLangLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new TextTranslateLanguageCallback(this, 1)
        );
        // The text watcher observes every edit, including the programmatic setText calls made in
        // onActivityResult.
        inputEditText.addTextChangedListener(new ActivityTextWatcher(this, 4));

        LoadAndShowAd();
    }
    /**
     * Input state: the input and start areas and the three action icons are visible, while the
     * hint, result, mic and output areas are hidden. translateText sets the opposite visibility
     * for most of these views.
     */
    public final void resetLayouts() {
        hintText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        micLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        outputLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        micIcon.setVisibility(View.VISIBLE);
        copyIcon.setVisibility(View.VISIBLE);
        speakIcon.setVisibility(View.VISIBLE);
    }

    public final void setupLanguages() {

        ActionHandler prefs = PrefsHolder.prefs;
        // Both codes default to "en", so with nothing stored the pair key becomes "en-en".
        String fromCode  = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        String toCode =    ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");

        // TTS for "from" language (user's input language)
        fromTts = new TextToSpeech(this, new TtsInitListener(this, fromCode, 0));

        // TTS for "to" language (translation result language)
        toTts = new TextToSpeech(this, new TtsInitListener(this, toCode, 1));

        // Ensure language models downloaded
        try {
            // For example, from "en" to "fr" gives "en-fr", which is looked up in the stored set
            // of downloaded pairs; a missing pair shows the progress dialog.
            String expectedModelKey = fromCode + "-" + toCode;
            Set<String> downloaded = ((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>());
            if (!new HashSet<>(downloaded).contains(expectedModelKey)) {
                    languageHelper.showDialog();
            }

            // The download is started whether or not the pair was found, with two refresh
            // runnables (indices 0 and 1) passed as callbacks.
            GenericModelDownloader.getInstance().downloadLanguageModel(
                    this,
                    new TextTranslateRefreshRunnable(this, 0),
                    new TextTranslateRefreshRunnable(this, 1)
            );
        } catch (Exception e) {
            // Any exception from the lookup or from starting the download shows a toast and
            // dismisses the dialog that may have been opened above.
            e.printStackTrace();
            Toast.makeText(this, "Language Not Supported", Toast.LENGTH_SHORT).show();
            languageHelper.dismissDialog();
        }
    }
    /**
     * Switches the screen to the result state and hides the keyboard before sending the request,
     * so the output area is visible while the call is pending.
     */
    public final void translateText() {
        outputLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        micLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        micIcon.setVisibility(View.GONE);
        copyIcon.setVisibility(View.GONE);
        speakIcon.setVisibility(View.GONE);
        DialogHelper.hideKeyboard(this);

        micLayout.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.VISIBLE);
        ActionHandler prefs = PrefsHolder.prefs;
        // Sends language names, not codes, with "English" as the fallback for each, and the
        // current input text. The call is enqueued asynchronously, and MultiTypeCallback index 12
        // receives the response.
        ApiClient.getInstance().getService().translateTextCall("1.0", DataManagerTransAd.getInstance().isPremiumUser(),prefs.getInt(0, "app_session_count"),((MMKV) prefs.target).decodeString("translate_from_lang_name", "English"),((MMKV) prefs.target).decodeString("translate_to_lang_name", "English"),inputEditText.getText().toString(),prefs.getInt(0, "model_id"))      .enqueue(new MultiTypeCallback(this, 12));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1001 marks a speech recognizer result; a cancelled or empty result leaves
        // the input untouched.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            if (result != null && !result.isEmpty()) {
                // The input is cleared and the screen reset to the input state before the
                // recognized text is inserted, so the text watcher sees an empty field first and
                // any earlier result area is hidden.
                inputEditText.setText("");
                resetLayouts();
                String spokenText = result.get(0); // Take the first recognized result
                inputEditText.setText(spokenText);

    }
    }}

    @Override
    public final void onBackPressed() {
        // Back always reports RESULT_OK with an empty intent to the caller, then closes the
        // screen.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public final void openPremiumActivity() {
        // Opens the premium screen with extras marking that it is not coming from the splash
        // screen and should show only the premium content.
        Intent intent = new Intent(this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium", true);
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // The null checks cover destruction before setupLanguages has created the engines; speech
        // is stopped before shutdown to release each engine.
        if (toTts != null) {
            if (toTts.isSpeaking()) {
                toTts.stop();
            }
            toTts.shutdown();
        }
        if (fromTts != null) {
            if (fromTts.isSpeaking()) {
                fromTts.stop();
            }
            fromTts.shutdown();
        }

        // Called after both engines are released.
        super.onDestroy();
    }
}
