/*
 * Extends SQLiteOpenHelper, so the first open of phrases.db at version 1 creates both tables and
 * fills them from the TSV assets, and later opens reuse the file. Every read goes through
 * getReadableDatabase. The phrase queries share the ITEMS join, which turns each row into a
 * FavoriteItem whose translation is the Russian column and whose title is the category's. Favorite
 * flags are stored as the strings "0" and "1", written by updateFavorite and filtered by
 * getFavorites. getNotificationItem returns a raw cursor that the caller must close.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.AssetItem;
import models.FavoriteItem;

/**
 * The phrasebook: categories and their phrases, created on first use from assets/categories.tsv
 * and assets/items.tsv. The Russian column is the translation the screens show.
 */
public class AppDatabase extends SQLiteOpenHelper {

    /**
     * Columns 0 to 5 here match the FavoriteItem constructor arguments read in items(), so adding
     * or reordering a column means changing both.
     */
    private static final String ITEMS = "SELECT items.id, items.text, items.russian, items.detail, categories.title, items.favorite"
            + " FROM items JOIN categories ON categories.id = items.category_id";

    private final Context context;

    public AppDatabase(Context context) {
        super(context, "phrases.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (id TEXT PRIMARY KEY, name TEXT, title TEXT, image TEXT, description TEXT)");
        // Column order is read by position in AlarmReceiver: 0 id, 3 the word, 4 to 10 the languages.
        db.execSQL("CREATE TABLE items (id TEXT PRIMARY KEY, category_id TEXT, detail TEXT, text TEXT, french TEXT,"
                + " spanish TEXT, german TEXT, italian TEXT, turkish TEXT, russian TEXT, arabic TEXT, favorite TEXT DEFAULT '0')");
        // Categories load before items. Both run inside the helper's onCreate transaction, so a
        // row that throws rolls back the whole creation, and the next open tries again.
        load(db, "categories");
        load(db, "items");
    }

    /** Inserts each row of assets/table.tsv, whose first line names the columns. */
    private void load(SQLiteDatabase db, String table) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(table + ".tsv"), StandardCharsets.UTF_8))) {
            // The header line names the columns, so the TSV columns may come in any order but must
            // be table columns; an empty file gives null here and throws NullPointerException.
            String[] columns = reader.readLine().split("\t");
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // split drops trailing empty strings, so a line whose last fields are empty gives
                // fewer values than columns and values[i] throws; every line must fill its final
                // column.
                String[] values = line.split("\t");
                ContentValues row = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], values[i]);
                }
                // A duplicate id raises SQLException, which aborts creation as described for
                // onCreate.
                db.insertOrThrow(table, null, row);
            }
        } catch (IOException e) {
            // Rethrowing unchecked lets load run inside onCreate, which cannot declare
            // IOException.
            throw new IllegalStateException("Cannot read " + table + ".tsv", e);
        }
    }

    /**
     * The database version is 1, so this runs only if the version in the constructor is raised;
     * the tables would then keep their old shape and rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * createDatabase and openDatabase only open the database, which runs onCreate on first use.
     */
    public void createDatabase() {
        getWritableDatabase();
    }

    public void openDatabase() {
        getReadableDatabase();
    }

    public List<AssetItem> getCategories() {
        List<AssetItem> categories = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT id, name, title, image, description FROM categories ORDER BY id", null)) {
            while (c.moveToNext()) {
                categories.add(new AssetItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return categories;
    }

    public List<FavoriteItem> getItems(int limit) {
        // The limit is bound as a string and SQLite converts it to a number; getItems(10), for
        // example, returns the first ten phrases in insertion order.
        return items(ITEMS + " ORDER BY items.rowid LIMIT ?", String.valueOf(limit));
    }

    public List<FavoriteItem> getItemsByCategory(String categoryId) {
        return items(ITEMS + " WHERE items.category_id = ? ORDER BY items.rowid", categoryId);
    }

    public List<FavoriteItem> searchItems(String categoryId, String query) {
        // Matches the query anywhere in the text column only, not in the translation; % and _
        // typed in the query act as LIKE wildcards.
        return items(ITEMS + " WHERE items.category_id = ? AND items.text LIKE ? ORDER BY items.rowid", categoryId, "%" + query + "%");
    }

    public List<FavoriteItem> getFavorites() {
        return items(ITEMS + " WHERE items.favorite = ? ORDER BY items.rowid", "1");
    }

    private List<FavoriteItem> items(String sql, String... args) {
        List<FavoriteItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                items.add(new FavoriteItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return items;
    }

    /**
     * Stores the number as text, to match the column's '0' default and the "1" that getFavorites
     * compares against; an unknown id updates no row.
     */
    public void updateFavorite(int favorite, String id) {
        ContentValues values = new ContentValues();
        values.put("favorite", String.valueOf(favorite));
        getWritableDatabase().update("items", values, "id = ?", new String[]{id});
    }

    /** One random word, all columns of items in their table order. */
    public Cursor getNotificationItem() {
        // RANDOM() orders the whole table to pick one row; the cursor stays open for the caller to
        // read and close.
        return getReadableDatabase().rawQuery("SELECT * FROM items ORDER BY RANDOM() LIMIT 1", null);
    }
}
