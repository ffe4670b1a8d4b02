/*
 * Lets the user pick the app's display language from a fixed list of fourteen entries. onCreate
 * applies any saved locale, reads the isFromSplass and DoSHOWWE extras, fills the list, marks the
 * entry whose code matches the saved one, and shows the list through a LanguageAdapter.
 * finishLanguageSelection is the one-shot exit: it stores the chosen code in MMKV, applies it and
 * opens MainActivity, adding the isFromSplash flag when isFromSplass was true. Ads come from the
 * ActivityBannerNativeTransAd base class; they are loaded at the end of onCreate, and the intro ad
 * is released in onDestroy.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import actions.AdapterListener;

import locale.LocaleHelper;

import clicks.ConfirmClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import androidx.core.view.ViewCompat;

import app.listener.MultiCallbackListener;

import java.util.ArrayList;

import app.glue.LayoutActionListener;
import app.glue.PrefsHolder;

import app.listener.SafeLinearLayoutManager;

import adapters.LanguageAdapter;

import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.IntroManagerTransAd;
import translate.voice.photo.camera.languagetranslator.model.TranslationEntry;

public class AppLanguageSetActivity extends ActivityBannerNativeTransAd {

    public static final int INITIAL_VALUE;

    public TextView confirmText;

    public final ArrayList languages = new ArrayList();
    public TranslationEntry selectedLanguage = null;

    public boolean isFinishing = false;

    public boolean isFromSplash = false;

    public boolean showWelcome = false;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * isFinishing is set on the first call and checked on each call, so repeated taps run the save
     * and navigation only once; a null selection falls back to the code en.
     */
    public static void finishLanguageSelection(AppLanguageSetActivity activity) {
        if (!activity.isFinishing) {
            activity.isFinishing = true;

            String lang = activity.selectedLanguage != null ? activity.selectedLanguage.hint : "en";

            // The code is saved before the locale is applied and MainActivity starts, so later
            // reads see the new value; choosing French, for example, stores fr.
            PrefsHolder.prefs.putString("app_language_code", lang);
            LocaleHelper.applyLocale(activity, lang);

            // Both branches open MainActivity and finish; they differ only in the isFromSplash
            // extra.
            if (activity.isFromSplash) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("isFromSplash", true);
                activity.startActivity(intent);
                activity.finish();
            } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
            }
        }
    }

    @Override
    public final void openPremiumActivity() {
        // The extras use the same keys this activity reads in onCreate, with both flags false and
        // IsOnlyPremium true.
        Intent premiumIntent = new Intent(this, ActivityIntroRPremMix.class);
        premiumIntent.putExtra("isFromSplass", false);
        premiumIntent.putExtra("DoSHOWWE", false);
        premiumIntent.putExtra("IsOnlyPremium", true);
        startActivity(premiumIntent);
    }


    @Override
    public final void onBackPressed() {

        // Back copies finishLanguageSelection's navigation without saving a language: from the
        // splash flow it opens MainActivity with isFromSplash, otherwise it just closes.
        if (!isFromSplash) {
            finish();
        } else {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("isFromSplash", true);
            startActivity(i);
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String savedLanguageCode = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!savedLanguageCode.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguageCode);
        }
        setContentView(R.layout.activity_setapplanaguage);

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        View mainView = findViewById(R.id.mainView);
        MultiCallbackListener insetsListener = new MultiCallbackListener(24);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Without extras both flags keep their false defaults, so back and confirm never add the
        // isFromSplash flag.
        Bundle extrasNew = getIntent().getExtras();
        if (extrasNew != null) {


            this.isFromSplash = extrasNew.getBoolean("isFromSplass", false);
            this.showWelcome = extrasNew.getBoolean("DoSHOWWE", false);
        }

        RecyclerView recyclerView = findViewById(R.id.rvlang);
        this.confirmText = findViewById(R.id.confirmText);

        SafeLinearLayoutManager linearLayoutManager = new SafeLinearLayoutManager(1, 0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Each entry's hint is the code that the loop below compares with the saved one and that
        // finishLanguageSelection saves.
        ArrayList languages = this.languages;
        languages.add(new TranslationEntry("English", "English", "en"));
        languages.add(new TranslationEntry("French", "Français", "fr"));
        languages.add(new TranslationEntry("Spanish", "Española", "es"));
        languages.add(new TranslationEntry("Russian", "Русский", "ru"));
        languages.add(new TranslationEntry("Chinese Simplified", "简体中文", "zh"));
        languages.add(new TranslationEntry("italian", "italiano", "it"));
        languages.add(new TranslationEntry("Indonesian", "bahasa Indonesia", "in"));
        languages.add(new TranslationEntry("German", "Deutsch", "de"));
        languages.add(new TranslationEntry("Hindi", "हिंदी", "hi"));
        languages.add(new TranslationEntry("Bengali", "বাংলা", "bn"));
        languages.add(new TranslationEntry("Danish", "dansk", "da"));
        languages.add(new TranslationEntry("Urdu", "اردو", "ur"));
        languages.add(new TranslationEntry("Malay", "melayu", "ms"));
        languages.add(new TranslationEntry("Slovak", "slovenský", "sk"));

        // mark the entry that matches the saved app language
        for (int i = 0; i < languages.size(); ++i) {
            // With no saved code the default en matches the first entry; a saved code not in the
            // list, such as pt, matches nothing, so no entry gets useCount 1 and the fallback
            // below picks English without marking it.
            String savedCode = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "en");
            if (!savedCode.equals(((TranslationEntry) this.languages.get(i)).hint)) {
                continue;
            }

            ((TranslationEntry) this.languages.get(i)).useCount = 1;
            this.selectedLanguage = (TranslationEntry) this.languages.get(i);
        }

        // The selection starts as the marked entry, or the first entry, English, if none is marked.
        if (this.selectedLanguage == null) this.selectedLanguage = (TranslationEntry) this.languages.get(0);

        // The adapter is built after the loop so the marked entry is already set on the first
        // bind; its click listener receives both this activity and the adapter.
        LanguageAdapter adapter = new LanguageAdapter(this.languages);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.itemClickListener = new AdapterListener(19, this, adapter);

        this.confirmText.setOnClickListener(new ConfirmClickListener(this, 5));

        View rootView = this.findViewById(android.R.id.content);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutActionListener(this, rootView, 1));

        LoadAndShowAd();
    }

    @Override
    public final void onDestroy() {
        // Releases the intro ad held by the shared IntroManagerTransAd instance before the base
        // class's own teardown runs.
        IntroManagerTransAd.getInstance().releaseIntroAd();
        super.onDestroy();
    }
}
