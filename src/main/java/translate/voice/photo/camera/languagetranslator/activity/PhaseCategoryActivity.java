/*
 * Shows a searchable list of NamedCode categories in a CategoryAdapter, with back and clear-search
 * buttons wired through numbered click listeners. onCreate applies the saved app locale and sets
 * up the immersive window and inset handling. It then attaches the adapter over categoryItems with
 * an ActionHandler for item clicks and loads the ad from the base class. The static
 * filterCategories swaps the adapter's items for matches and toggles the empty-state view, leaving
 * categoryItems as the full list.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.app.Dialog;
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

import adapter.CategoryAdapter;

import app.glue.ActionHandler;
import app.glue.LayoutActionListener;
import app.glue.PrefsHolder;

import app.listener.ActivityTextWatcher;
import app.listener.MultiCallbackListener;
import app.listener.PhaseCategoryClickListener;
import app.listener.SafeLinearLayoutManager;

import locale.LocaleHelper;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.model.NamedCode;

public class PhaseCategoryActivity extends ActivityBannerNativeTransAd {
    public static final int DEFAULT_CATEGORY = android.util.TypedValue.TYPE_NULL;
    /**
     * This is the full, unfiltered source. The adapter starts out sharing this same list object,
     * and filtering only ever replaces adapter.items.
     */
    public final ArrayList<NamedCode> categoryItems = new ArrayList<>();
    public RecyclerView categoryList;
    public CategoryAdapter categoryAdapter;
    public EditText searchEditText;
    public ImageView clearSearchButton;
    public RelativeLayout emptyStateLayout;

    /**
     * Keeps the items whose name contains the query, ignoring case and keeping list order. An
     * empty query matches every item, so clearing the search restores the full list. For example,
     * "tra" matches a category named "Travel".
     */
    public static void filterCategories(PhaseCategoryActivity activity, String query) {
        ArrayList<NamedCode> filteredList = new ArrayList<>();

        for (NamedCode category : activity.categoryItems) {
            // Both sides are lowercased, so "TRA" and "tra" give the same matches.
            if (category.name.toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(category);
            }
        }
        // Check if filtered list is empty
        if (filteredList.isEmpty()) {
            // Show empty state
            activity.categoryAdapter.items = filteredList;
            // An empty list is still passed to the adapter, so no earlier rows show beneath the
            // empty state.
            activity.categoryAdapter.refresh();
            // The empty-state view is only hidden again by a later query that matches at least one
            // item.
            activity.emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            // Hide empty state
            activity.emptyStateLayout.setVisibility(View.GONE);

            // Show filtered list
            activity.categoryAdapter.items = filteredList;
            // Both branches hand the adapter a new list and refresh it; only the empty-state
            // visibility differs.
            activity.categoryAdapter.refresh();
        }
    }


    @Override
    public final void onBackPressed() {
        // Back reports RESULT_OK with an empty intent, so the caller receives a success code but
        // no data.
        Intent diIntent = new Intent();
        setResult(RESULT_OK,diIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before setContentView so that the inflated layout uses the chosen
        // language.
        String savedLanguage = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!savedLanguage.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguage);
        }

        setContentView(R.layout.activity_phase_category);

        Dialog dialog = new Dialog(this);


        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |           // dark icons
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootLayout), new MultiCallbackListener(1));

        // Initialize all views
        categoryList = findViewById(R.id.languageList);

        TextView headerTitle = findViewById(R.id.fromLabel);

        // Initialize search field
        searchEditText = findViewById(R.id.searchEditText);
        clearSearchButton = findViewById(R.id.clearSearchButton);
        // Initialize empty state views
        emptyStateLayout = findViewById(R.id.emptyStateLayout);


        // Set click listeners
        findViewById(R.id.backButton).setOnClickListener(new PhaseCategoryClickListener(this, 0));

        // Setup search functionality
        searchEditText.addTextChangedListener(new ActivityTextWatcher(this, 3));

        // Setup clear search button
        clearSearchButton.setOnClickListener(new PhaseCategoryClickListener(this, 1));

        // Init list

        SafeLinearLayoutManager layoutManager =
                new SafeLinearLayoutManager(1, 4);

        categoryList.setLayoutManager(layoutManager);

        CategoryAdapter adapter = new CategoryAdapter(2);
        getBaseContext();
        // The adapter is given the same list object as categoryItems, not a copy, until the first
        // filter replaces it.
        adapter.items = categoryItems;
        categoryAdapter = adapter;

        categoryList.setAdapter(adapter);
        // Item clicks go to the numbered handler, which has this activity to act on.
        categoryAdapter.onCategoryClick = new ActionHandler(this, 4);

        View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutActionListener(this, rootView, 4)
        );
        // The ad is requested last, after the list and its listeners are in place.
        LoadAndShowAd();
    }

    @Override
    public final void openPremiumActivity() {
        // This screen is not finished, so closing the premium screen returns here. The three
        // boolean extras are fixed values read by ActivityIntroRPremMix.
        Intent intent = new Intent(this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium",true);
        startActivity(intent);
    }


}
