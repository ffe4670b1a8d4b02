/*
 * Lets the user choose the language for one side of a translation, chosen by the "commingFrom"
 * extra: 0 is the source side and 1 is the target side. onCreate applies the saved app locale,
 * sets up the immersive window and wires numbered listener objects to back, search, clear and
 * header views. It then builds a LanguageAdapter over languageItems, labelled with the language
 * name currently saved for that side, and loads the ad from the base class. The static
 * filterLanguages narrows what the adapter shows while languageItems stays the full list.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import adapter.LanguageAdapter;

import app.media.dispatch.MultiTypeCallback;

import app.glue.LayoutActionListener;
import app.glue.PrefsHolder;

import app.listener.ActivityTextWatcher;
import app.listener.LanguageSelectClickListener;
import app.listener.SafeLinearLayoutManager;

import locale.LocaleHelper;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.model.LanguageInfo;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public class LanguageSelectActivity extends ActivityBannerNativeTransAd {
    public static final int DEFAULT_MODE = 0;

    public final ArrayList<LanguageInfo> languageItems = new ArrayList<>();
    public RecyclerView languageList;
    public LanguageAdapter languageAdapter;
    public RelativeLayout emptyStateLayout;
    public ImageView clearSearchButton;
    public TextView headerTitle;
    public DialogHelper navigationHelper;
    public EditText searchEditText;
    public TextView selectedLanguageName;
    public LanguageInfo selectedLanguage;
    /**
     * 0 selects the source side and 1 the target side. Any other value leaves the label and the
     * language name at their layout text.
     */
    public int comingFrom = 0;
    public TextView fromLabel;

    public String sourceLangCode = "en";
    public String targetLangCode = "en";
    public String sourceLangName = "English";
    public String targetLangName = "English";
    public String pendingSourceCode = "en";
    public String pendingTargetCode = "en";

    /**
     * Unlike the other screens here, back sets no result, so the caller sees RESULT_CANCELED.
     */
    @Override
    public final void onBackPressed() {
        DialogHelper.hideKeyboard(this);
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so that inflated layout strings use the
        // chosen language.
        String savedLanguage = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!savedLanguage.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguage);
        }

        setContentView(R.layout.activity_language_select);

        navigationHelper = new DialogHelper(this);


        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |           // dark icons
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );

        // Adjust padding so content isn't hidden behind status bar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootLayout), (v, insets) -> {
            v.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
            return insets.consumeSystemWindowInsets();
        });


        // Initialize all views
        headerTitle = findViewById(R.id.headerTitle);
        languageList = findViewById(R.id.languageList);
        fromLabel = findViewById(R.id.fromLabel);

        // Initialize search field
        searchEditText = findViewById(R.id.searchEditText);
        clearSearchButton = findViewById(R.id.clearSearchButton);
        // Initialize empty state views
        emptyStateLayout = findViewById(R.id.emptyStateLayout);

        selectedLanguageName = findViewById(R.id.selectedLanguageName);


        // Set click listeners
        findViewById(R.id.backButton).setOnClickListener(new LanguageSelectClickListener(this, 0));

        // Setup search functionality
        searchEditText.addTextChangedListener(new ActivityTextWatcher(this, 2));

        // Setup clear search button
        clearSearchButton.setOnClickListener(new LanguageSelectClickListener(this, 1));

        headerTitle.setOnClickListener(new LanguageSelectClickListener(this, 2));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key keeps the spelling "commingFrom", so callers must put the extra under
            // exactly that name; a missing key falls back to the source side.
            comingFrom = extras.getInt("commingFrom", 0);
        }

        if (comingFrom == 0) {
            fromLabel.setText("Translate from");
            // The saved display name, defaulting to "English", is shown here and read back below
            // as the adapter's label.
            selectedLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_from_lang_name", "English"));
        } else if (comingFrom == 1) {
            fromLabel.setText("Translate to");
            selectedLanguageName.setText(((MMKV) PrefsHolder.prefs.target).decodeString("translate_to_lang_name", "English"));
        }

        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(1, 3);
        languageList.setLayoutManager(layoutManager);

        // The text is read from the view rather than from MMKV, so it already reflects the branch
        // taken above.
        String selectedName = selectedLanguageName.getText().toString();
        LanguageAdapter adapter = new LanguageAdapter();
        getBaseContext();
        // The adapter holds the same list object as languageItems, so items added to that list
        // reach the adapter until filterLanguages replaces adapter.items with a new list.
        adapter.items = languageItems;
        // The label is the currently selected language's name as displayed, for example "English"
        // on a fresh install.
        adapter.label = selectedName;
        languageAdapter = adapter;
        languageList.setAdapter(adapter);

        // The numbered callback object receives the adapter's item events and has this activity to
        // act on.
        languageAdapter.callback = new MultiTypeCallback(this, 10);

        View rootView = findViewById(android.R.id.content);
        // Global layout listeners fire on every layout pass of the content view, not just once,
        // for as long as they stay registered.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutActionListener(this, rootView, 3)
        );
        LoadAndShowAd();
    }

    /**
     * Builds a new list of the items whose label contains the query, ignoring case and keeping the
     * original order. An empty query matches every item, because any string contains "", so the
     * full list comes back. For example, "ENG" matches "English".
     */
    public static void filterLanguages(LanguageSelectActivity activity, String query) {
        ArrayList<LanguageInfo> filteredList = new ArrayList<>();

        for (LanguageInfo category : activity.languageItems) {
            if (category.label.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(category);
            }
        }
        // Check if filtered list is empty
        if (filteredList.isEmpty()) {
            // Show empty state
            activity.languageAdapter.items = filteredList;
            // An empty list is still handed to the adapter, so no stale rows remain under the
            // empty-state view.
            activity.languageAdapter.refresh();
            // The empty-state view is only hidden again by a later query that matches something.
            activity.emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            // Hide empty state
            activity.emptyStateLayout.setVisibility(View.GONE);

            // Show filtered list
            activity.languageAdapter.items = filteredList;
            // In both branches the adapter gets a fresh list, and languageItems itself is never
            // changed by filtering.
            activity.languageAdapter.refresh();
        }
    }

    @Override
    public final void openPremiumActivity() {
        // This screen is not finished, so returning from the premium screen lands back here. The
        // three extras are fixed booleans read by ActivityIntroRPremMix.
        Intent intent = new Intent(this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium",true);
        startActivity(intent);
    }
}
