/*
 * Page-change listener for the intro pager that redraws the page dots, stores the selected index
 * in the activity's currentPage, and swaps the title, subtitle and button texts. The texts change
 * only in mixed mode (showPremium without onlyPremium). Page 3 is the premium page: it hides the
 * ad, takes its labels from MMKV preferences and shows or hides the premium layout depending on
 * the stored "is_gol" value.
 */
package app.listener;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;

import app.glue.ActionHandler;
import app.glue.PrefsHolder;
import tasks.ActivityRunnable;
import translate.voice.photo.camera.languagetranslator.R;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;

public final class IntroPageListener extends ViewPager.SimpleOnPageChangeListener
{

    public final ActivityIntroRPremMix intro;

    public IntroPageListener(ActivityIntroRPremMix intro)
    {
        this.intro = intro;
    }

    @Override
    public final void onPageSelected(int position)
    {
        // Every dot is reset to the inactive image at 30 px wide and full height before the
        // selected one is highlighted. The dots array needs at least pageCount entries, and position
        // must be below pageCount.
        for (int i = 0; i < this.intro.pageCount; i++) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.MATCH_PARENT);
            this.intro.dots[i].setLayoutParams(layoutParams);
            this.intro.dots[i].setImageDrawable(ContextCompat
                    .getDrawable(this.intro.getApplicationContext(), R.drawable.dot_inactive));
        }
        this.intro.dots[position].setImageDrawable(ContextCompat.getDrawable(this.intro.getApplicationContext()
                , R.drawable.dot_active));
        // The click listener reads currentPage to choose between advancing, closing and
        // purchasing, so it has to be set on every selection.
        this.intro.currentPage = position;

        ActivityIntroRPremMix activity = this.intro;
        // Outside mixed mode the dots and currentPage still update, but all texts stay unchanged.
        if (activity.showPremium && !activity.onlyPremium) {
            if (position == 0) {
                activity.subtitleText.setText(R.string.intro_subtitle_1);
                this.intro.titleText.setText(R.string.intro_title_1);
                this.intro.trialButton.setText(R.string.continue_text);
            } else if (position == 1) {
                activity.subtitleText.setText(R.string.intro_subtitle_2);
                this.intro.titleText.setText(R.string.intro_title_2);
                this.intro.trialButton.setText(R.string.continue_text);
            } else if (position == 2) {
                activity.subtitleText.setText(R.string.intro_subtitle_3);
                this.intro.titleText.setText(R.string.intro_title_3);
                this.intro.trialButton.setText(R.string.continue_text);
            } else if (position == 3) {
                // The ad is hidden only on entering page 3. Returning to pages 0 to 2 here does
                // not show it again.
                activity.HideAd();
                this.intro.adView.setVisibility(View.GONE);
                TextView textView = this.intro.subtitleText;
                ActionHandler prefs =
                        PrefsHolder.prefs;
                // Both labels come from MMKV keys and fall back to the given English text when a
                // key is absent.
                textView.setText(((MMKV) prefs.target)
                        .decodeString("prm_screen_title", "UPGRADE TO PREMIUM"));
                this.intro.titleText.setText(this.intro.priceLabel);
                this.intro.trialButton.setText(((MMKV) prefs.target)
                        .decodeString("prm_screen_btn", "START FREE TRIAL"));
                // A stored value of 1 marks premium as active, shows its layout and tints the
                // icon. Any other value hides the layout and posts runnable code 20 after 2000 ms.
                if (prefs.getInt(1, "is_gol").intValue() == 1) {
                    activity.premiumActive = true;
                    this.intro.premiumLayout.setVisibility(View.VISIBLE);
                    this.intro.premiumIcon
                            .setColorFilter(ContextCompat.getColor(this.intro, R.color.premium_highlight), PorterDuff.Mode.SRC_IN);
                } else {
                    activity.premiumActive = false;
                    this.intro.premiumLayout.setVisibility(View.GONE);
                    // The runnable receives this listener and not the activity.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 20), 2000L);
                }
                this.intro.featuresLayout.setVisibility(View.VISIBLE);
                this.intro.priceText.setVisibility(View.VISIBLE);
            }
        }
    }

}
