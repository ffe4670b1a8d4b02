/*
 * Builds the settings screen. It applies the stored app locale before inflating the layout, sets a
 * white status bar with light icons and immersive flags, and attaches a SettingsClickListener to
 * each of six views. The listener variants are 0 for back, 1 for language, 2 for feedback, 3 for
 * rate, 4 for share and 5 for privacy. The rate row is hidden when the ad data manager reports
 * that the user has already rated.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.mmkv.MMKV;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.glue.PrefsHolder;

import app.listener.MultiCallbackListener;
import app.listener.SettingsClickListener;

import locale.LocaleHelper;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

public class SettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public LinearLayout privacyLayout;
    public LinearLayout shareLayout;
    public LinearLayout rateLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout languageLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the inflated layout uses the chosen language; an empty
        // code keeps the system locale.
        String selectedLang = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!selectedLang.isEmpty()) {
            LocaleHelper.applyLocale(this, selectedLang);
        }
        setContentView(R.layout.activity_setting);

        Window window = getWindow();

        window.setStatusBarColor(Color.parseColor("#ffffff"));

        // Set status bar text/icon color
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
        View rootview = findViewById(R.id.main);
        // The insets listener variant is 4 here, while the other screens pass their own numbers.
        MultiCallbackListener callback = new MultiCallbackListener(4);
        ViewCompat.setOnApplyWindowInsetsListener(rootview, callback);

        privacyLayout = findViewById(R.id.privacy_layout);
        shareLayout = findViewById(R.id.settings_share);
        rateLayout = findViewById(R.id.rate_layout);
        feedbackLayout = findViewById(R.id.feedback_layout);
        languageLayout = findViewById(R.id.language_layout);

        ImageView backButton = findViewById(R.id.settings_back);
        backButton.setOnClickListener(new SettingsClickListener(this, 0));

        languageLayout.setOnClickListener(new SettingsClickListener(this, 1));

        feedbackLayout.setOnClickListener(new SettingsClickListener(this, 2));

        // Only a value of exactly 1 hides the rate row, and any other value shows it. The click
        // listener is attached either way, but a GONE view receives no clicks.
        if(DataManagerTransAd.getInstance().isUserRatedFromAd()==1) {
            rateLayout.setVisibility(View.GONE);
        }
        else
        {
            rateLayout.setVisibility(View.VISIBLE);

        }
        rateLayout.setOnClickListener(new SettingsClickListener(this, 3));

        shareLayout.setOnClickListener(new SettingsClickListener(this, 4));

        privacyLayout.setOnClickListener(new SettingsClickListener(this, 5));
    }

}
