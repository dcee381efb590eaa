/*
 * Immutable holder for one categories row, filled by AppDatabase.getCategories in the table's
 * column order: id, name, title, image, description. It has no setters and does no checks, so a
 * null column stays null.
 */
package models;

/**
 * A phrase category: its name, title, description and an image path under assets/.
 */
public class AssetItem {
    private final String id;
    private final String name;
    private final String title;
    private final String image;
    private final String description;

    public AssetItem(String id, String name, String title, String image, String description) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.image = image;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
