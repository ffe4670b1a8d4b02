/*
 * Shows a block of text passed in through the launching intent in a single text view, with a back
 * button that closes the screen. Before the layout is inflated, the saved app language from the
 * MMKV store is applied. The window is then set to white with dark status icons and a hidden
 * navigation bar. The root layout is padded by the system window insets so the text clears the
 * bars.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.tencent.mmkv.MMKV;

import app.glue.PrefsHolder;

import locale.LocaleHelper;

import translate.voice.photo.camera.languagetranslator.R;

public class FullTextViewerActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = android.util.TypedValue.TYPE_NULL;
    public String fullText;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String savedLanguage = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        // An empty saved code skips the locale change, so the screen keeps the device language.
        if (!savedLanguage.isEmpty()) {
            LocaleHelper.applyLocale(this, savedLanguage);
        }
        setContentView(R.layout.activity_full_text_viewer);
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );

        // Adjust padding so content isn't hidden behind status bar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootLayout), (v, insets) -> {
            v.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
            // Consuming the insets stops child views from applying the same top and bottom padding
            // a second time.
            return insets.consumeSystemWindowInsets();
        });

        // Get text from intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key "Textt" must match the one the caller puts in the bundle. With no extras at
            // all, fullText stays null, and a bundle without the key gives an empty string.
            fullText = extras.getString("Textt", "");
        }

        // Initialize views
        backButton = findViewById(R.id.backButton);
        TextView textView = findViewById(R.id.fullTextTextView);

        // Set full text
        textView.setText(fullText);

        // Set click listeners
        backButton.setOnClickListener(v -> {
            // Finishing sets no result, so a caller waiting for one receives RESULT_CANCELED.
            finish();
        });
    }
}
