/*
 * Shows the phrases of one phrase category, translated into the user's stored "from" language,
 * with text-to-speech and language pickers. onCreate applies the stored app locale and binds the
 * views. It then calls initTranslation, which creates the TextToSpeech engine and asks
 * PhaseModelDownloader for the language model. After that it reads the category position and title
 * from the intent and hands the shared items list to a PhaseAdapter. loadTranslatedItems clears
 * items and starts one asynchronous ML Kit translation per string. Each result or failure goes to
 * a PhaseSubCategoryTextListener, along with the string's index, a shared result list and a shared
 * completion counter.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import adapter.PhaseAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.tencent.mmkv.MMKV;

import androidx.activity.result.ActivityResultLauncher;

import app.glue.ActionHandler;
import app.glue.LayoutActionListener;
import app.glue.PrefsHolder;

import app.network.CallbackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.listener.MultiCallbackListener;
import app.listener.PhaseSubCategoryClickListener;
import app.listener.PhaseSubCategoryRefreshTask;
import app.listener.PhaseSubCategoryResultCallback;
import app.listener.PhaseSubCategoryTextListener;
import app.listener.SafeLinearLayoutManager;
import app.listener.TtsInitListener;

import locale.LocaleHelper;

import androidx.core.view.ViewCompat;

import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslatorOptions;

import com.google.mlkit.nl.translate.Translation;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.PhaseModelDownloader;

public class PhaseSubCategoryActivity extends ActivityBannerNativeTransAd {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Shared by reference with the adapter (see onCreate), so clearing or filling this list
     * changes the adapter's data directly.
     */
    public final ArrayList items = new ArrayList<>();
    public RelativeLayout toLanguageLayout;
    public RelativeLayout fromLanguageLayout;
    public ImageView speakButton;
    public TextView fromLanguageName;
    public TextView toLanguageName;
    public ActivityResultLauncher toLanguagePickerLauncher;
    public ActivityResultLauncher fromLanguagePickerLauncher;
    public PhaseAdapter adapter;

    public RecyclerView recyclerView;

    public TextView categoryTitle;
    /**
     * Category index from the "POSITION" extra; it picks the string array in loadTranslatedItems.
     */
    public int position;
    public String categoryName;

    public TextToSpeech textToSpeech;
    public DialogHelper loader;

    public final void loadTranslatedItems() {
        items.clear();

        // Default array, so any position outside 0..15 falls back to the general phrases. For
        // example, position 16 matches no branch and keeps general_phase.
        String[] localizedPhaseList = getResources().getStringArray(R.array.general_phase);

        if (position == 0) {
            localizedPhaseList = getResources().getStringArray(R.array.general_phase);
        } else if (position == 1) {
            localizedPhaseList = getResources().getStringArray(R.array.greetings);
        } else if (position == 2) {
            localizedPhaseList = getResources().getStringArray(R.array.farewells);
        } else if (position == 3) {
            localizedPhaseList = getResources().getStringArray(R.array.introductions);
        } else if (position == 4) {
            localizedPhaseList = getResources().getStringArray(R.array.thank_phase);
        } else if (position == 5) {
            localizedPhaseList = getResources().getStringArray(R.array.numbers);
        } else if (position == 6) {
            localizedPhaseList = getResources().getStringArray(R.array.time);
        } else if (position == 7) {
            localizedPhaseList = getResources().getStringArray(R.array.date);
        } else if (position == 8) {
            localizedPhaseList = getResources().getStringArray(R.array.days_of_week);
        } else if (position == 9) {
            localizedPhaseList = getResources().getStringArray(R.array.months);
        } else if (position == 10) {
            localizedPhaseList = getResources().getStringArray(R.array.travel_phase);
        } else if (position == 11) {
            localizedPhaseList = getResources().getStringArray(R.array.weather_phase);
        } else if (position == 12) {
            localizedPhaseList = getResources().getStringArray(R.array.transportation_phase);
        } else if (position == 13) {
            localizedPhaseList = getResources().getStringArray(R.array.directions);
        } else if (position == 14) {
            localizedPhaseList = getResources().getStringArray(R.array.restaurant_phase);
        } else if (position == 15) {
            localizedPhaseList = getResources().getStringArray(R.array.shopping_phase);
        }

        // Falls back to "en" when no from-language code has been stored.
        String sourceLangCode = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en");

        // Create a list with the same size as items to hold results in correct order
        ArrayList<String> translatedResults = new ArrayList<>(Collections.nCopies(localizedPhaseList.length, null));
        // Shared by every callback in the loop, so the listeners can tell when all
        // localizedPhaseList.length translations have reported. With a 10-string array, the result
        // list starts as 10 nulls and each callback can fill its own slot by index.
        AtomicInteger completedCount = new AtomicInteger(0);

        for (int i = 0; i < localizedPhaseList.length; i++) {
            String sourceText = localizedPhaseList[i];
            PhaseModelDownloader downloader = PhaseModelDownloader.getInstance();
            String english = TranslateLanguage.fromLanguageTag("en");
            // fromLanguageTag returns null for a tag ML Kit does not support, and the checkNotNull
            // calls below then throw NullPointerException.
            String sourceLang = TranslateLanguage.fromLanguageTag(sourceLangCode);

            // The translator goes from English into the stored from-language. Each iteration
            // overwrites the singleton downloader's translator field, so after the loop it holds
            // the client made for the last string.
            downloader.translator = Translation.getClient(new TranslatorOptions(Preconditions.checkNotNull(english), Preconditions.checkNotNull(sourceLang)));
            // The same listener class is registered for both success and failure, with identical
            // arguments, so a failed string still reaches the shared counter.
            downloader.translator.translate(sourceText)
                    .addOnSuccessListener(new PhaseSubCategoryTextListener(this, translatedResults, i, sourceText,
                            completedCount, localizedPhaseList))
                    .addOnFailureListener(new PhaseSubCategoryTextListener(this, translatedResults, i, sourceText,
                            completedCount, localizedPhaseList));
        }
    }

    public final void initTranslation() {
        ActionHandler prefs = PrefsHolder.prefs;
        String fromLANG = ((MMKV) prefs.target).decodeString("selected_from_lang_code", "en");
        String toLANG = ((MMKV) prefs.target).decodeString("selected_to_lang_code", "en");

        // The TTS init listener receives the to-language code; the engine is released in
        // onDestroy.
        textToSpeech = new TextToSpeech(PhaseSubCategoryActivity.this, new TtsInitListener(this, toLANG, 2));

        try {
            // Pair key in "from-to" form, for example "en-fr", checked against the stored set of
            // downloaded pairs.
            String modelKey = fromLANG + "-" + toLANG;
            Set<String> downloadedLanguagePairs = ((MMKV) prefs.target).decodeStringSet("downloaded_language_pairs", new HashSet<>());
            // The loading dialog is shown only for a pair not yet recorded as downloaded, but the
            // download request below runs either way.
            if (!new HashSet<>(downloadedLanguagePairs).contains(modelKey)) {
                loader.showDialog();
            }

            // The two PhaseSubCategoryRefreshTask variants, 0 and 1, are passed as the
            // downloader's two callbacks.
            PhaseModelDownloader.getInstance().downloadLanguageModel(this, new PhaseSubCategoryRefreshTask(this, 0),
                    new PhaseSubCategoryRefreshTask(this, 1));
        } catch (Exception e) {
            // Any exception in this block ends with the "Language Not Supported" toast and
            // dismisses the dialog, whether or not it was shown.
            e.printStackTrace();
            Toast.makeText(this, "Language Not Supported", Toast.LENGTH_SHORT).show();
            loader.dismissDialog();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always returns RESULT_OK with an empty Intent to the caller before closing.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionHandler prefs = PrefsHolder.prefs;
        // An empty stored code leaves the system locale in place. The locale is applied before
        // setContentView so the layout is inflated with it.
        String selectedLang = ((MMKV) prefs.target).decodeString("app_language_code", "");
        if (!selectedLang.isEmpty()) {
            LocaleHelper.applyLocale(this, selectedLang);
        }
        setContentView(R.layout.activity_phase_toos_sub_category);

        loader = new DialogHelper(this);

        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor("#ffffff"));

        // Set status bar text/icon color
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        View rootview = findViewById(R.id.main);
        MultiCallbackListener callback = new MultiCallbackListener(2);
        ViewCompat.setOnApplyWindowInsetsListener(rootview, callback);

        recyclerView = findViewById(R.id.recycler_view);

        categoryTitle = findViewById(R.id.tool_title);
        ImageView backButton = findViewById(R.id.back);
        speakButton = findViewById(R.id.audio);
        fromLanguageName = findViewById(R.id.from_language_name);
        toLanguageName = findViewById(R.id.to_language_name);
        toLanguageLayout = findViewById(R.id.to_language_layout);
        fromLanguageLayout = findViewById(R.id.from_language_layout);

        backButton.setOnClickListener(new PhaseSubCategoryClickListener(this, 0));

        speakButton.setOnClickListener(new PhaseSubCategoryClickListener(this, 1));

        fromLanguageLayout.setOnClickListener(new PhaseSubCategoryClickListener(this, 2));
        toLanguageLayout.setOnClickListener(new PhaseSubCategoryClickListener(this, 3));

        String fromName = ((MMKV) prefs.target).decodeString("translate_from_lang_name", "English");
        fromLanguageName.setText(fromName);
        String toName = ((MMKV) prefs.target).decodeString("translate_to_lang_name", "English");
        toLanguageName.setText(toName);

        // Both defaults are saved before initTranslation, which reads these same keys.
        prefs.saveDefaultLanguage("selected_from_lang_code");
        prefs.saveDefaultLanguage("selected_to_lang_code");
        initTranslation();

        Bundle getBundle = getIntent().getExtras();
        // Without extras, position keeps its default of 0 and categoryName stays null. This step
        // runs after initTranslation, so anything that runs synchronously inside initTranslation
        // sees position still at 0.
        if (getBundle != null) {
            position = getBundle.getInt("POSITION", DEFAULT_INDEX);
            categoryName = getBundle.getString("CATNAME", "");
        }

        categoryTitle.setText(categoryName);

        // set up the recycler view
        SafeLinearLayoutManager gridLayoutManager = new SafeLinearLayoutManager(1, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        PhaseAdapter phaseAdapter = new PhaseAdapter(3);
        getBaseContext();
        // Assigns this activity's own list instance instead of a copy, which is what lets
        // loadTranslatedItems update the displayed data.
        phaseAdapter.items = items;
        adapter = phaseAdapter;
        recyclerView.setAdapter(phaseAdapter);
        adapter.listener = new CallbackAdapter(this, 11);

        View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutActionListener(this, contentView, 5));

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why both pickers are registered here in onCreate. Callback variant 0 is used for the
        // from-language picker and variant 1 for the to-language picker.
        fromLanguagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PhaseSubCategoryResultCallback(this, 0));

        toLanguagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new PhaseSubCategoryResultCallback(this, 1));

        LoadAndShowAd();
    }

    @Override
    public final void onDestroy() {
        // Stops any speech in progress, then shuts the engine down before the activity is
        // destroyed.
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                textToSpeech.stop();
            }
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void openPremiumActivity() {
        // Opens the premium screen with the not-from-splash flags and IsOnlyPremium set to true.
        Intent i_speech = new Intent(PhaseSubCategoryActivity.this, ActivityIntroRPremMix.class);
        i_speech.putExtra("isFromSplass", false);
        i_speech.putExtra("DoSHOWWE", false);
        i_speech.putExtra("IsOnlyPremium", true);
        startActivity(i_speech);
    }
}
