/*
 * Hosts a bottom navigation bar and, on each selection, puts one new fragment into
 * fragment_container. It also shows a dialog when the launching intent carries a "message" extra.
 * onCreate picks the first fragment only on a fresh start, because after recreation the fragment
 * manager restores the one that was showing. Each selection replaces the current fragment without
 * adding to the back stack.
 */
package com.dornemex.uzbekrussian;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.AppUtils;
import app.ui.CategoryFragment;
import app.ui.FavoritesFragment;
import app.ui.ItemPagerFragment;

/**
 * The launcher: one of Categories, Phrases, Favorites and Settings at a time, chosen at the bottom.
 * Opened from a push notification, it shows the message's title and text.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            show(R.id.nav_categories);
        }
        // The same intent is kept across recreation, so the dialog shows again after, for example,
        // a rotation; a missing "title" extra leaves the dialog without a title.
        String message = getIntent().getStringExtra("message");
        if (message != null) {
            new AlertDialog.Builder(this).setTitle(getIntent().getStringExtra("title")).setMessage(message).show();
        }
    }

    private void show(int itemId) {
        // Any id other than the three named, nav_categories included, falls back to the category
        // list; the settings item opens AppUtils.
        Fragment fragment = itemId == R.id.nav_phrases ? new ItemPagerFragment()
                : itemId == R.id.nav_favorites ? new FavoritesFragment()
                : itemId == R.id.nav_settings ? new AppUtils()
                : new CategoryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
