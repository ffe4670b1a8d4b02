/*
 * Shows the saved word history. The history is one MMKV string of entries joined by separators;
 * loadWordHistory splits it, removes duplicates and reverses it into words, the list the adapter
 * uses. onResume reloads the history each time the screen returns. onCreate wires the search
 * input, clear and back controls and a global layout listener on the content view. The history
 * title and list are hidden whenever there are no entries.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import locale.LocaleHelper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import app.listener.MultiCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.glue.LayoutActionListener;
import app.glue.PrefsHolder;

import app.listener.ActivityTextWatcher;
import app.listener.DictionaryClickListener;
import app.listener.DictionaryEditorActionListener;
import app.listener.SafeLinearLayoutManager;

import app.network.CallbackAdapter;

import adapter.ListAdapter;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;

public class DictionaryActivity extends ActivityBannerNativeTransAd {
    public static final int RESULT_NONE = 0;

    public final ArrayList words = new ArrayList<>();
    public RecyclerView wordList;
    public EditText searchInput;
    public ImageView clearButton;
    public TextView historyTitle;
    public ListAdapter wordAdapter;

    public final void loadWordHistory() {
        // Cleared first so repeated onResume calls do not append the same entries again.
        words.clear();

        String combinedString = ((MMKV) PrefsHolder.prefs.target).decodeString("my_string_list", "");


        if (!combinedString.isEmpty()) {


            // The regex splits on '=+' followed by one or more '=', so 'cat=+=dog' and
            // 'cat=+==dog' both give [cat, dog]. split drops trailing empty strings, so 'cat=+='
            // gives [cat].
            ArrayList<String> itemsList = new ArrayList<>(Arrays.asList(combinedString.split("=\\+=+")));

            ArrayList<String> remaining = new ArrayList<>();
            // Keeps the last occurrence of each entry. [cat, dog, cat] becomes [dog, cat], and
            // the reversal below gives [cat, dog].
            for (String item : itemsList) {
                remaining.remove(item);
                remaining.add(item);
            }
            // After reversal, the entry whose last occurrence is latest in the stored string comes
            // first.
            Collections.reverse(remaining);
            words.addAll(remaining);

        }

        // Title and list are shown or hidden together, based only on whether any entry survived.
        if (words.size() > 0) {
            historyTitle.setVisibility(View.VISIBLE);
            wordList.setVisibility(View.VISIBLE);
        } else {
            historyTitle.setVisibility(View.GONE);
            wordList.setVisibility(View.GONE);
        }
        // The null guard covers calls made before onCreate assigns the adapter; the adapter reads
        // words directly, so refresh is all it needs.
        if (wordAdapter != null) {
            wordAdapter.refresh();
        }


    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // The caller always receives RESULT_OK with an empty intent.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lang = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        // Runs before setContentView, ahead of layout inflation; the empty default leaves the
        // locale unchanged.
        if (!lang.isEmpty()) {
            LocaleHelper.applyLocale(DictionaryActivity.this, lang);
        }

        setContentView(R.layout.activity_dictionary);

        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View root = findViewById(R.id.screen_root);
        MultiCallbackListener insetsListener = new MultiCallbackListener(27);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);



        Dialog dialog = new Dialog(this);
        wordList = findViewById(R.id.word_list);
        TextView clearAllButton = findViewById(R.id.clear_all_text);
        searchInput = findViewById(R.id.search_input);
        clearButton = findViewById(R.id.clear_search);
        RelativeLayout noWordsContainer = findViewById(R.id.no_words_container);
        historyTitle = findViewById(R.id.dictionary_title);
        ImageView backButton = findViewById(R.id.back_icon);

        backButton.setOnClickListener(new DictionaryClickListener(DictionaryActivity.this, 0));

        searchInput.addTextChangedListener(new ActivityTextWatcher(DictionaryActivity.this, 1));
        searchInput.setOnEditorActionListener(new DictionaryEditorActionListener(DictionaryActivity.this));
        clearButton.setOnClickListener(new DictionaryClickListener(DictionaryActivity.this, 1));


        SafeLinearLayoutManager layoutManager = new SafeLinearLayoutManager(1, 2);


        wordList.setLayoutManager(layoutManager);
        ListAdapter adapter = new ListAdapter(1);
        getBaseContext();
        // The adapter shares the words list, so loadWordHistory's clear and addAll change what it
        // shows.
        adapter.items = words;
        wordAdapter = adapter;
        wordList.setAdapter(adapter);
        wordAdapter.handler = new CallbackAdapter(DictionaryActivity.this, 10);

        View activityRootView = findViewById(android.R.id.content);
        // A global layout listener fires after every layout pass of the content root.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutActionListener(DictionaryActivity.this, activityRootView, 2));
        LoadAndShowAd();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here, not only at creation, picks up history changed while another screen was
        // in front.
        loadWordHistory();
    }

    @Override
    public final void openPremiumActivity() {
        Intent intent = new Intent(this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium", true);
        startActivity(intent);
    }
}
