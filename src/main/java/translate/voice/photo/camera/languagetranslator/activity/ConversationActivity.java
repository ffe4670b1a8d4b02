/*
 * Runs a two-way voice conversation screen. Each side's recognized speech arrives with request
 * code 1001 or 1002 and is translated by one of two getInstance() translators. The success
 * listener receives the spoken text together with the translation. Messages live in the messages
 * list, which the RecyclerView adapter uses directly. onCreate reads stored language codes and
 * names, starts the generic model download, wires the language rows, swap and mic buttons to
 * indexed listeners and registers two speech launchers. onDestroy closes the conversation
 * translator and shuts down both speech engines.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import locale.LocaleHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import app.listener.MultiCallbackListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;

import app.listener.ConversationClickListener;
import app.listener.ConversationRefreshRunnable;
import app.listener.ConversationResultListener;
import app.listener.SafeLinearLayoutManager;
import app.listener.TranslationMessageListener;

import chat.ChatCallback;

import adapter.ListAdapter;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.tools.ConversationModelDownloader;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

public class ConversationActivity extends ActivityBannerNativeTransAd {
    public static final int RESULT_NONE = 0;
    public ImageView backButton, sourceMicButton, swapButton, targetMicButton;
    public RecyclerView messageList;
    public androidx.activity.result.ActivityResultLauncher speechLauncher, speechLauncherAlt;
    public TextView fromLanguageText, toLanguageText;
    public RelativeLayout fromLanguageLayout, toLanguageLayout;

    public ListAdapter messageAdapter;

    public TextToSpeech textToSpeech;
    public DialogHelper languageModelManager;
    /**
     * Filled from MMKV in onCreate; the ForGoogle pair reads separate keys, so the two pairs can
     * hold different codes.
     */
    public String selectedFromLang = "en", selectedToLang = "en";
    public String selectedFromLangForGoogle = "en", selectedToLangForGoogle = "en";
    /**
     * This list object becomes messageAdapter.items, so what it holds is what the list shows.
     */
    public final ArrayList messages = new ArrayList<>();

    /**
     * Applies the same pair check as the camera screen: show the dialog when the stored pair is
     * not downloaded, then request the generic model either way.
     */
    public final void loadLanguagePair() {
        try {
            String from = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
            String to = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");


            // For example, from 'es' and to 'en' gives 'es-en'; both defaults give 'en-en'.
            String currentPair = from + "-" + to;
            Set downloaded = ((MMKV) PrefsHolder.prefs.target).decodeStringSet("downloaded_language_pairs", new java.util.HashSet<>());
            HashSet<String> downloadedPairs = new HashSet<>(downloaded);
            boolean contains = downloadedPairs.contains(currentPair);
            if (!contains) {
                languageModelManager.showDialog();
            }
            GenericModelDownloader.getInstance().downloadLanguageModel(ConversationActivity.this, new ConversationRefreshRunnable(this, 0), new ConversationRefreshRunnable(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ConversationActivity.this, "Language Not Supported", Toast.LENGTH_SHORT).show();
            languageModelManager.dismissDialog();
        }
    }

    /**
     * Requests the conversation model from ConversationModelDownloader, passing a ChatCallback(1)
     * in both callback slots; an exception only produces the 'Language Not Supported' toast.
     */
    public final void initVoiceTranslator() {
        try {
            ConversationModelDownloader.getInstance().downloadLanguageModel(ConversationActivity.this, new ChatCallback(1), new ChatCallback(1));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ConversationActivity.this, "Language Not Supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1001 uses the ConversationModelDownloader translator and tags the result 0; code
        // 1002 uses the GenericModelDownloader translator and tags it 1. Only the first
        // recognition result is used, and an empty or missing list is ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                String spokenText = (String) result.get(0);
                // When this translator is null the spoken text is dropped without any message.
                if (ConversationModelDownloader.getInstance().translator != null) {
                    ConversationModelDownloader.getInstance().translator.translate(spokenText).addOnSuccessListener(new TranslationMessageListener(ConversationActivity.this, spokenText, 0)).addOnFailureListener(new ConversationResultListener(ConversationActivity.this, 2));
                }
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                String spokenText = (String) result.get(0);
                // Same flow with the generic translator; failures go to ConversationResultListener
                // with index 3.
                if (GenericModelDownloader.getInstance().translator != null) {
                    GenericModelDownloader.getInstance().translator.translate(spokenText).addOnSuccessListener(new TranslationMessageListener(ConversationActivity.this, spokenText, 1)).addOnFailureListener(new ConversationResultListener(ConversationActivity.this, 3));
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // The caller always receives RESULT_OK with an intent carrying no extras when the user
        // leaves with back.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Applied before setContentView so it precedes layout inflation; an empty code leaves the
        // locale unchanged.
        String lang = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!lang.isEmpty()) {
            LocaleHelper.applyLocale(ConversationActivity.this, lang);
        }

        setContentView(R.layout.activity_conversation);

        // Must exist before loadLanguagePair below, which shows or dismisses it.
        languageModelManager = new DialogHelper(this);

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View root = findViewById(R.id.screen_root);
        MultiCallbackListener insetsListener = new MultiCallbackListener(26);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);


        sourceMicButton = findViewById(R.id.mic_source);
        targetMicButton = findViewById(R.id.mic_target);
        toLanguageText = findViewById(R.id.to_language_text);
        fromLanguageText = findViewById(R.id.from_language_text);
        swapButton = findViewById(R.id.swap_icon);
        backButton = findViewById(R.id.back_icon);

        ImageView headerImage = findViewById(R.id.header_image);
        messageList = findViewById(R.id.message_list);
        fromLanguageLayout = findViewById(R.id.from_language_row);
        toLanguageLayout = findViewById(R.id.to_language_row);


        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(1, 1);


        messageList.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that content changes never change the RecyclerView's
        // own size, so it can skip relayout of the list view itself.
        messageList.setHasFixedSize(true);
        ListAdapter adapter = new ListAdapter(0);
        getBaseContext();
        // The adapter gets the activity's own list, not a copy.
        adapter.items = messages;
        messageAdapter = adapter;
        messageList.setAdapter(adapter);
        messageAdapter.handler = new ActionHandler(this, 3);

        fromLanguageText.setText((((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English")));
        toLanguageText.setText((((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English")));


        // Each key string must match, character for character, the one CameraActivity.onCreate
        // passes to saveDefaultLanguage; otherwise the default 'en' is returned.
        selectedFromLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");
        selectedToLang = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
        selectedFromLangForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code_for_googel", "en");
        selectedToLangForGoogle = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code_for_google", "en");

        // Needs languageModelManager, which is created earlier in this method.
        loadLanguagePair();

        fromLanguageLayout.setOnClickListener(new ConversationClickListener(this, 0));
        backButton.setOnClickListener(new ConversationClickListener(this, 1));
        toLanguageLayout.setOnClickListener(new ConversationClickListener(this, 2));
        swapButton.setOnClickListener(new ConversationClickListener(this, 3));
        sourceMicButton.setOnClickListener(new ConversationClickListener(this, 4));
        targetMicButton.setOnClickListener(new ConversationClickListener(this, 5));

        // Both launchers are registered here in onCreate, before the activity starts, as AndroidX
        // requires.
        speechLauncherAlt = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ConversationResultListener(ConversationActivity.this, 0)
        );
        speechLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ConversationResultListener(ConversationActivity.this, 1)
        );

        LoadAndShowAd();

    }

    @Override
    public final void onDestroy() {

        // The translator belongs to a shared instance, so it is closed and set to null. Later
        // translation attempts then see null and skip, as onActivityResult does, instead of
        // calling a closed translator.
        ConversationModelDownloader downooad = ConversationModelDownloader.getInstance();
        if (downooad.translator != null) {
            downooad.translator.close();
            downooad.translator = null;
        }

        // Each speech engine is stopped if speaking, then shut down, all before super.onDestroy
        // runs.
        if (secondTextToSpeech != null) {
            if (secondTextToSpeech.isSpeaking()) {
                secondTextToSpeech.stop();
            }
            secondTextToSpeech.shutdown();
        }
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
        super.onDestroy();


    }
    /**
     * Second speech engine, released in onDestroy alongside textToSpeech.
     */
    public TextToSpeech secondTextToSpeech;

    @Override
    public final void openPremiumActivity() {
        Intent intent = new Intent(this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium", true);
        startActivity(intent);
    }
}
