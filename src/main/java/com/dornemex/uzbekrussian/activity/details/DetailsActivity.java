/*
 * Shows a swipeable list of phrase items loaded from the local database, one page per item, with
 * buttons to step between pages, copy the current item's text and flip its favorite flag. onCreate
 * picks the list from the intent's "type" extra (a category, a search within a category, or the
 * favorites), hands it to SpeechPagerAdapter and opens the pager at the requested index. Every
 * handler reads the shared items list through pager.getCurrentItem(), so the favorite icon, the
 * copied text and the database update all follow whatever page is showing. Favorite state lives
 * both in the database and in each item's "0"/"1" string, and the two are changed together.
 */
package com.dornemex.uzbekrussian.activity.details;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.ui.lists.SpeechPagerAdapter;
import data.AppDatabase;
import models.FavoriteItem;
import com.dornemex.uzbekrussian.R;
import toast.ToastHelper;
import helpers.ClipboardHelper;

public class DetailsActivity extends AppCompatActivity {

    //Declare Variables
    private AppDatabase database;
    private SpeechPagerAdapter adapter;
    private TextView titleView;
    private ImageButton favoriteButton, shareButton, previousButton, nextButton;
    private FloatingActionButton fab;
    private MediaPlayer mediaPlayer;
    /**
     * Raw list whose every read is cast to FavoriteItem; its indices are the pager's page
     * positions.
     */
    private List items;
    private ViewPager pager;
    /**
     * Index of the last item, set in onCreate as items.size() - 1 (24 for 25 items, -1 for an
     * empty list); the next button compares against it to wrap around. Being static, it is shared
     * by all instances of this activity.
     */
    private static int lastIndex;
    /**
     * Page the previous/next handlers last read from the pager; the next handler compares it with
     * lastIndex.
     */
    private int position = 0;
    private AdView adView;
    private Handler handler = new Handler();

    //Create Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // setupToolbar must run after setContentView, because it looks up the toolbar and
        // titleView in the inflated layout, and before the title is written below.
        setupToolbar();
        database = new AppDatabase(this);
        database.openDatabase();
        //Get Item ID & Type From Previous Activity
        int ItemID = getIntent().getExtras().getInt("ItemID");
        // The intent must carry extras "ItemID" and "type"; ItemID is a position in the list
        // loaded below, not a row id, since it indexes items and the pager.
        String type = getIntent().getExtras().getString("type");
        // "Normal" and "Search" also need "CategoryID", and "Search" needs "getQuery" as well; any
        // other type value loads the favorites.
        if (type.equals("Normal")) {
            String CatID = getIntent().getExtras().getString("CategoryID");
            items = database.getItemsByCategory(CatID);
        } else if (type.equals("Search")) {
            String CatID = getIntent().getExtras().getString("CategoryID");
            String query = getIntent().getExtras().getString("getQuery");
            items = database.searchItems(CatID, query);
        } else {
            items = database.getFavorites();
        }

        // Load the AdView and set the AdListener
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener only logs ad events under the "ContentValues" tag.
        adView.setAdListener(new AdListener() {
            @Override
            public void k() {
                // Code to be executed when an ad finishes loading.
                Log.d("ContentValues", "Ad Loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Code to be executed when an ad request fails.
                Log.d("ContentValues", "Ad failed to load");
            }

            @Override
            public void A() {
                // Code to be executed when the user clicks on an ad.
                Log.d("ContentValues", "Ad clicked");
            }

            @Override
            public void l() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("ContentValues", "Ad opened");
            }

            @Override
            public void e() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d("ContentValues", "Ad closed");
            }
        });

        // Initialize Media Player
        mediaPlayer = new MediaPlayer();

        // Getting Last Item Number
        lastIndex = items.size() - 1;

        // Locate Buttons, ViewPager & FloatingActionButton
        favoriteButton = findViewById(R.id.btn_favorite);
        shareButton = findViewById(R.id.btn_share);
        fab = findViewById(R.id.fab);
        previousButton = findViewById(R.id.btn_previous);
        nextButton = findViewById(R.id.btn_next);
        pager = findViewById(R.id.view_pager);

        // Set Title
        if (type.equals("Favorites")) {
            // Only the exact type "Favorites" gets the fixed title; any other type, including an
            // unknown one that loaded favorites, shows the title of the item at ItemID, which must
            // lie within 0..items.size()-1.
            titleView.setText(getResources().getString(R.string.favorites));
        } else {
            titleView.setText(((FavoriteItem) items.get(ItemID)).getTitle());
        }

        // Pass results to ViewPagerAdapter Class
        adapter = new SpeechPagerAdapter(this, items);

        // Binds the Adapter to the ViewPager
        pager.setAdapter(adapter);

        // Set ViewPager To ItemID
        pager.setCurrentItem(ItemID);

        // Set Favorite Icon For Current Item
        updateFavoriteIcon();

        // The listener is attached after the initial setCurrentItem, so the start page's icon
        // comes from the direct updateFavoriteIcon call above rather than from onPageSelected.
        setupPager();

        // Click Favorite Button
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                toggleFavorite();
            }
        });

        // Click Share Button
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Copies the text of the item on the page currently shown, then shows a success
                // toast.
                ClipboardHelper.copy(DetailsActivity.this, ((FavoriteItem) items.get(pager.getCurrentItem())).getText());
                ToastHelper.success(getApplicationContext(), getResources().getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG, true).show();
            }
        });

        // Show Previous Item
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                position = pager.getCurrentItem();
                int index = position - 1;
                // On the first page the target -1 is clamped to 0, so this button stays put there
                // instead of wrapping.
                if (index == -1) {
                    index = 0;
                }
                pager.setCurrentItem(index);
            }
        });

        // Show Next Item
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                position = pager.getCurrentItem();
                int index = position + 1;
                // On the last page (position == lastIndex, e.g. 24 of 25 items) the target becomes
                // 0 instead of 25, so next wraps to the first page.
                if (DetailsActivity.this.position == lastIndex) {
                    index = 0;
                }
                pager.setCurrentItem(index);
            }
        });
    }

    /**
     * Also fetches titleView, which onCreate writes to; the built-in title is hidden so only that
     * text view shows a title.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.titleView = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Sets the heart icon from the current item's favorite string: "0" gives the outline, "1" the
     * filled icon, and any other value leaves the icon unchanged. matches takes a regex, which for
     * these literals is an exact whole-string match.
     */
    private void updateFavoriteIcon() {
        if (((FavoriteItem) items.get(pager.getCurrentItem())).getFavorite().matches("0")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border);
        } else if (((FavoriteItem) items.get(pager.getCurrentItem())).getFavorite().matches("1")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite);
        }
    }

    /**
     * Refreshes the favorite icon whenever a page is selected and installs a transformer that
     * lifts and fades pages by their distance from the visible slot, with 100 px of margin between
     * pages.
     */
    private void setupPager() {
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {
                updateFavoriteIcon();
            }
        });
        this.pager.setPageMargin(100);
        this.pager.setPageTransformer(false, new ViewPager.PageTransformer() {
            public void transformPage(View view, float position) {
                // pageWidth is the pager's inner width; offset is how many page widths the view
                // sits from the visible slot: 0 for the centred page, -1 one page left, +1 one
                // page right.
                float pageWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
                int height = pager.getHeight();
                int paddingLeft = pager.getPaddingLeft();
                float offset = (view.getLeft() - (paddingLeft + pager.getScrollX())) / pageWidth;
                // Alpha is 0.8 at offset ±1 and grows as the page nears the centre, e.g. 1.3 at
                // offset ±0.5.
                view.setAlpha(0.8F + (Math.abs(Math.abs(offset) - 1.0F)));
                // Integer division: a pager 1000 px high gives -10, one 250 px high gives -2.
                int maxTranslation = -height / 100;
                // Pages more than one width to the left are shrunk to 70% height and not shifted;
                // the tail below does the same for pages past +1.
                if (offset < -1.0F) {
                    view.setScaleY(0.7F);
                    view.setTranslationY(0.0F);
                    return;
                }
                if (offset <= 1.0F) {
                    view.setScaleY(1.0F);
                    // Pages within one width keep full height and are lifted linearly: with
                    // maxTranslation -10 the centred page moves up 10 px and a page at offset ±0.5
                    // moves up 5 px.
                    view.setTranslationY((maxTranslation * (1.0F - Math.abs(offset))));
                    return;
                }
                view.setTranslationY(0.0F);
                view.setScaleY(0.7F);
            }
        });
    }

    /**
     * Flips the current item's favorite flag; the icon, the database row (matched by the item's
     * id) and the in-memory string change together, so a later updateFavoriteIcon on this item
     * reads the new state. A value other than "0" or "1" changes nothing.
     */
    private void toggleFavorite() {
        database = new AppDatabase(this);
        if (((FavoriteItem) items.get(pager.getCurrentItem())).getFavorite().matches("0")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite);
            database.updateFavorite(1, ((FavoriteItem) items.get(pager.getCurrentItem())).getId());
            ((FavoriteItem) items.get(pager.getCurrentItem())).setFavorite("1");
            ToastHelper.success(getApplicationContext(), getResources().getString(R.string.added_to_favorites), Toast.LENGTH_LONG, true).show();
        } else if (((FavoriteItem) items.get(pager.getCurrentItem())).getFavorite().matches("1")) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border);
            database.updateFavorite(0, ((FavoriteItem) items.get(pager.getCurrentItem())).getId());
            ((FavoriteItem) items.get(pager.getCurrentItem())).setFavorite("0");
            ToastHelper.error(getApplicationContext(), getResources().getString(R.string.removed_from_favorites), Toast.LENGTH_LONG, true).show();
        }
    }

    //Stop Media Player From Running
    public void onBackPressed() {
        super.onBackPressed();
        // Stop Media Player
        mediaPlayer.stop();
        finish();
    }

    // On Options Item Selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) stops playback and closes the activity; every
        // item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // Stop Media Player
            mediaPlayer.stop();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the icon from the current page's in-memory flag each time the activity returns
        // to the foreground.
        updateFavoriteIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter destroys the pages that are left, shutting their speech engines.
        pager.setAdapter(null);
        // Frees the player's native resources; it must not be used after this.
        mediaPlayer.release();
    }
}
