/*
 * Runs one-time setup work for several activities once their view hierarchy has been laid out for
 * the first time. A single global-layout listener class handles all of them, and an integer mode
 * picks the branch. Every branch first unregisters the listener through the anchor view's tree
 * observer. It then downcasts the shared host to the concrete activity that branch expects. Mode 0
 * handles main-screen startup: the progress loader, the premium prompt, ads and the notification
 * permission request. The other modes fill lists, load history or start ads in their own screens,
 * so the host must be the activity type that matches the mode.
 */
package app.glue;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdLoader2;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.TranslateApp;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.InterstitialManagerTransTransAd;
import translate.voice.photo.camera.languagetranslator.model.LanguageInfo;
import translate.voice.photo.camera.languagetranslator.model.NamedCode;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

/**
 * Global layout callbacks fire on every layout pass. Because each branch removes itself as its
 * first step, the work here runs once per registration.
 */
public final class LayoutActionListener implements ViewTreeObserver.OnGlobalLayoutListener{
    /**
     * 0 selects MainActivity, 1 AppLanguageSetActivity, 2 DictionaryActivity, 3
     * LanguageSelectActivity and 4 PhaseCategoryActivity. Any other value, including negatives,
     * falls to the default branch, which expects PhaseSubCategoryActivity.
     */
    public final int mode;
    /**
     * Kept as the common base type; each branch casts it, and a mismatch between mode and activity
     * type throws ClassCastException.
     */
    public final ActivityBannerNativeTransAd host;
    /**
     * Used only to reach a tree observer for unregistering this listener.
     */
    public final View anchorView;

    public LayoutActionListener(ActivityBannerNativeTransAd host, View anchorView, int mode) {
        this.mode = mode;
        this.host = host;
        this.anchorView = anchorView;
    }
    @Override
    public final void onGlobalLayout() {
        ActivityBannerNativeTransAd ad = host;
        View view = anchorView;
        switch (this.mode) {
            case 0:
                // Removing the listener before doing any work stops re-entry when the steps below
                // start activities or change the layout and cause another layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                MainActivity activity = (MainActivity) ad;

                // The mode-0 progress dialog is created only when the network is available and
                // TranslateApp.appReady is set. Otherwise the activity's downloadProgressDialog field is
                // left untouched.
                if (DialogHelper.isNetworkAvailable(activity))
                {
                    if (TranslateApp.appReady) {
                        // Any loader already stored in the field is replaced, and the new one is
                        // started at once.
                        activity.downloadProgressDialog = new AdLoader2(7);
                        activity.downloadProgressDialog.start();
                    }
                }

                //--------------------------------------------------------------------------
                // Check premium status and determine whether to show activity purchase dialog
                //--------------------------------------------------------------------------
                int isPremiumUser = DataManagerTransAd.getInstance().isPremiumUser();
                // Only the value 1 counts as enabled below; any other stored value leaves the
                // premium prompt off.
                int configEnabled = PrefsHolder.prefs.getInt(1,"purchase_app_dialog");
                boolean isActivityPremiumDialogShown = false;

                // For example, a non-premium user (0) with the config at 1 who arrived from the
                // splash screen gets the premium screen. A premium user, or one who came from
                // elsewhere, does not.
                if (isPremiumUser == 0 && configEnabled == 1 && activity.fromSplash)
                {
                    activity.startActivity(new Intent(activity, ActivityPremiumDialog.class));
                    // Setting this flag skips the notification permission request further down on
                    // this pass.
                    isActivityPremiumDialogShown = true;
                }

                //--------------------------------------------------------------------------
                // Start loading and showing ads
                //--------------------------------------------------------------------------
                activity.LoadAndShowAd();

                // The global interstitial is requested after the activity's own ad call.
                InterstitialManagerTransTransAd.getInstance().loadGlobalInterAd();

                //-----------------------------------------------------------------------------------------------------
                // Notification permission on devices running Android 13 (API level 33) or higher
                //-----------------------------------------------------------------------------------------------------
                if(!isActivityPremiumDialogShown) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (isPremiumUser == 0) {
                            // "notification" is the string value of Context.NOTIFICATION_SERVICE.
                            if (!((NotificationManager) activity.getSystemService("notification")).areNotificationsEnabled()) {
                                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {

                                    // When the system says a rationale should be shown, nothing is
                                    // requested on this pass.
                                    if (!activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                                        try {
                                            // Any exception from launching the request is caught
                                            // and dropped, and nothing else follows in this
                                            // branch.
                                            activity.activityLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;

            // Mode 1 only unregisters the listener and starts the language-settings screen's ads.
            case 1:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((AppLanguageSetActivity) ad).LoadAndShowAd();
                return;

            // Mode 2 only unregisters the listener and loads the dictionary's word history.
            case 2:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((DictionaryActivity) ad).loadWordHistory();
                return;

            case 3:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LanguageSelectActivity mainActivity = (LanguageSelectActivity) ad;
                // This is the activity's own list, so it is cleared and refilled in place. An
                // adapter holding the same list reference sees the new contents without being
                // reassigned.
                ArrayList languages = mainActivity.languageItems;
                languages.clear();
                // Array order is display order. Each of the 58 entries pairs a display name with a
                // language-and-country Locale; Esperanto is given an empty country.
                LanguageInfo languageInfoArr[] = new LanguageInfo[]{

                        new LanguageInfo("Afrikaans",new Locale("af", "ZA")),
                        new LanguageInfo("Albanian",new Locale("sq", "AL")),
                        new LanguageInfo("Arabic",new Locale("ar","SA")),
                        new LanguageInfo("Bengali ",new Locale("bn", "IN")),
                        new LanguageInfo("Belarusian",new Locale("be", "BY")),
                        new LanguageInfo("Bulgarian",new Locale("bg", "BG")),
                        new LanguageInfo("Catalan",new Locale("ca", "ES")),
                        new LanguageInfo("Chinese",new Locale("zh", "CN")),
                        new LanguageInfo("Croatian",new Locale("hr", "HR")),
                        new LanguageInfo("Czech",new Locale("cs", "CZ")),
                        new LanguageInfo("Danish",new Locale("da","DK")),
                        new LanguageInfo("Dutch",new Locale("nl","NL")),
                        new LanguageInfo("English",new Locale("en", "US")),
                        new LanguageInfo("Esperanto",new Locale("eo", "")),
                        new LanguageInfo("Estonian",new Locale("et","EE")),
                        new LanguageInfo("Filipino",new Locale("fil","PH")),
                        new LanguageInfo("Finnish",new Locale("fi","FI")),
                        new LanguageInfo("French",new Locale("fr","FR")),
                        new LanguageInfo("Galician",new Locale("gl", "ES")),
                        new LanguageInfo("Georgian",new Locale("ka", "GE")),
                        new LanguageInfo("German",new Locale("de","DE")),
                        new LanguageInfo("Greek",new Locale("el","GR")),
                        new LanguageInfo("Gujarati",new Locale("gu","IN")),
                        new LanguageInfo("Hebrew",new Locale("he","IL")),
                        new LanguageInfo("Hindi",new Locale("hi", "IN")),
                        new LanguageInfo("Hungarian",new Locale("hu","HU")),
                        new LanguageInfo("Icelandic",new Locale("is", "IS")),
                        new LanguageInfo("Indonesian",new Locale("id", "ID")),
                        new LanguageInfo("Irish",new Locale("ga", "IE")),
                        new LanguageInfo("Italian",new Locale("it","IT")),
                        new LanguageInfo("Japanese",new Locale("ja", "JP")),
                        new LanguageInfo("Kannada",new Locale("kn", "IN")),
                        new LanguageInfo("Korean",new Locale("ko", "KR")),
                        new LanguageInfo("Lithuanian",new Locale("lt", "LT")),
                        new LanguageInfo("Latvian",new Locale("lv","LV")),
                        new LanguageInfo("Macedonian",new Locale("mk","MK")),
                        new LanguageInfo("Malay",new Locale("ms","MY")),
                        new LanguageInfo("Maltese",new Locale("mt", "MT")),
                        new LanguageInfo("Norwegian",new Locale("no","NO")),
                        new LanguageInfo("Persian",new Locale("fa", "IR")),
                        new LanguageInfo("Polish",new Locale("pl", "PL")),
                        new LanguageInfo("Portuguese",new Locale("pt", "BR")),
                        new LanguageInfo("Romanian",new Locale("ro","RO")),
                        new LanguageInfo("Russian",new Locale("ru","RU")),
                        new LanguageInfo("Slovak",new Locale("sk","SK")),
                        new LanguageInfo("Slovenian",new Locale("sl","SI")),
                        new LanguageInfo("Spanish",new Locale("es", "ES")),
                        new LanguageInfo("Swedish",new Locale("sv","SE")),
                        new LanguageInfo("Swahili",new Locale("sw", "KE")),
                        new LanguageInfo("Tagalog",new Locale("tl","PH")),
                        new LanguageInfo("Tamil",new Locale("ta", "IN")),
                        new LanguageInfo("Telugu",new Locale("te","IN")),
                        new LanguageInfo("Thai",new Locale("th", "TH")),
                        new LanguageInfo("Turkish",new Locale("tr","TR")),
                        new LanguageInfo("Ukrainian",new Locale("uk","UA")),
                        new LanguageInfo("Urdu",new Locale("ur", "PK")),
                        new LanguageInfo("Vietnamese",new Locale("vi", "VN")),
                        new LanguageInfo("Welsh",new Locale("cy","GB")),

                };
                // Clearing before addAll means a second run replaces the entries instead of
                // duplicating them.
                languages.addAll(Arrays.asList(languageInfoArr));
                RecyclerView.Adapter baseAdapter_LangFreq = mainActivity.languageAdapter;
                // If the adapter has not been created yet, the list is still filled, and no
                // notification is sent.
                if (baseAdapter_LangFreq != null) {
                    baseAdapter_LangFreq.notifyDataSetChanged();
                }
                return;
            case 4:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PhaseCategoryActivity phaseCategoryActivity = (PhaseCategoryActivity) ad;

                // This is the activity's own category list, shared by reference and cleared before
                // refilling, as in mode 3.
                ArrayList<NamedCode> categories = phaseCategoryActivity.categoryItems;

                // Without this clear, each run would append another full set of categories.
                categories.clear();

                // Each entry: category title string resource and its icon drawable resource
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_general), R.drawable.ic_phrase_general));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_greetings), R.drawable.ic_phrase_greetings));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_farewells), R.drawable.ic_phrase_farewells));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_introductions), R.drawable.ic_phrase_introductions));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_thanks), R.drawable.ic_phrase_thanks));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_numbers), R.drawable.ic_phrase_numbers));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_time), R.drawable.ic_phrase_time));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_date), R.drawable.ic_phrase_date));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_days), R.drawable.ic_phrase_days));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_months), R.drawable.ic_phrase_months));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_travel), R.drawable.ic_phrase_travel));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_weather), R.drawable.ic_phrase_weather));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_transportation), R.drawable.ic_phrase_transportation));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_directions), R.drawable.ic_phrase_directions));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_restaurant), R.drawable.ic_phrase_restaurant));
                categories.add(new NamedCode(phaseCategoryActivity.getString(R.string.phrase_shopping), R.drawable.ic_phrase_shopping));


                // A null adapter is skipped, and the filled list stays in place for later use.
                RecyclerView.Adapter baseAdapter_phraseCat = phaseCategoryActivity.categoryAdapter;
                if (baseAdapter_phraseCat != null) {
                    baseAdapter_phraseCat.notifyDataSetChanged();
                }


                return;


            // The default branch covers every mode outside 0 to 4.
            default:
                // Callback when layout is complete.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The cast fails when the host is not a PhaseSubCategoryActivity, for example when
                // an unexpected mode reaches this branch.
                PhaseSubCategoryActivity phaseSubCategoryActivity = (PhaseSubCategoryActivity) ad;
                phaseSubCategoryActivity.loadTranslatedItems();
                return;

        }



    }
}
