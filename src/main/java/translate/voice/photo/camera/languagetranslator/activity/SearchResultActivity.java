/*
 * Shows the dictionary result for a searched text. onCreate applies the stored locale and reads
 * the text from the "Textt" extra. It appends that text to a stored history string, then calls
 * loadSearchData. loadSearchData shows the loading dialog and enqueues an asynchronous
 * dictionaryCall, whose response is handled by a MultiTypeCallback bound to this activity. The
 * static showLoading helper swaps the loader view in and the content out, so it needs onCreate to
 * have assigned both views first.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.tencent.mmkv.MMKV;

import app.media.dispatch.MultiTypeCallback;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;

import app.listener.MultiCallbackListener;
import app.listener.SearchResultClickListener;

import locale.LocaleHelper;

import androidx.core.view.ViewCompat;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;
import translate.voice.photo.camera.languagetranslator.tools.ApiClient;
import translate.voice.photo.camera.languagetranslator.tools.ApiPathConnection;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public class SearchResultActivity extends ActivityBannerNativeTransAd {

    public static final int DEFAULT_VALUE = 0;
    public ScrollView contentScroll;
    public HtmlTextView resultText;
    public ImageView backButton;
    public RelativeLayout saveLayout;
    public RelativeLayout shareLayout;
    public DialogHelper loader;
    public View loadingView;
    public String searchText;
    public String query = "";

    /**
     * Static so callbacks can use it with an activity reference. It throws NullPointerException if
     * called before onCreate has found loadingView and contentScroll.
     */
    public static void showLoading(SearchResultActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.contentScroll.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionHandler prefs = PrefsHolder.prefs;
        String selectedLang = ((MMKV) prefs.target).decodeString("app_language_code", "");
        if (!selectedLang.isEmpty()) {
            LocaleHelper.applyLocale(this, selectedLang);
        }

        setContentView(R.layout.activity_search_result);

        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#ffffff"));

        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        View rootview = findViewById(R.id.main);
        MultiCallbackListener callback = new MultiCallbackListener(3);
        ViewCompat.setOnApplyWindowInsetsListener(rootview, callback);

        loader = new DialogHelper(SearchResultActivity.this);

        Bundle getBundle = getIntent().getExtras();
        // Without extras, searchText stays null and is still written to history and sent in the
        // request.
        if (getBundle != null) {
            searchText = getBundle.getString("Textt", "");
        }

        backButton = findViewById(R.id.back);
        loadingView = findViewById(R.id.loader);
        contentScroll = findViewById(R.id.content);
        saveLayout = findViewById(R.id.save_layout);
        shareLayout = findViewById(R.id.share_layout);
        resultText = findViewById(R.id.result_text);

        backButton.setOnClickListener(new SearchResultClickListener(this, 0));

        saveLayout.setOnClickListener(new SearchResultClickListener(this, 1));

        shareLayout.setOnClickListener(new SearchResultClickListener(this, 2));

        // Append the searched text to the stored history, separated by "=+="
        String history = ((MMKV) prefs.target).decodeString("my_string_list", "");
        // History is one string joined by "=+=". For example, history "cat" plus search "dog"
        // gives "cat=+=dog", and an empty history gives just "dog". Repeated searches are appended
        // again, not de-duplicated.
        prefs.putString("my_string_list", !history.isEmpty() ? history + "=+=" + searchText : searchText);

        loadSearchData(searchText);

        LoadAndShowAd();
    }

    @Override
    public final void openPremiumActivity() {
        Intent i_speech = new Intent(SearchResultActivity.this, ActivityIntroRPremMix.class);
        i_speech.putExtra("isFromSplass", false);
        i_speech.putExtra("DoSHOWWE", false);
        i_speech.putExtra("IsOnlyPremium", true);
        startActivity(i_speech);
    }

    private void loadSearchData(String apiText) {
        ActionHandler prefs = PrefsHolder.prefs;
        // The dialog is shown before the request is queued; closing it is left to the response
        // callback.
        loader.showDialog();

        ApiPathConnection apiService = ApiClient.getInstance().getService();
        int premiumUser = DataManagerTransAd.getInstance().isPremiumUser();
        // Session count defaults to 0 when SplassActivity has never stored it.
        int app_session_count = prefs.getInt(DEFAULT_VALUE, "app_session_count");

        MMKV mmkv = (MMKV) prefs.target;
        // month holds the stored from-language name, defaulting to "English", and is sent with the
        // request.
        String month = mmkv.decodeString("translate_from_lang_name", "English");
        String toLang = mmkv.decodeString("translate_to_lang_name", "English");

        // enqueue returns at once, and the result arrives later in MultiTypeCallback variant 11.
        apiService.dictionaryCall("1.0", premiumUser, app_session_count, month, toLang, apiText)
                .enqueue(new MultiTypeCallback(this, 11));
    }

}
