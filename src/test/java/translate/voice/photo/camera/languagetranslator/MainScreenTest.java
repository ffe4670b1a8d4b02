/*
 * Tests the main screen: which screen each tile and picker opens, the language swap, back, the
 * start-up purchase dialog and the download dialog. main() builds the activity with the splash
 * flag, lets start-up work run and clears what it started, so tap() returns only what a click
 * opens. Language state goes through PrefsHolder.prefs and is read back from its MMKV store, and
 * each test starts as a free user.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.mmkv.MMKV;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.ActivityIntroRPremMix;
import translate.voice.photo.camera.languagetranslator.activity.ActivityPremiumDialog;
import translate.voice.photo.camera.languagetranslator.activity.CameraActivity;
import translate.voice.photo.camera.languagetranslator.activity.ConversationActivity;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.ExitActivity;
import translate.voice.photo.camera.languagetranslator.activity.LanguageSelectActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SettingsActivity;
import translate.voice.photo.camera.languagetranslator.activity.TextTranslateActivity;
import translate.voice.photo.camera.languagetranslator.advertisement.DataManagerTransAd;

/** The main screen: tiles, language pickers and swap, back, and the start-up purchase dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void freeUser() {
        // The premium flag is kept in a singleton, so it is reset before every test; the purchase
        // test later sets it to 1.
        DataManagerTransAd.getInstance().setPremiumUser(0);
    }

    private static MainActivity main(boolean fromSplash) {
        Intent intent = new Intent().putExtra("isFromSplash", fromSplash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the start-up work posted to the looper before the tile checks, and clearing
        // drops anything it opened.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Returns the next activity the click started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = main(false);
        // The ids don't match the screens by name, so this test pins the mapping from each id to
        // the screen it actually opens.
        assertOpens(CameraActivity.class, tap(main, R.id.textTranslateButton));
        assertOpens(ConversationActivity.class, tap(main, R.id.cameraTranslateButton));
        assertOpens(DictionaryActivity.class, tap(main, R.id.conversationButton));
        assertOpens(PhaseCategoryActivity.class, tap(main, R.id.historyButton));
        assertOpens(TextTranslateActivity.class, tap(main, R.id.languagePickerLayout));
        assertOpens(SettingsActivity.class, tap(main, R.id.settingsIcon));
        Intent premium = tap(main, R.id.premiumBadge);
        assertOpens(ActivityIntroRPremMix.class, premium);
        assertTrue(premium.getBooleanExtra("IsOnlyPremium", false));

        Intent from = tap(main, R.id.conversationLayout);
        assertOpens(LanguageSelectActivity.class, from);
        // The source label opens the picker with "commingFrom" 0, and the target label opens it
        // with 1, the target mode pickTarget uses.
        assertEquals(0, from.getIntExtra("commingFrom", -1));
        assertEquals(1, tap(main, R.id.historyLayout).getIntExtra("commingFrom", -1));
    }

    @Test
    public void swapExchangesTheLabelsAndTheStoredCodes() {
        // putString writes through PrefsHolder, and the asserts below read the same keys from the
        // MMKV store, so both go to one store.
        PrefsHolder.prefs.putString("translate_from_lang_name", "English");
        PrefsHolder.prefs.putString("selected_from_lang_code", "en");
        PrefsHolder.prefs.putString("translate_to_lang_name", "French");
        PrefsHolder.prefs.putString("selected_to_lang_code", "fr");
        MainActivity main = main(false);
        assertEquals("English", main.fromLangText.getText().toString());

        // The historyButton1 control swaps the two languages, changing both the labels and the
        // stored codes.
        main.findViewById(R.id.historyButton1).performClick();

        MMKV store = (MMKV) PrefsHolder.prefs.target;
        assertEquals("French", main.fromLangText.getText().toString());
        assertEquals("English", main.toLangText.getText().toString());
        assertEquals("fr", store.decodeString("selected_from_lang_code", ""));
        assertEquals("en", store.decodeString("selected_to_lang_code", ""));
    }

    @Test
    public void languageChosenOnTheSelectScreenShowsOnReturnButNotOnCancel() {
        MainActivity main = main(false);
        Intent select = tap(main, R.id.conversationLayout);
        // The stored name is changed after the picker opens. A cancelled result leaves "English"
        // on screen, while an OK result reloads "German" from storage even though its intent is
        // empty.
        PrefsHolder.prefs.putString("translate_from_lang_name", "German");
        shadowOf(main).receiveResult(select, Activity.RESULT_CANCELED, null);
        assertEquals("English", main.fromLangText.getText().toString());

        select = tap(main, R.id.conversationLayout);
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, new Intent());
        assertEquals("German", main.fromLangText.getText().toString());
    }

    @Test
    public void backOpensTheExitScreen() {
        MainActivity main = main(false);
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertOpens(ExitActivity.class, exit);
        // The exit screen opens with FLAG_ACTIVITY_CLEAR_TASK set, so nothing stays beneath it.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The screen the main screen opened by itself once laid out, or null. */
    private static Intent opensAtStart(boolean fromSplash) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("isFromSplash", fromSplash)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataManagerTransAd.getInstance().isPremiumUser() == 0 ? View.VISIBLE : View.GONE,
                main.premiumBadge.getVisibility());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void purchaseDialogOpensOnlyForAFreeUserArrivingFromTheSplash() {
        // Only a free user coming from the splash gets the purchase dialog; without the splash
        // flag, or as a premium user, nothing opens.
        assertOpens(ActivityPremiumDialog.class, opensAtStart(true));
        assertNull(opensAtStart(false));
        DataManagerTransAd.getInstance().setPremiumUser(1);
        assertNull(opensAtStart(true));
    }

    @Test
    public void downloadDialogShowsOnlyWhenThePairIsNotDownloaded() {
        // The pair key "fr-de" matches the stored codes, so no dialog shows. Changing the target
        // to "es" makes "fr-es", which isn't listed, and exactly one dialog appears.
        PrefsHolder.prefs.putString("selected_from_lang_code", "fr");
        PrefsHolder.prefs.putString("selected_to_lang_code", "de");
        ((MMKV) PrefsHolder.prefs.target).encode("downloaded_language_pairs", Collections.singleton("fr-de"));
        main(false);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        PrefsHolder.prefs.putString("selected_to_lang_code", "es");
        main(false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
