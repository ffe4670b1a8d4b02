/*
 * Home screen of the translator. It applies the saved app language, binds the feature tiles and
 * the language-pair views, and gives each tappable view its own click listener. The displayed
 * language pair comes from MMKV preferences. initLanguagePair compares the selected from-to pair
 * with the set of downloaded pairs, shows the DialogHelper dialog when the pair is missing, and
 * then asks GenericModelDownloader for the model. Two StartActivityForResult launchers are
 * registered during onCreate and handed to MainResultCallback. Back navigation replaces the task
 * with ExitActivity, and onDestroy releases ad resources.
 */
package translate.voice.photo.camera.languagetranslator;

import locale.LocaleHelper;

import ads.AdLoader2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tencent.mmkv.MMKV;

import callbacks.SharedCallback;
import androidx.core.view.ViewCompat;
import app.listener.MultiCallbackListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;


import app.glue.LayoutActionListener;
import app.glue.MainClickListener;
import app.glue.MainResultCallback;
import app.glue.MainRunnable;
import glue.NoOpClickListener;
import app.glue.PrefsHolder;

import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ExitActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.UtilTransAd;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;
import translate.voice.photo.camera.languagetranslator.tools.GenericModelDownloader;

/**
 * Subclass of the banner/native ad base activity, whose openPremiumActivity it overrides to open
 * the premium-only screen.
 */
public class MainActivity extends ActivityBannerNativeTransAd {
    public static final int SCREEN_TYPE = 0;
    /**
     * Created in the constructor, so it is registered before the activity reaches STARTED, as the
     * Activity Result API requires; its results go to a SharedCallback built with 19.
     */
    public final ActivityResultLauncher activityLauncher;
    public RelativeLayout voiceButton, textTranslateButton, cameraButton, conversationButton, historyButton,
            conversationLayout, historyLayout, languagePickerLayout, translateLayout;
    public TextView fromLangText, toLangText, adTitleText;
    public ImageView fromLangFlag, premiumBadge, settingsIcon, historyIcon;
    
    /**
     * Created in onCreate before initLanguagePair runs, which needs it to show or dismiss the
     * dialog.
     */
    public DialogHelper languageManager;
    /**
     * May be null after DialogHelper.loadModelList, in which case the banner title and flag image
     * keep their layout values.
     */
    public ArrayList languageModels;
    public ActivityResultLauncher cameraResultLauncher, galleryResultLauncher; // Launchers
    /**
     * True only when the activity was started with the "isFromSplash" extra set, as
     * ActivityIntroRPremMix does when its back navigation came from the splash flow.
     */
    public boolean fromSplash = false;
    /**
     * Released in onDestroy only when it is not null.
     */
    public AdLoader2 downloadProgressDialog;

    public MainActivity() {
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new SharedCallback(19));
    }

    /**
     * Builds the pair key from the stored from-code, a hyphen and the stored to-code, each
     * defaulting to "en". Stored codes "fr" and "de" give "fr-de", and nothing stored gives
     * "en-en". If that key is missing from "downloaded_language_pairs", the dialog is shown first.
     * The download is then requested whether or not the dialog appeared, with MainRunnable
     * instances built with 0 and 1. Any exception shows a "Language Not Supported" toast and
     * dismisses the dialog.
     */
    public final void initLanguagePair() {
        try {
            String selectedLanguage = ((MMKV) PrefsHolder.prefs.target).decodeString("selected_from_lang_code", "en") + "-" + ((MMKV) PrefsHolder.prefs.target).decodeString("selected_to_lang_code", "en");
            Set<String> downloadedLanguages = new HashSet<>();
            // When the key is absent, MMKV returns the empty default set, so every pair counts as
            // not downloaded.
            downloadedLanguages = ((MMKV) PrefsHolder.prefs.target).decodeStringSet("downloaded_language_pairs", downloadedLanguages);
            ArrayList<String> translations = new ArrayList<>(downloadedLanguages);

            if (!translations.contains(selectedLanguage)) {
                languageManager.showDialog();

            }
            GenericModelDownloader.getInstance().downloadLanguageModel(MainActivity.this, new MainRunnable(this, 0), new MainRunnable(this, 1));
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Language Not Supported", Toast.LENGTH_SHORT).show();
            languageManager.dismissDialog();
            
        }
    }

    /**
     * Back always opens ExitActivity instead of calling super. NEW_TASK with CLEAR_TASK starts it
     * in a fresh task and clears the activities of the task it joins, including this one.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, ExitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Zero animation resources suppress the transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty stored code keeps the device locale; otherwise the locale is applied before
        // setContentView, so the views inflate after any locale change it makes.
        String savedLangCode = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!savedLangCode.isEmpty())
            LocaleHelper.applyLocale(this, savedLangCode);
        setContentView(R.layout.main_activity_warning);

        // The status bar is white, and LIGHT_STATUS_BAR makes its icons draw dark. The other flags
        // hide the navigation bar and lay the content out behind it, and sticky immersive mode
        // shows the bars only briefly after a swipe.
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View rootLayout = findViewById(R.id.main);
        // The insets listener is built with 20; ActivityIntroRPremMix uses the same class with 21.
        MultiCallbackListener insetsCallback = new MultiCallbackListener(20);
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsCallback);

        languageManager = new DialogHelper(MainActivity.this);
        voiceButton = (RelativeLayout) findViewById(R.id.businessCardScannerButton);
        textTranslateButton = (RelativeLayout) findViewById(R.id.textTranslateButton);
        cameraButton = (RelativeLayout) findViewById(R.id.cameraTranslateButton);
        conversationButton = (RelativeLayout) findViewById(R.id.conversationButton);
        historyButton = (RelativeLayout) findViewById(R.id.historyButton);

        ImageView micIcon = (ImageView) findViewById(R.id.micIcon);
        ImageView translateIcon = (ImageView) findViewById(R.id.imageTranslate);
        ImageView cameraIcon = (ImageView) findViewById(R.id.uploadImageIcon);
        ImageView conversationIcon = (ImageView) findViewById(R.id.conversationIcon);
        ImageView historyIconScreen = (ImageView) findViewById(R.id.historyIcon);

        TextView voiceTitle = (TextView) findViewById(R.id.businessCardScannerTitle);
        TextView voiceSubtitle = (TextView) findViewById(R.id.voiceTranslateSubtitle);
        TextView cameraTitle = (TextView) findViewById(R.id.cameraTranslateTitle);
        TextView conversationTitle = (TextView) findViewById(R.id.conversationTitle);
        TextView historyTitle = (TextView) findViewById(R.id.historyTitle);

        conversationLayout = (RelativeLayout) findViewById(R.id.conversationLayout);
        historyLayout = (RelativeLayout) findViewById(R.id.historyLayout);

        fromLangText = (TextView) findViewById(R.id.fromLangText);
        toLangText = (TextView) findViewById(R.id.toLangText);
        historyIcon = (ImageView) findViewById(R.id.historyButton1);
        fromLangFlag = (ImageView) findViewById(R.id.fromLangFlag);
        languagePickerLayout = (RelativeLayout) findViewById(R.id.languagePickerLayout);
        translateLayout = (RelativeLayout) findViewById(R.id.translateLayout);
        adTitleText = (TextView) findViewById(R.id.bannerTitle);
        settingsIcon = (ImageView) findViewById(R.id.settingsIcon);
        premiumBadge = (ImageView) findViewById(R.id.premiumBadge);

        languageModels = DialogHelper.loadModelList();

        // When a model list exists, the selected model's name goes into the banner title and Glide
        // loads its image into fromLangFlag.
        if (languageModels != null) {
            SplassDataModel.ModelsDatum selectedModel = DialogHelper.findSelectedModel(languageModels);
            adTitleText.setText(selectedModel.getName());

            Glide.with(this).load(selectedModel.getImg()).into(this.fromLangFlag);
        }


        // Each tappable view gets its own MainClickListener with a distinct integer, 0 to 10
        // across this method, while voiceButton gets a NoOpClickListener.
        translateLayout.setOnClickListener(new MainClickListener(this, 4));

        // The upgrade badge is visible only when isPremiumUser() returns 0.
        if (DataManagerTransAd.getInstance().isPremiumUser() == 0) {
            premiumBadge.setVisibility(View.VISIBLE);
        } else {
            premiumBadge.setVisibility(View.GONE);

        }

        premiumBadge.setOnClickListener(new MainClickListener(this, 5));

        settingsIcon.setOnClickListener(new MainClickListener(this, 6));

        historyLayout.setOnClickListener(new MainClickListener(this, 7));

        conversationLayout.setOnClickListener(new MainClickListener(this, 8));

        languagePickerLayout.setOnClickListener(new MainClickListener(this, 9));
        historyIcon.setOnClickListener(new MainClickListener(this, 10));


        voiceButton.setOnClickListener(new NoOpClickListener(0));
        textTranslateButton.setOnClickListener(new MainClickListener(this, 0));
        cameraButton.setOnClickListener(new MainClickListener(this, 1));
        conversationButton.setOnClickListener(new MainClickListener(this, 2));
        historyButton.setOnClickListener(new MainClickListener(this, 3));

        // The display names fall back to "English" when nothing is stored.
        fromLangText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
        toLangText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));

        // Called with the two keys that initLanguagePair reads next, plus two more code keys, so
        // any value it stores is in place before the pair check.
        PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code");
        PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code");
        PrefsHolder.prefs.saveDefaultLanguage("selected_from_lang_code_for_googel");
        PrefsHolder.prefs.saveDefaultLanguage("selected_to_lang_code_for_google");

        initLanguagePair();


        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // If extras are present, check for the specific value
            fromSplash = extras.getBoolean("isFromSplash", false);
        }

        // Both launchers are registered in onCreate, before the activity starts, as the Activity
        // Result API requires. MainResultCallback 0 receives the first launcher's results and 1
        // the second's.
        cameraResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MainResultCallback(this, 0));

        galleryResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MainResultCallback(this, 1));

        // Called after each layout pass of the content root's view tree; the listener receives
        // this activity along with the observed view.
        final View rootAdLayout = findViewById(android.R.id.content);
        rootAdLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutActionListener(this, rootAdLayout, 0));

    }

    @Override
    public final void onDestroy() {
        // The AdLoader2 and all ad resources are released before super.onDestroy.
        if (downloadProgressDialog != null) {
            downloadProgressDialog.release();
        }
        UtilTransAd.releaseAllAdResources();
        super.onDestroy();
    }

    @Override
    public final void openPremiumActivity() {
        // Opens the premium screen in only-premium mode. IsOnlyPremium true makes it skip the
        // three intro pages, and with isFromSplass and DoSHOWWE false (and no isFirstTime) its
        // back handling just finishes, returning here.
        Intent intent = new Intent(MainActivity.this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium", true);
        startActivity(intent);

    }


}
