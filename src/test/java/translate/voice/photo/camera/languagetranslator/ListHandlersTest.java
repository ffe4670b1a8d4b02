/*
 * Checks the row taps the list handlers turn into new screens: a word in the dictionary history
 * opens its search, and a category opens its phrases. firstRow() idles the looper and lays out a
 * list so its first row can be clicked, and each test reads the intent the tap started.
 */
package translate.voice.photo.camera.languagetranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.glue.PrefsHolder;
import translate.voice.photo.camera.languagetranslator.activity.DictionaryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.PhaseSubCategoryActivity;
import translate.voice.photo.camera.languagetranslator.activity.SearchResultActivity;

/** Row taps that the list handlers turn into screens: a dictionary history word, a phrase category. */
@RunWith(RobolectricTestRunner.class)
public class ListHandlersTest {

    /**
     * The looper is idled so adapter updates apply, then the list is measured and laid out;
     * without layout the list has no children and the click would hit null.
     */
    private static View firstRow(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @Test
    public void historyWordOpensItsSearch() {
        ((MMKV) PrefsHolder.prefs.target).encode("my_string_list", "cat=+=dog");
        DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
        firstRow(dictionary.wordList).performClick();
        Intent next = shadowOf(dictionary).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dog", next.getStringExtra("Textt"));
    }

    @Test
    public void filteredCategoryOpensWithItsFullListIndex() {
        PhaseCategoryActivity categories = Robolectric.buildActivity(PhaseCategoryActivity.class).setup().get();
        // The name is taken from position 3 of the full list, so filtering by it leaves that
        // category as the only row.
        String name = categories.categoryItems.get(3).name;
        PhaseCategoryActivity.filterCategories(categories, name);
        firstRow(categories.categoryList).performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(PhaseSubCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row sits at filtered position 0, yet the intent carries 3, so the handler
        // maps a filtered row back to its index in the full list.
        assertEquals(3, next.getIntExtra("POSITION", -1));
        assertEquals(name, next.getStringExtra("CATNAME"));
    }
}
