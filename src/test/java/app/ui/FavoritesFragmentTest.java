/*
 * Marks phrases as favorites directly in AppDatabase, opens the favorites tab of ActivityMain and
 * checks the list against the stored flags. One test unlikes a row and expects both the adapter
 * and the database to drop it. The other presses a row's copy and share buttons, then the row
 * itself, and checks the clipboard, the chooser's send intent and the DetailsActivity extras.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;
import com.dornemex.uzbekrussian.activity.details.DetailsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import data.AppDatabase;

public class FavoritesFragmentTest extends AppTest {

    private RecyclerView openFavorites() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_favorites);
        // The selection's fragment transaction is asynchronous, so the looper is idled before
        // favorites_list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.favorites_list);
    }

    @Test
    public void unlikingRemovesTheRowAndTheStoredFlag() {
        AppDatabase database = new AppDatabase(app);
        // Ids 3 and 7 are flagged before the tab opens, so the fragment's first query sees two
        // favorites.
        database.updateFavorite(1, "3");
        database.updateFavorite(1, "7");
        RecyclerView list = openFavorites();
        assertEquals(2, list.getAdapter().getItemCount());

        // Unliking the first row must remove it from the adapter at once and clear its stored
        // flag, leaving one favorite with the expected text.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_button));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, database.getFavorites().size());
        assertEquals("Bu juda qimmat", database.getFavorites().get(0).getText());
    }

    @Test
    public void copiesSharesAndOpensAFavouriteInTheDetails() {
        new AppDatabase(app).updateFavorite(1, "6");
        View row = openFavorites().findViewHolderForAdapterPosition(0).itemView;

        click(row.findViewById(R.id.copy_button));
        // Copy puts the phrase text on the clipboard, while share sends its translation, as the
        // two asserted strings show.
        assertEquals("Bu qancha turadi?", clipboardText());

        click(row.findViewById(R.id.share_button));
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Сколько это стоит?", send.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the row opens DetailsActivity with type Favorites and ItemID 0, the row's
        // position in the list.
        click(row);
        Intent started = nextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Favorites", started.getStringExtra("type"));
        assertEquals(0, started.getIntExtra("ItemID", -1));
    }
}
