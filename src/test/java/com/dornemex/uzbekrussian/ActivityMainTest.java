/*
 * Checks ActivityMain's screens: the fragment in fragment_container after launch and after each
 * bottom-navigation selection, and the dialog shown when the launching intent carries title and
 * message extras. shown reads the class of whatever fragment currently sits in the container, so
 * each check sees the last committed transaction.
 */
package com.dornemex.uzbekrussian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.ui.AppUtils;
import app.ui.CategoryFragment;
import app.ui.FavoritesFragment;
import app.ui.ItemPagerFragment;

public class ActivityMainTest extends AppTest {

    @Test
    public void opensOnTheCategoriesAndReachesEachScreen() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(CategoryFragment.class, shown(main));

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // items and screens are parallel arrays, the menu id at index i opening the class at index
        // i; the loop ends back on categories so returning to a screen is checked, not only its
        // first show.
        int[] items = {R.id.nav_phrases, R.id.nav_favorites, R.id.nav_settings, R.id.nav_categories};
        Class<?>[] screens = {ItemPagerFragment.class, FavoritesFragment.class, AppUtils.class, CategoryFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // The selection commits its fragment through the main looper, so idling is needed
            // before shown reads the container.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(main));
        }
    }

    @Test
    public void showsThePushMessageItIsOpenedWith() {
        Intent push = new Intent(app, ActivityMain.class).putExtra("title", "Yangilik").putExtra("message", "New phrases");
        // Only the extras are given; setup runs create, start and resume, by which point the
        // dialog must be showing with the message text.
        Robolectric.buildActivity(ActivityMain.class, push).setup();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New phrases", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private static Class<?> shown(ActivityMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }
}
