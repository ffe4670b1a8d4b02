/*
 * Writes a string and an int through PrefsHolder.prefs, runs the application's onCreate again, and
 * reads both back. The string is read straight from the MMKV instance behind prefs, and the int is
 * read through prefs itself.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.glue.PrefsHolder;

/** The app's preference store (PrefsHolder.prefs over MMKV) keeps its values across app starts. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void valuesWrittenThroughPrefsAreReadBackAfterTheAppIsCreatedAgain() {
        PrefsHolder.prefs.putString("app_language_code", "es");
        // putInt takes the value first and the key second, in the same order as getInt's default
        // and key.
        PrefsHolder.prefs.putInt(4, "app_session_count");

        // Creating the app again reloads the store from its file in the app's files folder.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("es", ((MMKV) PrefsHolder.prefs.target).decodeString("app_language_code", ""));
        assertEquals(4, PrefsHolder.prefs.getInt(0, "app_session_count").intValue());
    }
}
