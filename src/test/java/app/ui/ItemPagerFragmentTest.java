/*
 * Exercises the phrases tab of ActivityMain under Robolectric: each test builds the activity,
 * selects the phrases item in the bottom navigation through tab, and then checks the pager's page
 * count, the first page's title, stepping with Next, the release of speech engines and the case of
 * an empty database. tab idles the main looper after the selection, so the fragment transaction it
 * triggers has run before any view is looked up.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import data.AppDatabase;

public class ItemPagerFragmentTest extends AppTest {

    private static void tab(ActivityMain main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityMain phrases() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        tab(main, R.id.nav_phrases);
        return main;
    }

    @Test
    public void showsTheFirstPhraseAndStepsWithNext() {
        ActivityMain main = phrases();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Twelve is the number of phrases the seeded database is expected to hold; child 0 is
        // taken as the first page since nothing has scrolled yet.
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals("Assalomu alaykum", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());

        click(main.findViewById(R.id.btn_next));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aPageLetsItsSpeechGoWhenThePagerOrTheTabDrops() {
        ActivityMain main = phrases();
        // Selecting the categories tab removes the phrases fragment, which must then shut down the
        // engines of the pages it still kept.
        assertSpeechLetGoOnlyWithItsPage(main.findViewById(R.id.view_pager), () -> tab(main, R.id.nav_categories));
    }

    @Test
    public void withNoPhrasesStoredTheTabOpensAndItsButtonsDoNothing() {
        // Emptying the items table before the activity is built leaves the pager with no pages;
        // the favourite and share clicks only have to throw nothing, as no assertion follows them.
        new AppDatabase(app).getWritableDatabase().delete("items", null, null);
        ActivityMain main = phrases();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        click(main.findViewById(R.id.btn_favorite));
        click(main.findViewById(R.id.btn_share));
    }
}
