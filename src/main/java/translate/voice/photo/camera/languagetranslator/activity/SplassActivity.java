/*
 * Splash screen that counts app launches, fetches remote configuration and then routes to the next
 * screen. onCreate increments the stored session count and calls startDataLoad. When offline, that
 * method only reveals the card view. When online, it uses a stored referrer token, or first
 * connects to the Play Install Referrer service when none is stored. fetchSplashData sends
 * splassCall with an ActionHandler callback. applyRemoteConfig and applyFallbackConfig store
 * settings and the showInAppAfterSplash flag before starting ad initialization.
 * openNextActivityFromHere uses premium status, the splash-ad flag, the session count and that
 * flag to pick the next screen.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import ads.AdLoader2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;

import app.listener.MultiCallbackListener;

import locale.LocaleHelper;

import androidx.core.view.ViewCompat;

import referrer.ReferrerStateListener;

import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.SplashManagerTransAd;
import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;
import translate.voice.photo.camera.languagetranslator.tools.ApiClient;
import translate.voice.photo.camera.languagetranslator.tools.ApiPathConnection;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

import ui.ClickDispatcher;

public class SplassActivity extends SplashManagerTransAd {

    public static final int DEFAULT_VALUE = 0;


    public CardView adCard;


    public int sessionCount = 0;
    /**
     * Stays 0 until applyRemoteConfig or applyFallbackConfig sets it, so routing before either
     * call treats the welcome screen as off.
     */
    public int showInAppAfterSplash = 0;

    public static void applyRemoteConfig(SplassActivity activity, SplassDataModel data) {
        // ModelList is written only when the response carries model data; otherwise the previously
        // stored list is kept.
        if (data.getModelsData() != null) {
            Gson gson = new Gson();
            String json = gson.toJson(data.getModelsData());
            PrefsHolder.prefs.putString("ModelList", json);
        }
        PrefsHolder.prefs.putInt(data.getIs_gol(), "is_gol");
        PrefsHolder.prefs.putInt(data.getPurchase_app_dialog(), "purchase_app_dialog");
        PrefsHolder.prefs.putString("pro_week",data.getPro_week());
        PrefsHolder.prefs.putString("pro_trial_days", data.getTrial_period_day());
        PrefsHolder.prefs.putString("prm_screen_title",data.getPrm_screen_title());
        PrefsHolder.prefs.putString("prm_screen_btn", data.getPrm_screen_btn());
        PrefsHolder.prefs.putInt(data.getPrm_screen_img_type(), "prm_screen_img_type");
        // The flag is stored before apiSuccessAdInit, so it is already in place if ad
        // initialization leads to routing.
        activity.showInAppAfterSplash = data.getIs_show_inapp_after_splash();
        activity.apiSuccessAdInit();
    }

    /**
     * Used when the remote config cannot be applied. It stores fixed defaults and sets
     * showInAppAfterSplash to 1, so non-premium users are routed toward the premium screen.
     */
    public static void applyFallbackConfig(SplassActivity activity) {
        PrefsHolder.prefs.putString("pro_week","transai_android_week");
        PrefsHolder.prefs.putString("pro_trial_days", "3");
        PrefsHolder.prefs.putInt(1, "is_gol");
        PrefsHolder.prefs.putInt(1, "prm_screen_img_type");
        activity.showInAppAfterSplash=1;
        activity.apiFailAdInit();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionHandler prefs = PrefsHolder.prefs;
        String selectedLang = ((MMKV) prefs.target).decodeString("app_language_code", "");
        if (!selectedLang.isEmpty()) {
            LocaleHelper.applyLocale(this, selectedLang);

        }
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        View rootview = findViewById(R.id.main);
        MultiCallbackListener callback = new MultiCallbackListener(5);
        ViewCompat.setOnApplyWindowInsetsListener(rootview, callback);



        // On a first launch the stored 0 becomes 1, and that value of 1 is what
        // openNextActivityFromHere treats as the first-time path.
        sessionCount=prefs.getInt(0,"app_session_count");
        sessionCount++;
        prefs.putInt(sessionCount, "app_session_count");

        adCard=findViewById(R.id.card);
        TextView skipText=findViewById(R.id.skip);
        skipText.setOnClickListener(new ClickDispatcher(this, 7));

        startDataLoad();

    }

    public final void startDataLoad() {
        // When offline, no request is made and only the card becomes visible; nothing else in this
        // method continues the flow.
        if (!DialogHelper.isNetworkAvailable(this)) {
            adCard.setVisibility(View.VISIBLE);

        } else {
            String refresh_token = ((MMKV) PrefsHolder.prefs.target).decodeString("ad_data_ref", "");

            // An empty stored token triggers an install-referrer connection, and its listener
            // decides what follows; a stored token goes straight to the request.
            if (TextUtils.isEmpty(refresh_token)) {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(new ReferrerStateListener(this, referrerClient, 2, false));
            } else {

                fetchSplashData(refresh_token);
            }
        }
    }

    public final void fetchSplashData(String refreshToken) {
        new AdLoader2(7).start();
        initConsentIfNecessary();

        ApiPathConnection apiService = ApiClient.getInstance().getService();
        int premiumUser = DataManagerTransAd.getInstance().isPremiumUser();
        // Already incremented by onCreate, so the first launch sends 1.
        int currentSession = sessionCount;
        ActionHandler prefs = PrefsHolder.prefs;
        String month = ((MMKV) prefs.target).decodeString("translate_from_lang_name", "English");
        String toLang = ((MMKV) prefs.target).decodeString("translate_to_lang_name", "English");

        apiService.splassCall("1.0", premiumUser, currentSession, month, toLang, refreshToken,
                prefs.getInt(0, "model_id")).enqueue(new ActionHandler(this, 5));
    }


    /**
     * Left empty without calling super, so Back does nothing while the splash is showing.
     */
    @Override
    public final void onBackPressed() {

    }



    @Override
    public final void openNextActivityFromHere() {
        int type = DataManagerTransAd.getInstance().isPremiumUser();
        boolean showWelcomeScreen;

        // True only for non-premium users (type 0) whose flag is exactly 1.
        showWelcomeScreen = type == 0 && showInAppAfterSplash == 1;

        // Premium users go straight to MainActivity. For non-premium users, DoSHOWWE is false when
        // the splash ad was displayed and true when it was not. Session 1 always opens the intro
        // with isFirstTime. Later sessions open the premium-only intro when showWelcomeScreen is
        // true. Otherwise they go to MainActivity after a displayed ad, or to
        // AppLanguageSetActivity when none was shown. For example, type 0, no ad, session 3 and
        // flag 0 lead to AppLanguageSetActivity. Every branch calls finish, so the splash leaves
        // the back stack.
        if (type == 0) {
            if (isSplashAdDisplayed) {

                if (sessionCount == 1) {
                    Intent i_speech = new Intent(SplassActivity.this, ActivityIntroRPremMix.class);
                    i_speech.putExtra("isFromSplass", true);
                    i_speech.putExtra("DoSHOWWE", false);
                    i_speech.putExtra("isFirstTime", true);
                    i_speech.putExtra("showPrem", showWelcomeScreen);
                    startActivity(i_speech);
                    finish();

                } else {
                    if (showWelcomeScreen) {
                        Intent i_speech = new Intent(SplassActivity.this, ActivityIntroRPremMix.class);
                        i_speech.putExtra("isFromSplass", true);
                        i_speech.putExtra("DoSHOWWE", false);
                        i_speech.putExtra("IsOnlyPremium", true);
                        startActivity(i_speech);
                        finish();
                    } else {
                        Intent i_speech = new Intent(SplassActivity.this, MainActivity.class);
                        i_speech.putExtra("isFromSplash", true);
                        startActivity(i_speech);
                        finish();
                    }
                }

            } else {
                if (sessionCount == 1) {
                    Intent i_speech = new Intent(SplassActivity.this, ActivityIntroRPremMix.class);
                    i_speech.putExtra("isFromSplass", true);
                    i_speech.putExtra("DoSHOWWE", true);
                    i_speech.putExtra("isFirstTime", true);
                    i_speech.putExtra("showPrem", showWelcomeScreen);
                    startActivity(i_speech);
                    finish();
                } else {
                    if (showWelcomeScreen) {
                        Intent i_speech = new Intent(SplassActivity.this, ActivityIntroRPremMix.class);
                        i_speech.putExtra("isFromSplass", true);
                        i_speech.putExtra("DoSHOWWE", true);
                        i_speech.putExtra("isFirstTime", false);
                        i_speech.putExtra("IsOnlyPremium", true);
                        startActivity(i_speech);
                        finish();
                    } else {
                        Intent i_speech = new Intent(SplassActivity.this, AppLanguageSetActivity.class);
                        i_speech.putExtra("isFromSplass", true);
                        i_speech.putExtra("DoSHOWWE", true);
                        startActivity(i_speech);
                        finish();
                    }
                }
            }
        } else {
            Intent i_speech = new Intent(SplassActivity.this, MainActivity.class);
            i_speech.putExtra("isFromSplash", true);
            startActivity(i_speech);
            finish();
        }

    }


}
