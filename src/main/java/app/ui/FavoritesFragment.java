package app.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.FavoriteListAdapter;

import com.google.android.gms.ads.AdView;
import com.dornemex.uzbekrussian.activity.details.DetailsActivity;

import java.util.List;

import com.dornemex.uzbekrussian.R;

import data.AppDatabase;

import models.FavoriteItem;

public class FavoritesFragment extends Fragment {

    private static final String TAG = "ContentValues";

    private RecyclerView favoritesList;
    private FavoriteListAdapter favoritesAdapter;

    private View rootView;
    private AppDatabase dbHelper;
    private List favorites;
    private AdView adView;
    private LinearLayout adContainer;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);






        // db helper
        dbHelper = new AppDatabase(getContext());
        // create database
        dbHelper.createDatabase();
        // Favorites are loaded once when the view is created; changes made elsewhere appear only
        // after the view is recreated.
        favorites = dbHelper.getFavorites();
        adContainer = rootView.findViewById(R.id.ad_container);

        // find views
        favoritesList = rootView.findViewById(R.id.favorites_list);

        // prepare grid
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        favoritesList.setLayoutManager(layoutManager);
        favoritesList.setHasFixedSize(true);
        favoritesList.setNestedScrollingEnabled(false);
        favoritesAdapter = new FavoriteListAdapter(getContext(), R.layout.item_favorite, favorites);
        favoritesList.setAdapter(favoritesAdapter);

        // Start loading ads here...
        adView = rootView.findViewById(R.id.ad_view);
        // The request is built with default settings and no targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd, so a load event arriving first would not be
        // logged.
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

        // implement setOnItemClickListener event on item view.
        favoritesAdapter.setOnItemClickListener(new FavoriteListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, FavoriteItem obj, int position) {

                Intent intent = new Intent(getContext(), DetailsActivity.class);
                // send item position to open its details
                intent.putExtra("ItemID", position);
                intent.putExtra("type", "Favorites");
                // NEW_TASK is set because the intent is started with a context that may not be an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);



            }
        });

        return rootView;
    }
}
