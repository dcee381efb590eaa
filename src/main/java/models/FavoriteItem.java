/*
 * Holds one row of the ITEMS join: id, text, the Russian column as translation, detail, the
 * category title and the favorite flag. Only favorite can change. setFavorite updates this object
 * alone, so AppDatabase.updateFavorite must also be called to keep the change.
 */
package models;

/**
 * A phrase with its translation; favorite is the string "0" or "1", as stored.
 */
public class FavoriteItem {
    private final String id;
    private final String text;
    private final String translation;
    private final String detail;
    private final String title;
    private String favorite;

    public FavoriteItem(String id, String text, String translation, String detail, String title, String favorite) {
        this.id = id;
        this.text = text;
        this.translation = translation;
        this.detail = detail;
        this.title = title;
        this.favorite = favorite;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
