/*
 * Lists one category's phrases from AppDatabase in a RecyclerView and rebuilds the list on every
 * search keystroke or submit. The category id and name arrive as intent extras, and the id is kept
 * for each query and for the details screen. A tapped row starts DetailsActivity with its position
 * and the inputs that produced the list: the type, the category and the query.
 */
package com.dornemex.uzbekrussian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornemex.uzbekrussian.R;
import com.dornemex.uzbekrussian.activity.details.DetailsActivity;

import app.ui.lists.ToggleListAdapter;
import data.AppDatabase;

/**
 * A category's phrases, filtered by the search field; a tap opens them in the details pager.
 */
public class ActivtyItems extends AppCompatActivity {
    private AppDatabase database;
    private String categoryId;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items);
        categoryId = getIntent().getStringExtra("CategoryID");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("CategoryName"));
        database = new AppDatabase(this);
        // The first open runs AppDatabase.onCreate, which loads the TSV assets before the list is
        // filled.
        database.openDatabase();
        list = findViewById(R.id.items_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The empty query makes showItems take the unfiltered branch, so the screen starts with
        // the whole category.
        showItems("");
        SearchView search = findViewById(R.id.search);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showItems(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each change queries the database again and builds a new adapter, so clearing the
                // field brings back the full list.
                showItems(query);
                return true;
            }
        });
    }

    /** The whole category for an empty query, else the phrases that contain it. */
    private void showItems(String query) {
        boolean searching = !query.isEmpty();
        ToggleListAdapter adapter = new ToggleListAdapter(this, R.layout.item_phrase,
                searching ? database.searchItems(categoryId, query) : database.getItemsByCategory(categoryId));
        adapter.setOnItemClickListener((view, item, position) -> {
            Intent intent = new Intent(this, DetailsActivity.class);
            // ItemID is the row's position in the list just shown, not the phrase id: with a
            // filter, the first match sends 0 even if it is the category's fifth phrase.
            intent.putExtra("ItemID", position);
            intent.putExtra("type", searching ? "Search" : "Normal");
            intent.putExtra("CategoryID", categoryId);
            // Each adapter keeps the query that built it, so a tap always sends the query behind
            // the visible list.
            intent.putExtra("getQuery", query);
            startActivity(intent);
        });
        list.setAdapter(adapter);
    }
}
