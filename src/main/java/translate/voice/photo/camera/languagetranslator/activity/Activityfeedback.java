/*
 * Shows a feedback form with seven selectable option labels, a free-text field and a submit
 * button. onCreate applies the saved app language, styles the window, gives the first option the
 * active look and leaves submit disabled. All seven options share one OptionClickListener, the
 * text field gets an ActivityTextWatcher, and the back and submit buttons each get a
 * FeedbackClickListener with its own code. applyActiveStyle and applyInactiveStyle are the two
 * looks an option label can take.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import locale.LocaleHelper;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import options.OptionClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import app.listener.MultiCallbackListener;

import app.glue.PrefsHolder;

import app.listener.ActivityTextWatcher;
import app.listener.FeedbackClickListener;

import translate.voice.photo.camera.languagetranslator.R;

public class Activityfeedback extends AppCompatActivity {

    public static final int INITIAL_VALUE;

    public ImageView backButton;
    public Button submitButton;
    public TextView optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix, optionSeven;
    public EditText feedbackInput;
    public ProgressDialog progressDialog;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The blue gradient background is set only if the drawable loads, so a missing drawable leaves
     * the old background in place, and the text takes the medium_dark colour.
     */
    public final void applyActiveStyle(TextView option) {
        Resources resources = getResources();
        Drawable bg = ResourcesCompat.getDrawable(resources, R.drawable.key_bg_blue_gradient, null);
        if (bg != null) {
            option.setBackground(bg);
        }
        option.setTextColor(getResources().getColor(R.color.medium_dark));
    }

    /**
     * Unlike applyActiveStyle there is no null check, so a missing outline drawable clears the
     * background; the text gets a fixed grey colour.
     */
    public final void applyInactiveStyle(TextView option) {
        Resources resources = getResources();
        Drawable bg = ResourcesCompat.getDrawable(resources, R.drawable.key_bg_outline, null);
        option.setBackground(bg);
        option.setTextColor(Color.parseColor("#505760"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The locale is applied before setContentView so the layout inflates with the saved
        // language's strings; an empty stored code keeps the system locale.
        String lang = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
        if (!lang.isEmpty()) {
            LocaleHelper.applyLocale(this, lang);
        }

        setContentView(R.layout.activity_feedback);
        Window window = getWindow();
        window.setStatusBarColor(Color.parseColor("#ffffff"));
        View decorView = window.getDecorView();
        // Unlike the flag sets in the other two activities, LAYOUT_HIDE_NAVIGATION is absent here,
        // so content is not laid out behind the navigation bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        View mainView = findViewById(R.id.mainView);
        MultiCallbackListener insetsListener = new MultiCallbackListener(23);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        backButton = findViewById(R.id.back);
        submitButton = findViewById(R.id.submitButton);
        optionOne = findViewById(R.id.optionOne);
        optionTwo = findViewById(R.id.optionTwo);
        optionThree = findViewById(R.id.optionThree);
        optionFour = findViewById(R.id.optionFour);
        optionFive = findViewById(R.id.optionFive);
        optionSix = findViewById(R.id.optionSix);
        optionSeven = findViewById(R.id.optionSeven);
        feedbackInput = findViewById(R.id.feedbackInput);

        backButton.setOnClickListener(
                new FeedbackClickListener(this, 1));
        // Nothing in onCreate enables submit again, so only the listeners attached below can turn
        // it on.
        submitButton.setEnabled(false);
        optionOne.getText().toString();
        // Only the first option starts with the active style; the other six keep the style the
        // layout gives them until a listener changes it.
        applyActiveStyle(optionOne);
        // One listener instance with code 4 serves all seven options, so any per-option behaviour
        // depends on the view passed to its onClick.
        OptionClickListener listener = new OptionClickListener(this, 4);

        optionOne.setOnClickListener(listener);
        optionTwo.setOnClickListener(listener);
        optionThree.setOnClickListener(listener);
        optionFour.setOnClickListener(listener);
        optionFive.setOnClickListener(listener);
        optionSix.setOnClickListener(listener);
        optionSeven.setOnClickListener(listener);

        this.feedbackInput.addTextChangedListener(
                new ActivityTextWatcher(this, 0));

        this.submitButton.setOnClickListener(
                new FeedbackClickListener(this, 0));
    }
}
