/*
 * Checks DetailsActivity as the greetings category opens it: screen builds the intent with type
 * Normal, CategoryID 1 and a given item id, and open runs the full setup. The tests cover the
 * favourite button's stored flag, icon and toast, copying, Next wrapping and Previous stopping,
 * speaking both sides of a phrase, the release of speech engines, and closing by back or by the
 * home arrow.
 */
package com.dornemex.uzbekrussian.activity.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import data.AppDatabase;

public class DetailsActivityTest extends AppTest {

    /** The greetings, as the category screen opens them. */
    private DetailsActivity open(int itemId) {
        return screen(itemId).setup().get();
    }

    /**
     * Kept apart from open so a test can hold the controller and destroy the activity later.
     */
    private ActivityController<DetailsActivity> screen(int itemId) {
        Intent intent = new Intent(app, DetailsActivity.class).putExtra("ItemID", itemId)
                .putExtra("type", "Normal").putExtra("CategoryID", "1");
        return Robolectric.buildActivity(DetailsActivity.class, intent);
    }

    @Test
    public void favouriteButtonFlipsTheStoredFlagAndTheIcon() {
        // Item 1 opens on Xayr, so that is the favourite stored by the first click.
        DetailsActivity details = open(1);
        assertEquals("Salomlashish / Приветствия", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
        ImageButton favorite = details.findViewById(R.id.btn_favorite);
        AppDatabase database = new AppDatabase(app);

        click(favorite);
        assertEquals("Xayr", database.getFavorites().get(0).getText());
        // The icon is checked by the resource its drawable was created from: the filled heart
        // while stored, the border one after removal.
        assertEquals(R.drawable.ic_favorite, shadowOf(favorite.getDrawable()).getCreatedFromResId());
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());

        click(favorite);
        assertTrue(database.getFavorites().isEmpty());
        assertEquals(R.drawable.ic_favorite_border, shadowOf(favorite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void copiesThePhrase() {
        // Item 3 opens on Qalaysiz?, which share puts on the clipboard.
        click(open(3).findViewById(R.id.btn_share));
        assertEquals("Qalaysiz?", clipboardText());
    }

    @Test
    public void nextWrapsFromTheLastPageAndPreviousStaysOnTheFirst() {
        DetailsActivity details = open(0);
        ViewPager pager = details.findViewById(R.id.view_pager);
        // On page 0, Previous leaves the pager where it is instead of wrapping to the end.
        click(details.findViewById(R.id.btn_previous));
        assertEquals(0, pager.getCurrentItem());
        click(details.findViewById(R.id.btn_next));
        assertEquals(1, pager.getCurrentItem());

        // Page 4 is the last of the five greetings, so Next from there wraps to 0.
        pager.setCurrentItem(4);
        click(details.findViewById(R.id.btn_next));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void speaksThePhraseAndItsTranslation() {
        DetailsActivity details = open(0);
        ViewPager pager = details.findViewById(R.id.view_pager);
        // page finds the view by its title, as child order need not match page order.
        View page = page(pager, "Assalomu alaykum");

        click(page.findViewById(R.id.speak_first));
        // Engine 0 speaks the phrase and engine 1 its translation; each button drives only its own
        // engine.
        assertEquals("Assalomu alaykum", shadowOf(engines(page)[0]).getLastSpokenText());
        click(page.findViewById(R.id.speak_second));
        assertEquals("Здравствуйте", shadowOf(engines(page)[1]).getLastSpokenText());
    }

    @Test
    public void aPageLetsItsSpeechGoWhenThePagerOrTheScreenDrops() {
        ActivityController<DetailsActivity> screen = screen(0).setup();
        ViewPager pager = screen.get().findViewById(R.id.view_pager);
        // Destroying the controller ends the activity, which must shut down the engines of the
        // pages still attached.
        assertSpeechLetGoOnlyWithItsPage(pager, () -> screen.destroy());
    }

    @Test
    public void backAndTheHomeArrowClose() {
        DetailsActivity details = open(0);
        details.onBackPressed();
        assertTrue(details.isFinishing());

        // A fresh screen is opened because the first one is already finishing.
        details = open(0);
        // A menu item with android.R.id.home is what the toolbar's up arrow delivers to
        // onOptionsItemSelected.
        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }
}
