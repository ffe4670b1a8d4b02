/*
 * Intro and premium-offer screen. onCreate reads its mode flags from the intent extras, leaves
 * through onBackPressed when the "pro_week" preference is empty, and starts a BillingConnection
 * when the network is available. It then fills a ViewPager with IntroPageFragment pages: three
 * intro pages unless only-premium mode is set, plus a fourth when showPrem is true, with one
 * indicator dot per page. launchPurchaseFlow relies on the billingReady flag and the billingClient
 * and skuDetails fields held on the activity, and starts a purchase only when all are in place.
 * onBackPressed routes to the language setup screen, to MainActivity or nowhere, depending on the
 * same flags.
 */
package translate.voice.photo.camera.languagetranslator.activity;

import tasks.ActivityRunnable;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.media.dispatch.MultiTypeCallback;

import app.network.CallbackAdapter;

import androidx.core.view.ViewCompat;

import builder.FlowParamsBuilder;

import billingparams.FlowOptions;

import flow.FlowParams;

import app.listener.IntroClickListener;
import app.listener.IntroPageListener;
import app.listener.TabFragmentAdapter;

import app.listener.MultiCallbackListener;

import billing.BillingConnection;

import fragment.IntroPageFragment;

import app.glue.PrefsHolder;

import locale.LocaleHelper;

import translate.voice.photo.camera.languagetranslator.MainActivity;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.advertisement.ActivityBannerNativeTransAd;
import translate.voice.photo.camera.languagetranslator.advertisement.InterstitialManagerTransTransAd;
import translate.voice.photo.camera.languagetranslator.tools.DialogHelper;

/**
 * Ad base activity subclass; from here, openPremiumActivity relaunches this same activity in
 * only-premium mode.
 */
public class ActivityIntroRPremMix extends ActivityBannerNativeTransAd {

    public static final int SCREEN_TYPE = 0;

    public ViewPager viewPager;

    /**
     * The size of the adapter's fragments list sets the page count and the number of dots.
     */
    public TabFragmentAdapter pagerAdapter;

    public TextView subtitleText, titleText, termsButton, privacyButton, priceText, trialButton;

    public RelativeLayout premiumLayout;
    public LinearLayout dotsContainer, featuresLayout, continueButton;
    /**
     * Page count after setup, for example 4 with default flags and showPrem, or 1 in only-premium
     * mode with showPrem.
     */
    public int pageCount;

    /**
     * One indicator per page, in the adapter's order.
     */
    public ImageView[] dots;
    /**
     * Each page is created once in onCreate and gets its index, 0 to 3, under the "int_data"
     * argument.
     */
    public IntroPageFragment firstPage = null, secondPage = null, thirdPage = null, fourthPage = null;
    public int currentPage = 0;
    public ImageView premiumIcon;
    /**
     * Created in onCreate only when the network is available; launchPurchaseFlow creates one if it
     * is still null.
     */
    public BillingConnection billingClient;
    /**
     * Set into titleText when only-premium mode is set up.
     */
    public String priceLabel = "";


    /**
     * The product the purchase flow launches for; launchPurchaseFlow shows error_billng while it
     * is null.
     */
    public SkuDetails skuDetails;
    /**
     * Filled from the DoSHOWWE, IsOnlyPremium, isFromSplass, isFirstTime and showPrem extras. All
     * default to false except showPremium, which defaults to true both here and in the extra
     * lookup.
     */
    public boolean showWelcome = false, onlyPremium = false, fromSplass = false, firstTime = false, showPremium = true;

    public View adView;


    public boolean fromSplashFlag = false;
    /**
     * Read from MMKV in onCreate; an empty proWeek ends the screen before any views are bound.
     */
    public String proWeek = "";
    /**
     * While billingReady is false, launchPurchaseFlow only shows the retry toast.
     */
    public boolean billingReady = false, showTrial = false;
    public String proTrialDays = "";
    /**
     * While false, onBackPressed does nothing; onCreate sets it false in only-premium mode when
     * is_gol is not 1.
     */
    public boolean premiumActive = true;
    /** trialEnabled: billing was reconnected once after a disconnect. purchased: a bought subscription is confirmed. */
    public boolean trialEnabled = false, purchased = false;

    /**
     * Routes are checked in order. showWelcome or firstTime opens AppLanguageSetActivity with
     * isFromSplass true and the current showWelcome. Otherwise fromSplass opens MainActivity with
     * isFromSplash true. Otherwise the screen just closes. Every branch finishes this activity.
     */
    @Override
    public final void onBackPressed() {
        if (premiumActive) {
            if (showWelcome) {
                Intent intent = new Intent(ActivityIntroRPremMix.this, AppLanguageSetActivity.class);
                intent.putExtra("isFromSplass", true);
                intent.putExtra("DoSHOWWE", showWelcome);
                startActivity(intent);
                finish();
            } else if (firstTime) {
                Intent intent = new Intent(ActivityIntroRPremMix.this, AppLanguageSetActivity.class);
                intent.putExtra("isFromSplass", true);
                intent.putExtra("DoSHOWWE", showWelcome);
                startActivity(intent);
                finish();
            } else if (fromSplass) {
                Intent intent = new Intent(ActivityIntroRPremMix.this, MainActivity.class);
                intent.putExtra("isFromSplash", true);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }

    }

    /**
     * Order matters here. The extras are read before the pro_week check, so the early
     * onBackPressed can route by them, and the pager, dots and listeners are built after the
     * billing connection has been started.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // The locale is applied before setContentView; an empty code keeps the device locale.
            String savedLangCode = ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", "");
            if (!savedLangCode.isEmpty())
                LocaleHelper.applyLocale(this, savedLangCode);
            setContentView(R.layout.activity_intro);

            getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            View rootLayout = findViewById(R.id.main);
            MultiCallbackListener insetsCallback = new MultiCallbackListener(21);
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsCallback);

            // Missing extras leave the field defaults in place.
            Intent i = getIntent();
            Bundle bnd = i.getExtras();
            if (bnd != null) {
                this.showWelcome = bnd.getBoolean("DoSHOWWE", false);
                this.onlyPremium = bnd.getBoolean("IsOnlyPremium", false);
                this.fromSplass = bnd.getBoolean("isFromSplass", false);
                this.firstTime = bnd.getBoolean("isFirstTime", false);
                this.showPremium = bnd.getBoolean("showPrem", true);
            }
            proWeek = ((MMKV) PrefsHolder.prefs.target).decodeString("pro_week", "");
            proTrialDays = ((MMKV) PrefsHolder.prefs.target).decodeString("pro_trial_days", "");
            // premiumActive is still true at this point, so onBackPressed routes or finishes, and
            // return stops the rest of setup.
            if (proWeek.isEmpty()) {
                DialogHelper.showToast(ActivityIntroRPremMix.this, getResources().getString(R.string.error_billng));
                onBackPressed();
                return;
            }


            this.viewPager = findViewById(R.id.pager);
            dotsContainer = (LinearLayout) findViewById(R.id.pagerDots);
            continueButton = (LinearLayout) findViewById(R.id.botNextButton);
            trialButton = (TextView) findViewById(R.id.trialButton);
            titleText = (TextView) findViewById(R.id.titleText);
            subtitleText = (TextView) findViewById(R.id.subtitleText);

            premiumLayout = (RelativeLayout) findViewById(R.id.premiumLayout);
            termsButton = (TextView) findViewById(R.id.termsButton);
            privacyButton = (TextView) findViewById(R.id.privacyButton);

            featuresLayout = (LinearLayout) findViewById(R.id.featuresLayout);
            priceText = (TextView) findViewById(R.id.priceText);
            premiumIcon = (ImageView) findViewById(R.id.premiumIcon);
            // The premium row, features and price start hidden; only-premium mode shows the
            // features and price further down.
            premiumLayout.setVisibility(View.GONE);
            featuresLayout.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            adView = findViewById(R.id.bannerLayout);

            // The underline span covers the whole string, from 0 to its length.
            SpannableString termsText = new SpannableString(getString(R.string.term_of_use));
            termsText.setSpan(new UnderlineSpan(), 0, termsText.length(), 0);
            termsButton.setText(termsText);

            SpannableString privacyText = new SpannableString(getString(R.string.privacy_policy));
            privacyText.setSpan(new UnderlineSpan(), 0, privacyText.length(), 0);
            privacyButton.setText(privacyText);
            // Each clickable view gets an IntroClickListener with its own integer: 0 and 1 here, 2
            // for premiumLayout and 3 for continueButton.
            termsButton.setOnClickListener(new IntroClickListener(this, 0));
            privacyButton.setOnClickListener(new IntroClickListener(this, 1));


            premiumLayout.setOnClickListener(new IntroClickListener(this, 2));

            // Without a network the screen finishes, but finish only marks it to close, so the
            // rest of onCreate still runs with billingClient left null.
            if (!DialogHelper.isNetworkAvailable(this)) {
                DialogHelper.showToast(ActivityIntroRPremMix.this, getResources().getString(R.string.error_net));
                finish();
            } else {
                // The client gets a MultiTypeCallback built with 7, and startConnection is given
                // billingListener.
                MultiTypeCallback listener = new MultiTypeCallback(this, 7);
                billingClient = new BillingConnection(this, listener);
                billingClient.startConnection(billingListener);
            }
            this.pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());


            // Intro pages 0 to 2 exist only outside only-premium mode, and the null checks create
            // each page once.
            if (!onlyPremium) {
                if (firstPage == null) {
                    this.firstPage = new IntroPageFragment();
                    Bundle args = new Bundle();
                    args.putInt("int_data", 0);
                    firstPage.setArguments(args);

                }
                if (secondPage == null) {
                    this.secondPage = new IntroPageFragment();
                    Bundle args = new Bundle();
                    args.putInt("int_data", 1);
                    secondPage.setArguments(args);
                }

                if (this.thirdPage == null) {
                    this.thirdPage = new IntroPageFragment();
                    Bundle args = new Bundle();
                    args.putInt("int_data", 2);
                    this.thirdPage.setArguments(args);
                }

                this.pagerAdapter.addFragment(firstPage, "0");
                this.pagerAdapter.addFragment(secondPage, "1");
                this.pagerAdapter.addFragment(thirdPage, "2");
                LoadAndShowAd();
            } else {
                titleText.setVisibility(View.VISIBLE);
                HideAd();
                adView.setVisibility(View.GONE);

                // The texts fall back to the built-in strings when the MMKV keys are absent.
                subtitleText.setText(((MMKV) PrefsHolder.prefs.target).decodeString("prm_screen_title", "UPGRADE TO PREMIUM"));
                trialButton.setText(((MMKV) PrefsHolder.prefs.target).decodeString("prm_screen_btn", "START FREE TRIAL"));
                titleText.setText(priceLabel);
                // is_gol equal to 1 shows the premium row with a green SRC_IN tint and keeps back
                // enabled. Any other value blocks back and posts an ActivityRunnable built with 21
                // to the main thread 2000 ms later.
                if (PrefsHolder.prefs.getInt(1, "is_gol") == 1) {
                    premiumActive = true;
                    premiumLayout.setVisibility(View.VISIBLE);
                    premiumIcon.setColorFilter(ContextCompat.getColor(
                            ActivityIntroRPremMix.this, R.color.green_premium), PorterDuff.Mode.SRC_IN);
                } else {
                    premiumActive = false;
                    premiumLayout.setVisibility(View.GONE);
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 21), 2000);
                }

                featuresLayout.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);
                dotsContainer.setVisibility(View.GONE);
            }
            // Page 3 is always created but added to the adapter only when showPremium is true.
            if (this.fourthPage == null) {
                this.fourthPage = new IntroPageFragment();
                Bundle args = new Bundle();
                args.putInt("int_data", 3);
                this.fourthPage.setArguments(args);
            }
            if (this.showPremium) {
                this.pagerAdapter.addFragment(this.fourthPage, "3");
            }


            // Default flags give 3 + 1 = 4 pages, and only-premium mode with showPrem gives 1; the
            // dots array takes the same size.
            this.pageCount = this.pagerAdapter.fragments.size();
            this.dots = new ImageView[this.pageCount];
            for (int dot = 0; dot < this.pageCount; dot++) {
                dotsContainer.setWeightSum(this.pageCount);
                this.dots[dot] = new ImageView(this);
                this.dots[dot].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_inactive));
                // Each dot is 30 px wide and fills the container's height.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                        30,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                params.setMargins(0, 0, 0, 0); // set left, top, right, bottom margins

                dotsContainer.addView(this.dots[dot], params);
            }

            // Page 0's dot gets fresh 30 px by MATCH_PARENT params and the active drawable,
            // marking the first page as current.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    30,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            dots[0].setLayoutParams(params);

            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_active));
            this.viewPager.setCurrentItem(0);
            this.currentPage = 0;
            // Keeps one page on each side of the current one alive in the pager.
            this.viewPager.setOffscreenPageLimit(1);
            this.viewPager.setAdapter(this.pagerAdapter);
            // Tell the adapter's observers that the page set changed
            this.pagerAdapter.notifyDataSetChanged();
            // The page-change listener receives this activity and is attached after the adapter is
            // set.
            IntroPageListener pageListener = new IntroPageListener(this);
            this.viewPager.addOnPageChangeListener(pageListener);
            this.continueButton.setOnClickListener(new IntroClickListener(this, 3));
            // Not reached when onCreate returned early for an empty pro_week.
            InterstitialManagerTransTransAd.getInstance().loadGlobalInterAd();
        } catch (Throwable th) {
            throw th;
        }
    }


    /**
     * Field initializers run during construction, so this listener exists before onCreate passes
     * it to startConnection, even though it is declared later in the class.
     */
    public final CallbackAdapter billingListener = new CallbackAdapter(this, 8);


    /**
     * Takes the activity explicitly, reads its fields and may replace its billingClient. Without
     * billingReady it only shows error_retry. Otherwise it creates a client if none exists, calls
     * startConnection when the client reports not ready, then checks again. A ready client with
     * skuDetails gets a billing flow for that one product, and any nonzero response code shows
     * unable_process. Any other state shows error_billng.
     */
    public static void launchPurchaseFlow(ActivityIntroRPremMix activityIntroRPremMix) {
        try {

            if (activityIntroRPremMix.billingReady) {
                if (activityIntroRPremMix.billingClient == null) {
                    MultiTypeCallback listener = new MultiTypeCallback(activityIntroRPremMix, 7);
                    activityIntroRPremMix.billingClient = new BillingConnection(activityIntroRPremMix, listener);
                }

                if (!activityIntroRPremMix.billingClient.isReady()) {
                    if (activityIntroRPremMix.billingClient != null) {
                        BillingConnection billingClient = activityIntroRPremMix.billingClient;
                        CallbackAdapter callbackAdapter = activityIntroRPremMix.billingListener;
                        billingClient.startConnection(callbackAdapter);
                    }

                }
                try {
                    if (activityIntroRPremMix.billingClient != null && activityIntroRPremMix.billingClient.isReady() && activityIntroRPremMix.skuDetails != null) {
                        FlowParamsBuilder listener = new FlowParamsBuilder(3, (char) 0);
                        FlowOptions options = new FlowOptions();
                        options.enabled = true;
                        listener.options = options;
                        // The flow params carry a one-element list holding skuDetails.
                        ArrayList<SkuDetails> arrayList = new ArrayList<>();
                        SkuDetails skuDetails = activityIntroRPremMix.skuDetails;
                        arrayList.add(skuDetails);
                        listener.skuDetailsList = arrayList;
                        FlowParams flowParams = listener.build();
                        if (activityIntroRPremMix.billingClient.launchBillingFlow(activityIntroRPremMix, flowParams).responseCode != 0) {
                            DialogHelper.showToast(
                                    activityIntroRPremMix,
                                    activityIntroRPremMix.getResources().getString(R.string.unable_process)
                            );
                        }
                    } else {
                        DialogHelper.showToast(activityIntroRPremMix, activityIntroRPremMix.getResources().getString(R.string.error_billng));
                    }
                } catch (Exception e) {
                    // Exceptions from building or launching the flow are printed and not rethrown,
                    // so the screen stays as it was.
                    e.printStackTrace();
                }
            } else {
                DialogHelper.showToast(activityIntroRPremMix, activityIntroRPremMix.getResources().getString(R.string.error_retry));
            }

        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onDestroy() {
        // endConnection failures are caught, so super.onDestroy always runs.
        try {
            if (billingClient != null) {
                billingClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void openPremiumActivity() {
        // Opens a new only-premium instance of this activity on top of the current one, with the
        // same extras that MainActivity sends.
        Intent intent = new Intent(ActivityIntroRPremMix.this, ActivityIntroRPremMix.class);
        intent.putExtra("isFromSplass", false);
        intent.putExtra("DoSHOWWE", false);
        intent.putExtra("IsOnlyPremium", true);
        startActivity(intent);

    }
}
