/*
 * Shows a premium subscription screen. onCreate applies the saved app language and reads the
 * weekly plan and trial values from MMKV storage, closing at once when no weekly plan value is
 * stored. It then binds the feature, price and link views, hides the purchase button, and hands
 * each click to a PremiumDialogClickListener with its own code. Billing goes through a
 * BillingConnection started with purchaseCallback, but only when a network is available; otherwise
 * a toast is shown and the screen closes. The public fields hold state that those listeners and
 * callbacks can reach on this activity.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.tencent.mmkv.MMKV;

import app.media.dispatch.MultiTypeCallback;
import app.network.CallbackAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import app.listener.MultiCallbackListener;


import locale.LocaleHelper;

import app.glue.PrefsHolder;

import app.listener.PremiumDialogClickListener;

import billing.BillingConnection;

import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

public class ActivityPremiumDialog extends AppCompatActivity {

    public static final int INITIAL_VALUE;
    public String pendingText = "";
    public boolean isProcessing = false;
    public String proWeek = "";
    public boolean isLoaded = false, isRestoring = false;
    /** Set once a bought subscription is confirmed. */
    public boolean purchased = false;
    public ImageView feature1Icon, feature7Icon, feature2Icon, feature3Icon,
            feature4Icon, feature5Icon, feature6Icon, goldIcon;
    public TextView weekText, priceText, trialText;
    public String proTrialDays = "";
    public BillingConnection billingHelper;
    public RelativeLayout purchaseLayout;
    public TextView privacyText, termsText;
    public TextView restoreText;
    public LinearLayout continueLayout;
    public TextView featureText;
    public int planIndex = 1;
    public SkuDetails skuDetails;
    /**
     * Built at field initialisation with this activity and code 9, then passed to startConnection
     * in onCreate, so it already exists when billing is started.
     */
    public final CallbackAdapter purchaseCallback = new CallbackAdapter(this, 9);

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // All setup runs in one try block so that any Throwable, checked ones included, leaves
        // onCreate unchanged through rethrow.
        try {
            super.onCreate(savedInstanceState);

            // The locale is applied before setContentView so the inflated layout and the getString
            // calls below use the chosen language; an empty stored code keeps the system locale.
            String savedLanguageCode = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
            if (!savedLanguageCode.isEmpty()) {
                LocaleHelper.applyLocale(this, savedLanguageCode);
            }

            setContentView(R.layout.activity_premium_dialog);

            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            View mainView = findViewById(R.id.mainView);
            MultiCallbackListener insetsListener = new MultiCallbackListener(22);
            ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

            this.proWeek = ((MMKV) PrefsHolder.prefs.target).decodeString("pro_week", "");
            this.proTrialDays = ((MMKV) PrefsHolder.prefs.target).decodeString("pro_trial_days", "");

            // When no weekly plan value is stored, the screen closes and returns before any view
            // is bound or billing is started.
            if (this.proWeek.isEmpty()) {
                finish();
                return;
            }
            feature7Icon = findViewById(R.id.feature7);
            this.feature1Icon = findViewById(R.id.feature1);
            this.feature2Icon = findViewById(R.id.feature2);
            this.feature3Icon = findViewById(R.id.feature3);
            this.feature4Icon = findViewById(R.id.feature4);
            this.feature5Icon = findViewById(R.id.feature5);
            this.feature6Icon = findViewById(R.id.feature6);
            weekText = findViewById(R.id.weekText);
            priceText = findViewById(R.id.priceText);
            trialText = findViewById(R.id.trialText);
            featureText = findViewById(R.id.featureText);
            this.continueLayout = findViewById(R.id.continueLayout);
            this.restoreText = findViewById(R.id.restoreText);
            purchaseLayout = findViewById(R.id.purchaseLayout);
            privacyText = findViewById(R.id.privacyText);
            termsText = findViewById(R.id.termsText);
            LinearLayout back = findViewById(R.id.back);
            TextView premiumText = findViewById(R.id.premiumText);
            goldIcon = findViewById(R.id.goldIcon);
            // INVISIBLE rather than GONE keeps the button's space in the layout, so showing it
            // later does not shift the other views.
            purchaseLayout.setVisibility(View.INVISIBLE);
            // The gold icon gets the premium colour only when the stored is_gol value reads 1;
            // SRC_IN keeps the icon's shape and replaces its colours.
            if (PrefsHolder.prefs.getInt(1, "is_gol").intValue() == 1) {
                goldIcon.setColorFilter(
                        ContextCompat.getColor(this, R.color.premium_theme_color),
                        PorterDuff.Mode.SRC_IN);
            }
            SpannableString str_privacy = new SpannableString(getString(R.string.privacy_policy));
            str_privacy.setSpan(new UnderlineSpan(), 0, str_privacy.length(), 0);
            privacyText.setText(str_privacy);
            SpannableString str_terms = new SpannableString(getString(R.string.terms_of_use));
            str_terms.setSpan(new UnderlineSpan(), 0, str_terms.length(), 0);
            termsText.setText(str_terms);
            privacyText.setOnClickListener(
                    new PremiumDialogClickListener(this, 1));

            termsText.setOnClickListener(
                    new PremiumDialogClickListener(this, 0));

            purchaseLayout.setOnClickListener(
                    new PremiumDialogClickListener(this, 2));

            // Offline, a toast is shown and finish() is called, but there is no return, so
            // onCreate still sets the continue listener below while billingHelper stays null; code
            // that uses billingHelper has to allow for null.
            if (DialogHelper.isNetworkAvailable(this)) {
                this.billingHelper = new BillingConnection(
                    this,
                    new MultiTypeCallback(
                    this, 8));
                this.billingHelper.startConnection(purchaseCallback);
            }
            else {
                DialogHelper.showToast(this, this.getResources().getString(R.string.Check_your_connection));
                finish();
            }

            this.continueLayout.setOnClickListener(
                    new PremiumDialogClickListener(this, 3));
        } catch (Throwable thrown) {
                throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T do nothing at run time, so the original throwable is
        // thrown as it is, while the RuntimeException return type lets callers write throw
        // rethrow(...) without a throws clause.
        throw (T) thrown;
    }
}
