/*
 * Shows the items from getItems(100) in a ViewPager with a fade-and-lift page animation and a
 * banner ad, along with buttons that toggle a favorite, copy the text and step back or forward.
 * onCreateView wires everything: it sets the adapter, installs the page listener and transformer,
 * stores the last index in maxPosition and sets the first favorite icon. Icon, toggle and share
 * all act on items.get(viewPager.getCurrentItem()), so they depend on the pager's pages matching
 * the list's indices. Favorite flags are the strings "0" and "1", both in the list and in the
 * database.
 */
package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.lists.TtsPagerAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import com.dornemex.uzbekrussian.R;

import data.AppDatabase;

import models.FavoriteItem;

import helpers.ClipboardHelper;

public class ItemPagerFragment extends Fragment {

    private static final String TAG = "ContentValues";

    private ImageButton favoriteButton;
    private ImageButton shareButton;
    private ImageButton prevButton;
    private ImageButton nextButton;
    /**
     * Scratch copy of the pager index; each previous or next click reloads it from getCurrentItem
     * before using it.
     */
    private int currentPosition = 0;
    private AdView adView;
    private View rootView;
    private FloatingActionButton fab;


    /**
     * Holds items.size() - 1, which the next button uses to wrap. Because it is static, every
     * instance shares it, and whichever onCreateView ran last sets it.
     */
    private static int maxPosition;
    private ViewPager viewPager;
    private TtsPagerAdapter pagerAdapter;
    /**
     * FavoriteItem rows whose flags toggleFavorite changes in place, so the list stays in step
     * with the database.
     */
    private List items;
    private Handler handler = new Handler();
    private AppDatabase dbHelper;


    /**
     * updates favorite icon base on item state from db
     */
    private void updateFavoriteIcon(){
        // Keeps items.get from throwing IndexOutOfBoundsException when the database returned no
        // rows.
        if (items.isEmpty()) return;

        // matches takes a regular expression, but "0" and "1" match only those exact strings; any
        // other flag leaves the icon as it was.
        if((((FavoriteItem) items.get(viewPager.getCurrentItem())).getFavorite().matches("0"))) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border);
        } else if ((((FavoriteItem) items.get(viewPager.getCurrentItem())).getFavorite().matches("1"))) {
            favoriteButton.setImageResource(R.drawable.ic_favorite);
        }

    }

    /**
     * pager with item animation on scroll
     */
    private void setupPager() {
        // Re-reads the flag whenever a page is selected, whether by swipe or by the buttons'
        // setCurrentItem calls.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updateFavoriteIcon();
            }
        });
        viewPager.setPageMargin(100);
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();

                int pagerHeight = viewPager.getHeight();
                int paddingLeft = viewPager.getPaddingLeft();
                float end_scale = 0.7f;
                // Offset is how many page widths this page sits from the visible start: 0 for the
                // centred page, -1 and 1 for its neighbours. For example, with pageWidth 1000, a
                // left edge 500 px past the start gives 0.5.
                float offset = (page.getLeft() - (viewPager.getScrollX() + paddingLeft)) / (float) pageWidth;
                // Alpha is ||offset| - 1| + 0.8, so offset 0 gives 1.8, offset 0.5 gives 1.3, and
                // offset ±1 gives the lowest value, 0.8.
                page.setAlpha(Math.abs(Math.abs(offset) - 1) + 0.8f);
                // Upward shift of one percent of the pager height, using integer division: a 1200
                // px pager gives -12, and one under 100 px gives 0.
                int maxTranslation = -(pagerHeight / 100);
                // Pages more than one width to the left are squashed to 70% height and not
                // shifted.
                if (offset < -1) {
                    page.setScaleY(end_scale);
                    page.setTranslationY(0);
                } else if (offset <= 1) {
                    page.setScaleY(1);
                    page.setTranslationY(((maxTranslation) * (1 - Math.abs(offset))));
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.setTranslationY(0);
                    page.setScaleY(end_scale);

                }
            }
        });
    }

    /**
     * toggles the favorite state of the current item in db and updates its icon
     */
    private void toggleFavorite() {
        if (items.isEmpty()) return;

        // Each toggle makes a new AppDatabase and stores it in place of the earlier one.
        dbHelper = new AppDatabase(getContext());
        // Icon, database row and in-memory flag change together, so updateFavoriteIcon later reads
        // the new state without a reload. A "0" becomes "1" and a "1" becomes "0", each with its
        // own message, and any other value changes nothing.
        if ((((FavoriteItem) items.get(viewPager.getCurrentItem())).getFavorite().matches("0"))) {
            favoriteButton.setImageResource(R.drawable.ic_favorite);
            dbHelper.updateFavorite(1, ((FavoriteItem) items.get(viewPager.getCurrentItem())).getId());
            ((FavoriteItem) items.get(viewPager.getCurrentItem())).setFavorite("1");
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.added_to_favorites), Toast.LENGTH_LONG).show();

        } else if((((FavoriteItem) items.get(viewPager.getCurrentItem())).getFavorite().matches("1"))) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_border);
            dbHelper.updateFavorite(0, ((FavoriteItem) items.get(viewPager.getCurrentItem())).getId());
            ((FavoriteItem) items.get(viewPager.getCurrentItem())).setFavorite("0");
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.removed_from_favorites), Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_phrases, viewGroup, false);



        // db helper
        dbHelper = new AppDatabase(getContext());
        // create database
        dbHelper.createDatabase();

        // assign views
        favoriteButton = rootView.findViewById(R.id.btn_favorite);
        shareButton = rootView.findViewById(R.id.btn_share);
        fab = rootView.findViewById(R.id.fab);
        prevButton = rootView.findViewById(R.id.btn_previous);
        nextButton = rootView.findViewById(R.id.btn_next);
        viewPager = rootView.findViewById(R.id.view_pager);


        // Start loading ads here...
        adView = rootView.findViewById(R.id.ad_view);
        // Loading starts before the listener is set, and each callback below only writes a debug
        // log under TAG.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void k() {
                // Code to be executed when an ad finishes loading.
                Log.d(TAG, "Ad Loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.d(TAG, "Ad failed to load");
            }

            @Override
            public void A () {
                // Code to be executed when the user clicks on an ad.
                Log.d(TAG, "Ad clicked");
            }

            @Override
            public void l() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(TAG, "Ad opened");
            }

            @Override
            public void e() {
                // Code to be executed when an ad is closed.
                Log.d(TAG, "Ad closed");
            }
        });






        // getting items
        items = dbHelper.getItems(100);
        // adapter



        pagerAdapter = new TtsPagerAdapter(getContext(), items);

        // The adapter and the page listener are in place before the first icon update, so the icon
        // matches index 0 and then follows each later page change.
        viewPager.setAdapter(pagerAdapter);
        setupPager();
        // An empty list makes this -1; updateFavoriteIcon and the buttons then do nothing.
        maxPosition = items.size() - 1;
        updateFavoriteIcon();



        // set favorite button
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite();
            }
        });

        // code for share button
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.isEmpty()) return;
                // save shared item in clipboard
                ClipboardHelper.copy(getContext(), ((FavoriteItem) items.get(viewPager.getCurrentItem())).getText());
                Toast.makeText(getActivity(), getResources().getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show();

            }
        });


        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = viewPager.getCurrentItem();
                // Stepping back from index 0 gives -1, which is clamped to 0, so the first page
                // stays put instead of wrapping.
                int previousPosition = currentPosition - 1;
                if(previousPosition == -1)
                {
                    previousPosition = 0;
                }
                viewPager.setCurrentItem(previousPosition);
            }
        });

        // code executes clicking on next
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                currentPosition = viewPager.getCurrentItem();
                int nextPosition = currentPosition + 1;
                // On the last page next wraps to the first: with 5 items maxPosition is 4, so
                // index 4 goes to 0 while index 2 goes to 3.
                if(currentPosition == maxPosition)
                {
                    nextPosition = 0;
                }
                viewPager.setCurrentItem(nextPosition);
            }
        });




        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter destroys the pages that are left, shutting their speech engines.
        viewPager.setAdapter(null);
    }
}
