/*
 * Checks ActivtyItems, the phrase list of one category, which open builds from CategoryID and
 * CategoryName extras. A tapped row starts DetailsActivity with type Normal and the item id; a row
 * tapped after a search starts it with type Search, the category and the query; each started
 * intent is then fed into a new DetailsActivity to read the phrase it shows. The last test drives
 * a row's like and copy buttons and checks the database, the toast and the clipboard.
 */
package com.dornemex.uzbekrussian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;
import com.dornemex.uzbekrussian.activity.details.DetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import data.AppDatabase;

public class ActivtyItemsTest extends AppTest {

    private ActivtyItems open(String categoryId, String name) {
        Intent intent = new Intent(app, ActivtyItems.class).putExtra("CategoryID", categoryId).putExtra("CategoryName", name);
        return Robolectric.buildActivity(ActivtyItems.class, intent).setup().get();
    }

    private static String currentPhrase(DetailsActivity details) {
        // Takes the first title found under the pager; the tests rely on that being the phrase the
        // screen opened on.
        return ((TextView) details.findViewById(R.id.view_pager).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheCategoryAndOpensTheTappedPhraseInTheDetails() {
        ActivtyItems items = open("1", "Salomlashish");
        assertEquals("Salomlashish", ((Toolbar) items.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = items.findViewById(R.id.items_list);
        // Category 1 is expected to hold five phrases.
        assertEquals(5, list.getAdapter().getItemCount());

        // The ItemID passed equals the tapped row's position, 2.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent started = nextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Normal", started.getStringExtra("type"));
        assertEquals(2, started.getIntExtra("ItemID", -1));

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
        // Rahmat is expected at that index, showing the details pager opens on the item it was
        // given.
        assertEquals("Rahmat", currentPhrase(details));
    }

    @Test
    public void searchesInsideTheCategoryAndOpensTheResult() {
        ActivtyItems items = open("3", "Yo'lda");
        SearchView search = items.findViewById(R.id.search);
        RecyclerView list = items.findViewById(R.id.items_list);

        // "menga" is in a phrase of category 2 too, which is not shown
        search.setQuery("menga", false);
        // The filter takes effect on setQuery itself, with submit false, so the count is checked
        // before idling; idling then lets the list lay out the one row so its holder exists.
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent started = nextStartedActivity();
        assertEquals("Search", started.getStringExtra("type"));
        assertEquals("3", started.getStringExtra("CategoryID"));
        // The query travels under the key getQuery, so the details screen, given the same category
        // and query, opens on the matching phrase, as the next lines check.
        assertEquals("menga", started.getStringExtra("getQuery"));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, started).setup().get();
        assertEquals("Iltimos, menga yordam bering", currentPhrase(details));

        // Clearing the query brings back the category's full list of three.
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void likesAndCopiesAPhraseFromTheList() {
        RecyclerView list = open("2", "Do'konda").findViewById(R.id.items_list);
        AppDatabase database = new AppDatabase(app);

        // Liking row 0 stores its text as the only favourite and shows a toast; clicking the same
        // button again removes it, leaving no favourites.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button));
        assertEquals("Bu qancha turadi?", database.getFavorites().get(0).getText());
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button));
        assertTrue(database.getFavorites().isEmpty());

        // Copy puts row 1's text on the clipboard, read back through clipboardText.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.copy_button));
        assertEquals("Bu juda qimmat", clipboardText());
    }
}
