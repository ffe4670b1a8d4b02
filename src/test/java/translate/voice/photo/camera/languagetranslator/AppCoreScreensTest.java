/*
 * Exercises the main screen's model picker, the app-language screen and the settings rows against
 * the app's real activities. Choices are seeded into and read back from the shared `PrefsHolder`
 * store. Lists are forced through measure and layout by `laidOut` so their rows exist and can be
 * clicked. Where an interstitial sits between a confirm and the next screen, the looper is
 * advanced and the ad activity is closed by hand before the test checks the routing.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.glue.PrefsHolder;

import translate.voice.photo.camera.languagetranslator.activity.AppLanguageSetActivity;
import translate.voice.photo.camera.languagetranslator.activity.Activityfeedback;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;

/** The main screen's model picker, the app-language screen and the settings rows. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreScreensTest {

    /**
     * Under Robolectric a detached RecyclerView gets no size, so it binds no rows and
     * `findViewHolderForAdapterPosition` would return null. An exact 480x1600 measure and layout
     * makes it bind its visible rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void pickingAModelStoresItAndShowsItOnTheMainScreen() {
        // Two models, with the first one ("Standard") shown by default on the main screen before
        // any pick.
        PrefsHolder.prefs.putString("ModelList", "[{\"id\":1,\"name\":\"Standard\",\"is_prem\":0,\"img\":\"\"},"
                + "{\"id\":2,\"name\":\"Enhanced\",\"is_prem\":0,\"img\":\"\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Standard", main.adTitleText.getText().toString());

        main.findViewById(R.id.translateLayout).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView models = laidOut((RecyclerView) sheet.findViewById(R.id.rcv));
        assertEquals(2, models.getAdapter().getItemCount());
        // Position 1 is "Enhanced", the model with id 2.
        models.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the posted work so the stored model, the title change and the dismissal of the
        // sheet are all visible to the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, PrefsHolder.prefs.getInt(0, "model_id").intValue());
        assertEquals("Enhanced", main.adTitleText.getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void choosingAnAppLanguageStoresItAndOpensTheMainScreen() {
        AppLanguageSetActivity screen = Robolectric.buildActivity(AppLanguageSetActivity.class).setup().get();
        RecyclerView rows = laidOut((RecyclerView) screen.findViewById(R.id.rvlang));
        // 14 language rows; the row at position 1 is the one that stores "fr" below.
        assertEquals(14, rows.getAdapter().getItemCount());
        assertTrue(rows.getChildCount() > 0);

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.confirmText.performClick();
        // Confirm shows the intro interstitial first; closing it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent ad = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        ActivityController<AdActivity> shown = Robolectric.buildActivity(AdActivity.class, ad).setup();
        shown.get().finish();
        // Finishing and then destroying the ad activity is what moves the flow on to storing the
        // language and opening the main screen.
        shown.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fr", ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", ""));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theAppLanguageScreenStartsOnTheSavedLanguage() {
        PrefsHolder.prefs.putString("app_language_code", "de");
        // With loads failing no interstitial shows, and confirming without a pick must keep the
        // saved "de".
        MobileAds.setLoadsFail(true);
        AppLanguageSetActivity screen = Robolectric.buildActivity(AppLanguageSetActivity.class).setup().get();
        screen.confirmText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Turned back off right away because the flag is static and would affect later tests.
        MobileAds.setLoadsFail(false);
        assertEquals("de", ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", ""));
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The `privacyLayout` row opens the app-language screen, and the `languageLayout` row
        // opens the feedback screen.
        settings.privacyLayout.performClick();
        assertEquals(AppLanguageSetActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.languageLayout.performClick();
        assertEquals(Activityfeedback.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
